/*
 * Records a user's account security status: an int accountSecurityLevel, four boolean has-flags
 * and a long uid, each kept and returned unchanged by its accessors.
 */
package com.jaldavia.service.api.user.bean;

public class SafetyInfo {

    /**
     * The level is stored independently of the four flags: setting any flag leaves it unchanged,
     * and any int, including a negative one, is accepted.
     */
    private int accountSecurityLevel;
    private boolean hasAuthentication;
    private boolean hasLoginPassword;
    private boolean hasPaymentPassword;
    private boolean hasVerified;
    /**
     * uid is long here, unlike the int uid in several sibling beans.
     */
    private long uid;

    public int getAccountSecurityLevel() {
        return accountSecurityLevel;
    }

    public long getUid() {
        return uid;
    }

    public boolean isHasAuthentication() {
        return hasAuthentication;
    }

    public boolean isHasLoginPassword() {
        return hasLoginPassword;
    }

    public boolean isHasPaymentPassword() {
        return hasPaymentPassword;
    }

    public boolean isHasVerified() {
        return hasVerified;
    }

    public void setAccountSecurityLevel(int accountSecurityLevel) {
        this.accountSecurityLevel = accountSecurityLevel;
    }

    public void setHasAuthentication(boolean hasAuthentication) {
        this.hasAuthentication = hasAuthentication;
    }

    public void setHasLoginPassword(boolean hasLoginPassword) {
        this.hasLoginPassword = hasLoginPassword;
    }

    public void setHasPaymentPassword(boolean hasPaymentPassword) {
        this.hasPaymentPassword = hasPaymentPassword;
    }

    public void setHasVerified(boolean hasVerified) {
        this.hasVerified = hasVerified;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
