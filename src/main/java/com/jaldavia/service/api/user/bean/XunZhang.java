/*
 * Holds a medal's name plus url and vggUrl strings, all @Expose fields for Gson, readable through
 * getters only.
 */
package com.jaldavia.service.api.user.bean;

import com.google.gson.annotations.Expose;

/**
 * 勋章
 */

public class XunZhang {
    @Expose
    private String name;
    @Expose
    private String url;
    @Expose
    private String vggUrl;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getVggUrl() {
        return vggUrl;
    }
}
