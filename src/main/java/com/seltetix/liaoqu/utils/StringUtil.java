package com.seltetix.liaoqu.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * Links in chat text: a scheme or "www." followed by everything up to the next blank.
     */
    private static final Pattern URL_PATTERN = Pattern.compile("(?i)(https?://|www\\.)\\S+");

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex digits; RequestUtil upper-cases it for the sign,
     * the password requests send it as is.
     */
    public static String toMD5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 判断字符串是否整体匹配正则表达式，null 不匹配
     */
    public static boolean strIsValidated(String str, String regex) {
        return str != null && Pattern.matches(regex, str);
    }

    /**
     * 将消息中的网址替换为 "***"
     */
    public static String replaceUrl(String str) {
        return URL_PATTERN.matcher(str).replaceAll("***");
    }
}
