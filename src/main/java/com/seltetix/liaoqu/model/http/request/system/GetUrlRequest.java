package com.seltetix.liaoqu.model.http.request.system;

import com.seltetix.liaoqu.model.http.request.base.BaseRequest;

/**
 * Which web page: type "1" user agreement, "2" compere agreement, "3" share rules.
 */
public class GetUrlRequest extends BaseRequest {

    private String type;

    public GetUrlRequest(String type) {
        this.type = type;
    }

    @Override
    public void addParams() {
        super.addParams();
        requestParams.put("type", type);
    }
}
