/*
 * Upload request parameters carrying only a type code. The four TYPE_ constants are the codes
 * offered to callers, but any string is accepted.
 */
package com.seltetix.liaoqu.model.http.request.user;

import com.seltetix.liaoqu.model.http.request.base.BaseRequest;

public class UploadRequest extends BaseRequest {
    public static final String TYPE_USER_AVATAR = "0";
    public static final String TYPE_COMPERE_AVATAR = "1";
    public static final String TYPE_COMPERE_VIDEO = "2";
    public static final String TYPE_ALBUM = "3";

    public static final String TYPE = "type";

    private String type;

    public UploadRequest(String type) {
        this.type = type;
    }

    @Override
    public void addParams() {
        super.addParams();
        requestParams.put(TYPE, type);
    }
}
