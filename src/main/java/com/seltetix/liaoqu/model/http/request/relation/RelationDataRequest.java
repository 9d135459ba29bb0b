package com.seltetix.liaoqu.model.http.request.relation;

import com.seltetix.liaoqu.model.http.request.base.BaseRequest;

/**
 * One page of a relation list (follows or blacklist): type, page, num entries per page.
 */
public class RelationDataRequest extends BaseRequest {

    private String type;
    private String page;
    private String num;

    public RelationDataRequest(String type, String page, String num) {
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
