/*
 * Builds a request signature from a parameter map: keys sorted ascending, each key joined to its
 * value, the string wrapped in a fixed secret, then MD5-hashed and upper-cased.
 */
package com.seltetix.liaoqu.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class RequestUtil {
    private static final String SIGN_CODE = "SIGN_SECRET_PLACEHOLDER";
    /**
     * 根据key进行升序排列，依次拼接key与value，前后加上签名串后取md5并转为大写
     */
    public static String getSignString(Map<String, String> params) {
        String plain = "";
        List<String> names = getSortedKeys(params);

        // For {b=2, a=1} the body becomes "a1b2"; a null value is appended as the text "null".
        for (int i = 0; i < params.size(); i++) {
            plain += names.get(i) + params.get(names.get(i));
        }
        plain = SIGN_CODE + plain + SIGN_CODE;
        return StringUtil.toMD5(plain).toUpperCase();
    }

    private static List<String> getSortedKeys(Map<String, String> map) {
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            keys.add(entry.getKey());
        }
        // Natural String order is case-sensitive, so "Z" sorts before "a".
        Collections.sort(keys);
        return keys;
    }
}
