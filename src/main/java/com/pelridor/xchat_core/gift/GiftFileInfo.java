/*
 * Serializable pair of strings naming a gift file and its URL, with plain getters and setters that
 * do no checks; both stay null until set.
 */
package com.pelridor.xchat_core.gift;

import java.io.Serializable;

public class GiftFileInfo implements Serializable {
    private String giftFile;
    private String giftUrl;

    public String getGiftFile() {
        return giftFile;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftFile(String giftFile) {
        this.giftFile = giftFile;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }
}
