/*
 * Serializable generic result carrying an error number, a message and a typed payload, with
 * isSuccess true only when errno is SC_SUCCESS (0).
 */
package com.jaldavia.core.im;

import java.io.Serializable;

public class IMReportResult<T> implements Serializable {

    /**
     * Starts at -1, so a result whose errno is never set is not a success.
     */
    private int errno = -1;
    private String errmsg = "";
    private T data;

    public T getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public boolean isSuccess() {
        return errno == SC_SUCCESS;
    }

    /**
     * 设置响应数据
     */
    public void setData(T data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    // 成功
    public static final int SC_SUCCESS = 0;

}
