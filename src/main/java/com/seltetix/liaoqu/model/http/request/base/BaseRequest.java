/*
 * Base for the app's request parameter objects. The constructor seeds a map with timestamp and
 * nonce, and subclasses add their own fields in addParams. getBody or getPartBody then signs the
 * whole map with RequestUtil.getSignString and stores the sign under "sign". The map is shared
 * mutable state, so each call of either getter runs addParams again and signs whatever the map
 * holds at that moment.
 */
package com.seltetix.liaoqu.model.http.request.base;

import com.seltetix.liaoqu.utils.RequestUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 请求基类
 */

public class BaseRequest {
    public static final String SIGN = "sign";
    public static final String TIMESTAMP = "timestamp";
    public static final String NONCE = "nonce";

    private String timestamp;
    private String nonce;
    public String sign;
    public Map<String,String> requestParams;

    public BaseRequest(){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Whole seconds since the epoch, truncated. The GMT zone does not change getTimeInMillis,
        // so 12345678 ms gives "12345".
        timestamp = String.valueOf(calendar.getTimeInMillis()/1000);
        nonce = String.valueOf(System.currentTimeMillis());
        requestParams = new HashMap<>();
        requestParams.put(TIMESTAMP, timestamp);
        requestParams.put(NONCE, nonce);
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Hook for subclasses to put their fields into requestParams before signing.
     */
    public void addParams() {}

    public Map<String, String> getBody() {
        addParams();
        // Signing runs after addParams, so the sign covers the subclass fields too.
        sign = RequestUtil.getSignString(requestParams);
        requestParams.put(SIGN, sign);
        return requestParams;
    }

    /**
     * 处理带文件的请求
     */
    public Map<String,RequestBody> getPartBody(){
        addParams();
        sign = RequestUtil.getSignString(requestParams);
        requestParams.put(SIGN, sign);
        Map<String, RequestBody> body = new HashMap<>();
        // Every entry, sign included, becomes a multipart/form-data text part under the same key.
        for (Map.Entry<String, String> item : requestParams.entrySet()) {
            body.put(item.getKey(), RequestBody.create(
                    MediaType.parse("multipart/form-data"), item.getValue()));
        }
        return body;
    }


}
