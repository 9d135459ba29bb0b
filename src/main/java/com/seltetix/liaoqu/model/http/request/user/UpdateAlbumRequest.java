package com.seltetix.liaoqu.model.http.request.user;

import com.seltetix.liaoqu.model.http.request.base.BaseRequest;

/**
 * The album: stored photo paths joined with '|' (empty for none).
 */
public class UpdateAlbumRequest extends BaseRequest {

    private String photo;

    public UpdateAlbumRequest(String photo) {
        this.photo = photo;
    }

    @Override
    public void addParams() {
        super.addParams();
        requestParams.put("photo", photo);
    }
}
