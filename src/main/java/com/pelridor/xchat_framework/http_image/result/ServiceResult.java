/*
 * Server reply with code, message, error and data fields, read only through getters. isSuccess
 * compares code with SC_SUCCESS (200), so an unset code of 0 counts as failure.
 */
package com.pelridor.xchat_framework.http_image.result;

/**
 * 服务端通用返回：{"code":200,"message":"...","data":...}
 */
public class ServiceResult<T> {

    public static final int SC_SUCCESS = 200;

    private int code;
    private String message;
    private String error;
    private T data;

    public boolean isSuccess() {
        return code == SC_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getError() {
        return error;
    }

    /**
     * Returns message, not error; the error field is read only through getError, and toString
     * leaves it out.
     */
    public String getErrorMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ServiceResult{code=" + code + ", message='" + message + "', data=" + data + '}';
    }
}
