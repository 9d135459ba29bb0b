/*
 * Request parameters for a call record. friendBindId, callingTime and start are always put into
 * the map, and channelId only when it is non-empty.
 */
package com.seltetix.liaoqu.model.http.request.im;

import android.text.TextUtils;

import com.seltetix.liaoqu.model.http.request.base.BaseRequest;

public class AVChatRecordRequest extends BaseRequest {
    /**
     * Public codes for callers; this class never reads them, so any string is accepted for start.
     */
    public static final String TYPE_NOANSWER = "1";
    public static final String TYPE_REFUSED = "2";
    public static final String TYPE_START = "3";

    private String friendBindId;
    private String channelId;
    private String callingTime;
    private String start;

    public AVChatRecordRequest(String channelId, String friendBindId, String callingTime, String start) {
        this.friendBindId = friendBindId;
        this.callingTime = callingTime;
        this.start = start;
        this.channelId = channelId;
    }

    @Override
    public void addParams() {
        super.addParams();
        requestParams.put("friendBindId", friendBindId);
        requestParams.put("callingTime", callingTime);
        requestParams.put("start", start);
        // TextUtils.isEmpty is true for both null and "", so either leaves channelId out of the
        // signed map.
        if (!TextUtils.isEmpty(channelId))
            requestParams.put("channelId", channelId);
    }
}
