/*
 * Request for the pay ways of a platform, which sends the systemId after the base parameters.
 */
package com.seltetix.liaoqu.model.http.request.system;

import com.seltetix.liaoqu.model.http.request.base.BaseRequest;

/**
 * Pay ways for a platform (systemId "2").
 */
public class RechargeTypeRequest extends BaseRequest {

    private String systemId;

    public RechargeTypeRequest(String systemId) {
        this.systemId = systemId;
    }

    @Override
    public void addParams() {
        // The systemId goes in unchanged under "systemId", after the base parameters.
        super.addParams();
        requestParams.put("systemId", systemId);
    }
}
