/*
 * Request for one money record's detail, sending its code after the base parameters.
 */
package com.seltetix.liaoqu.model.http.request.funds;

import com.seltetix.liaoqu.model.http.request.base.BaseRequest;

/**
 * Detail of the money record with this code.
 */
public class RecordInfoRequest extends BaseRequest {

    private String code;

    public RecordInfoRequest(String code) {
        this.code = code;
    }

    @Override
    public void addParams() {
        // The base parameters are put first, then the record code under "code".
        super.addParams();
        requestParams.put("code", code);
    }
}
