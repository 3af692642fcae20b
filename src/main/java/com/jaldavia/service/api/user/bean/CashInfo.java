/*
 * Holds a user's withdrawal account data: the alipay account and name, the bank account and card
 * number, full name, license number and phone as strings, an int cashType, and three booleans for
 * whether a phone, verification and a payment password exist. Every field has a plain getter and
 * setter with no checks, so blank or null strings pass through as given.
 */
package com.jaldavia.service.api.user.bean;

import com.dalvenix.core.util.DontProguardClass;

/**
 * 提现账户信息（支付宝、银行卡、实名、手机、支付密码）
 */
@DontProguardClass
public class CashInfo implements java.io.Serializable {

    private String aliPayAccount;
    private String aliPayName;
    private String bankAccount;
    private String bankCardNumber;
    private String fullName;
    private String licenseNumber;
    private String phone;
    /**
     * cashType is an int that this class stores without interpreting.
     */
    private int cashType;
    /**
     * The is-prefixed getters keep the bean property names equal to the field names, so isHasPhone
     * reads the hasPhone property; all three flags default to false until set.
     */
    private boolean hasPhone;
    private boolean hasVerified;
    private boolean hasPaymentPassword;

    public String getAliPayAccount() {
        return aliPayAccount;
    }

    public void setAliPayAccount(String aliPayAccount) {
        this.aliPayAccount = aliPayAccount;
    }

    public String getAliPayName() {
        return aliPayName;
    }

    public void setAliPayName(String aliPayName) {
        this.aliPayName = aliPayName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getCashType() {
        return cashType;
    }

    public void setCashType(int cashType) {
        this.cashType = cashType;
    }

    public boolean isHasPhone() {
        return hasPhone;
    }

    public void setHasPhone(boolean hasPhone) {
        this.hasPhone = hasPhone;
    }

    public boolean isHasVerified() {
        return hasVerified;
    }

    public void setHasVerified(boolean hasVerified) {
        this.hasVerified = hasVerified;
    }

    public boolean isHasPaymentPassword() {
        return hasPaymentPassword;
    }

    public void setHasPaymentPassword(boolean hasPaymentPassword) {
        this.hasPaymentPassword = hasPaymentPassword;
    }
}
