/*
 * Serializable profile holder with birth as a long and icon, name and gender as strings, read and
 * written only through plain getters and setters with no checks or conversion.
 */
package com.pelridor.xchat_core.auth;

import java.io.Serializable;

public class ThirdUserInfo implements Serializable {
    /**
     * Kept as a raw long, and no unit or conversion is applied in this class.
     */
    private long birth;
    private String userIcon;
    private String userName;
    private String userGender;

    public long getBirth() {
        return birth;
    }

    public String getUserGender() {
        return userGender;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
