/*
 * Gson fills code, msg and data by reflection, as there are no setters; the type of data comes
 * from the caller's TypeToken.
 */
package com.valsanor.common.net.response;

/**
 * 服务器返回的统一格式：{"code":200,"msg":"...","data":...}，code为200表示成功，否则msg为错误信息
 */
public class ResponseDto<T> {
    public static final int SUCCESS = 200;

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
