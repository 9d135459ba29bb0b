/*
 * Request that sends a boolean as state "1" for true or "0" for false.
 */
package com.seltetix.liaoqu.model.http.request.user;

import com.seltetix.liaoqu.model.http.request.base.BaseRequest;

public class DisturbRequest extends BaseRequest{

    private String state;

    public DisturbRequest(boolean enable) {
        state = enable ? "1" : "0";
    }

    @Override
    public void addParams() {
        super.addParams();
        requestParams.put("state", state);
    }
}
