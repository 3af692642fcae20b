/*
 * Mutable holder for an error reply with an error number, a message and a sub-code, each read and
 * written through its own getter and setter.
 */
package com.jaldavia.core.im;

public class IMErrorBean {
    private int errno;
    private String errmsg;
    private int subCode;
    public int getSubCode(){
        return subCode;
    }
    public int getErrno() {
        return errno;
    }
    public String getErrmsg() {
        return errmsg;
    }
    public void setSubCode(int subCode) {
        this.subCode = subCode;
    }
    public void setErrno(int errno) {
        this.errno = errno;
    }
    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
    public void setReported(boolean reported) {
    }
}
