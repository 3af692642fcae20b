/*
 * Order that the server returns when the web page starts a purchase. payUrl is not a link but a
 * JSON string of payment parameters, and the nested PayBean mirrors that JSON field by field so it
 * can be parsed.
 */
package com.pelridor.xchat_core.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * H5 发起购买时服务端返回的订单，payUrl 是微信支付参数的 JSON
 */
public class JsChargeResult implements Serializable {

    private String orderNo;
    /**
     * Holds raw JSON text, not an address; it must be parsed into PayBean before its values can be
     * used.
     */
    private String payUrl;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    /**
     * Exposes getters only, so its fields can be filled only through deserialization, not set in
     * code.
     */
    public static class PayBean implements Serializable {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the field is named packageX, and SerializedName maps it to
         * the JSON key "package" for Gson.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
