package com.seltetix.liaoqu.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class RequestUtil {
    private static final String SIGN_CODE = "SIGN_SECRET_PLACEHOLDER";
    /**
     * 根据key进行升序排列，依次拼接key与value，前后加上签名串后取md5并转为大写
     */
    public static String getSignString(Map<String, String> params) {
        String method = "";
        List<String> names = getSortedKeys(params);

        for (int i = 0; i < params.size(); i++) {
            method += names.get(i) + params.get(names.get(i));
        }
        method = SIGN_CODE + method + SIGN_CODE;
        return StringUtil.toMD5(method).toUpperCase();
    }

    private static List<String> getSortedKeys(Map<String, String> map) {
        List<String> keys = new ArrayList<>();
        Set<Map.Entry<String, String>> set = map.entrySet();
        for (Map.Entry<String, String> entry : set) {
            keys.add(entry.getKey());
        }
        Collections.sort(keys);
        return keys;
    }
}
