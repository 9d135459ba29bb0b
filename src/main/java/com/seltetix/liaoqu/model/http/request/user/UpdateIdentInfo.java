/*
 * Request that sends image, video and code strings under keys of the same names. Each value is put
 * even when null, since no check is made.
 */
package com.seltetix.liaoqu.model.http.request.user;

import com.seltetix.liaoqu.model.http.request.base.BaseRequest;

public class UpdateIdentInfo extends BaseRequest {

    private String image;
    private String video;
    private String code;

    public UpdateIdentInfo(String image, String video, String code) {
        this.image = image;
        this.video = video;
        this.code = code;
    }

    @Override
    public void addParams() {
        super.addParams();
        requestParams.put("image", image);
        requestParams.put("video", video);
        requestParams.put("code", code);
    }
}
