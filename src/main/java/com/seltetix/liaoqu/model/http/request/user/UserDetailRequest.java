/*
 * User detail request that identifies the user by exactly one key: userId when it is non-empty,
 * otherwise bindId.
 */
package com.seltetix.liaoqu.model.http.request.user;

import android.text.TextUtils;

import com.seltetix.liaoqu.model.http.request.base.BaseRequest;

public class UserDetailRequest extends BaseRequest {

    private String userId;
    private String bindId;

    public UserDetailRequest(String uId, String bindId) {
        userId = uId;
        this.bindId =bindId;
    }

    @Override
    public void addParams() {
        super.addParams();
        // If both are given, bindId is dropped. If userId is empty, bindId is put even when it is
        // null.
        if (!TextUtils.isEmpty(userId))
            requestParams.put("userId", userId);
        else requestParams.put("bindId", bindId);
    }
}
