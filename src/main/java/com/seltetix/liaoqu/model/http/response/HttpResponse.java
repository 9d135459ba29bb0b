package com.seltetix.liaoqu.model.http.response;

/**
 * Reply envelope {"code":..,"msg":..,"data":..}. RxUtil.handleHttpResult passes data on when code
 * is 200 and turns msg into the error otherwise.
 */
public class HttpResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
