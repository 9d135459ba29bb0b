/*
 * Request that sends one friend id under the private "friendId" key. Unlike IMRequest, it calls
 * the base addParams first, which adds nothing.
 */
package com.seltetix.liaoqu.model.http.request.user;

import com.seltetix.liaoqu.model.http.request.base.BaseRequest;

public class ImRequest extends BaseRequest{

    private static final String FRIEND_ID = "friendId";

    private String fId;

    public ImRequest(String friendId) {
        fId = friendId;
    }

    @Override
    public void addParams() {
        super.addParams();
        requestParams.put(FRIEND_ID, fId);
    }
}
