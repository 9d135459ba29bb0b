package com.seltetix.liaoqu.model.http.request.relation;

import com.seltetix.liaoqu.model.http.request.base.BaseRequest;

/**
 * An action on another user (follow, block, report ...), by user id.
 */
public class RelationRequest extends BaseRequest {

    private String friendId;

    public RelationRequest(String friendId) {
        this.friendId = friendId;
    }

    @Override
    public void addParams() {
        super.addParams();
        requestParams.put("friendId", friendId);
    }
}
