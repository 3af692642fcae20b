package com.pelridor.xchat_core.pay.bean;

import com.android.billingclient.api.SkuDetails;

import java.io.Serializable;

/**
 * Pairs a billing-library SkuDetails, set once in the constructor and never replaced, with an
 * isSelected flag that callers flip directly.
 */
public class GoogleChargeBean implements Serializable {

    /**
     * 是否选中
     */
    public boolean isSelected;

    /**
     * google计费信息
     */
    private SkuDetails details;

    public GoogleChargeBean(SkuDetails details) {
        this.details = details;
    }

    public SkuDetails getDetails() {
        return details;
    }

}
