package com.seltetix.liaoqu.model.http.request.funds;

import com.seltetix.liaoqu.model.http.request.base.BaseRequest;

/**
 * The share ranking: num, how many users it lists.
 */
public class ShareRankRequest extends BaseRequest {

    private String num;

    public ShareRankRequest(String num) {
        this.num = num;
    }

    @Override
    public void addParams() {
        super.addParams();
        requestParams.put("num", num);
    }
}
