/*
 * Holds a local and a remote URL in public fields; only the implicit constructor exists, so both
 * start null.
 */
package com.pelridor.xchat_core.bean;

public class UploadSucceedInfo {
    public String localUrl;
    public String remoteUrl;

    @Override
    public String toString() {
        return "UploadSucceedInfo{" +
                "localUrl='" + localUrl + '\'' +
                ", remoteUrl='" + remoteUrl + '\'' +
                '}';
    }
}
