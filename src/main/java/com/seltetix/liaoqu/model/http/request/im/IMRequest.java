/*
 * Request carrying one friendBindId. Its addParams skips the superclass call, but the base hook is
 * empty, so nothing is lost.
 */
package com.seltetix.liaoqu.model.http.request.im;

import com.seltetix.liaoqu.model.http.request.base.BaseRequest;

public class IMRequest extends BaseRequest{
    private String friendBindId;

    public IMRequest(String friendBindId) {
        this.friendBindId = friendBindId;
    }

    @Override
    public void addParams() {
        requestParams.put("friendBindId", friendBindId);
    }
}
