/*
 * Holds one name string and five boolean flags behind getters only; with no setters or
 * constructor, values stay null or false unless filled by deserialization or reflection.
 */
package com.pelridor.xchat_core.user.bean;

import java.io.Serializable;

public class BindInfo implements Serializable {

    /**
     * Keep this fixed, since changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = -4900468689038852245L;
    private String googleName;
    private boolean googleStatus;
    private boolean appleStatus;
    private boolean idPassword;
    private boolean facebookStatus;
    private boolean phoneStatus;

    public String getGoogleName() {
        return googleName;
    }

    public boolean isGoogleStatus() {
        return googleStatus;
    }

    public boolean isAppleStatus() {
        return appleStatus;
    }

    public boolean isIdPassword() {
        return idPassword;
    }

    public boolean isFacebookStatus() {
        return facebookStatus;
    }

    public boolean isPhoneStatus() {
        return phoneStatus;
    }
}
