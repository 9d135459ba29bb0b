/*
 * Checked exception whose message comes either from given text or from a numeric server code that
 * getApiExceptionMessage turns into text.
 */
package com.seltetix.liaoqu.model.http.exception;

/**
 * 包含server的业务异常类
 */

public class ApiException extends Exception {
    public ApiException(String msg) {
        super(msg);
    }

    public ApiException(int code) {
        this(getApiExceptionMessage(code));
    }

    /**
     * 根据服务器返回错误code将错误信息再次封装一下
     */
    private static String getApiExceptionMessage(int code) {
        String message;
        // Code 351 maps to an empty message, and every other code maps to the generic
        // unknown-error text.
        switch (code){
            case 351:
                message = "";
                break;
            default:
                message = "未知错误";
        }
        return message;
    }
}
