/*
 * Holds a user's id, token and timestamp and derives a subscriber string from them. The
 * constructor puts the three values into a map under fixed keys, passes that map once to
 * RequestUtil.getSignString, and keeps the result.
 */
package com.seltetix.liaoqu.model.http.request.base;

import com.seltetix.liaoqu.utils.RequestUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Header
 */

public class BaseHeader {
    /**
     * These key names are instance fields, not static constants.
     */
    public final String USER_ID = "userId";
    public final String USER_TOKEN = "userToken";
    public final String TIMESTAMP = "timestamp";

    private String userId;
    private String userToken;
    private String timestamp;
    private String subscriber;

    public BaseHeader(String userId, String userToken, String timeStamp) {
        this.userId = userId;
        this.userToken = userToken;
        this.timestamp = timeStamp;
        Map<String, String> headerParams = new HashMap<>();
        headerParams.put(USER_ID, userId);
        headerParams.put(USER_TOKEN, userToken);
        headerParams.put(TIMESTAMP, timeStamp);
        subscriber = RequestUtil.getSignString(headerParams);
    }

    public String getSubscriber() {
        // Appends the user id after a dash, so sign "ab" and user "7" give "ab-7".
        return subscriber + "-" + userId;
    }
}
