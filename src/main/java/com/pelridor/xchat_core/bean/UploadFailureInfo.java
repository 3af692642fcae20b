/*
 * Pairs an error string with a local URL in public fields; the no-argument constructor leaves both
 * null, and the other sets both as given.
 */
package com.pelridor.xchat_core.bean;

public class UploadFailureInfo {
    public String errorStr;
    public String localUrl;

    @Override
    public String toString() {
        return "UploadFailureInfo{" +
                "errorStr='" + errorStr + '\'' +
                ", localUrl='" + localUrl + '\'' +
                '}';
    }

    public UploadFailureInfo() {
    }

    public UploadFailureInfo(String errorStr, String localUrl) {
        this.errorStr = errorStr;
        this.localUrl = localUrl;
    }
}
