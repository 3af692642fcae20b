/*
 * Pairs a uid with a valid flag; the fields are public, so code can read or write them directly
 * without the accessors.
 */
package com.pelridor.xchat_core.user.bean;

import java.io.Serializable;

public class UidListInfo implements Serializable {
    public boolean valid;
    public long uid;

    public boolean isValid() {
        return valid;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
