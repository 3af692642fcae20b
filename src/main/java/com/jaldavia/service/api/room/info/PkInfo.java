/*
 * Holds whether a PK is active, together with its PkCustomAttachment, as two independent fields
 * that no code here keeps in step.
 */
package com.jaldavia.service.api.room.info;

import com.pelridor.xchat_core.im.custom.bean.PkCustomAttachment;

import java.io.Serializable;

public class PkInfo implements Serializable {

    private PkCustomAttachment mPkAttachment;
    /**
     * Defaults to false and is not tied to whether mPkAttachment is null.
     */
    private boolean mIsPk;

    public PkCustomAttachment getPkAttachment() {
        return mPkAttachment;
    }

    public boolean isPk() {
        return mIsPk;
    }

    public void setIsPk(boolean mIsPk) {
        this.mIsPk = mIsPk;
    }

    public void setPkAttachment(PkCustomAttachment mPkAttachment) {
        this.mPkAttachment = mPkAttachment;
    }
}
