package com.seltetix.liaoqu.model.http.request.funds;

import com.seltetix.liaoqu.model.http.request.base.BaseRequest;

/**
 * One page of the money log: type 0 all, 1 income, 2 expense; num entries per page.
 */
public class MoneyRecordRequest extends BaseRequest {

    private String type;
    private String page;
    private String num;

    public MoneyRecordRequest(String type, String page, String num) {
        this.type = type;
        this.page = page;
        this.num = num;
    }

    @Override
    public void addParams() {
        super.addParams();
        requestParams.put("type", type);
        requestParams.put("page", page);
        requestParams.put("num", num);
    }
}
