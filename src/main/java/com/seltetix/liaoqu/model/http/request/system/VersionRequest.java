/*
 * Request for the newest app version on a platform, identified by systemId.
 */
package com.seltetix.liaoqu.model.http.request.system;

import com.seltetix.liaoqu.model.http.request.base.BaseRequest;

/**
 * Newest version for a platform (systemId "2").
 */
public class VersionRequest extends BaseRequest {

    private String systemId;

    public VersionRequest(String systemId) {
        this.systemId = systemId;
    }

    @Override
    public void addParams() {
        // The base parameters go first, then systemId under "systemId".
        super.addParams();
        requestParams.put("systemId", systemId);
    }
}
