/*
 * Puts the users-by-IM-account parameters after those of BaseRequest.
 */
package com.seltetix.liaoqu.model.http.request.user;

import android.text.TextUtils;

import com.seltetix.liaoqu.model.http.request.base.BaseRequest;

/**
 * Users by IM account: bindId, plus bindIds when given.
 */
public class IMBindRequest extends BaseRequest {

    private String bindId;
    private String bindIds;

    public IMBindRequest(String bindId, String bindIds) {
        this.bindId = bindId;
        this.bindIds = bindIds;
    }

    @Override
    public void addParams() {
        super.addParams();
        // bindId is put on every call, even when null or empty, while bindIds is left out for null
        // and for "" alike, since TextUtils.isEmpty treats both as empty.
        requestParams.put("bindId", bindId);
        if (!TextUtils.isEmpty(bindIds))
            requestParams.put("bindIds", bindIds);
    }
}
