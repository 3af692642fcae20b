/*
 * Adds two strings, drawMsg and drawUrl, to what WalletInfo carries. The fields are public, so a
 * direct assignment and a setter call do the same thing.
 */
package com.pelridor.xchat_core.pay.bean;

import java.io.Serializable;

public class ExchangeAwardInfo extends WalletInfo implements Serializable {

    public String drawMsg;
    public String drawUrl;

    public String getDrawMsg() {
        return drawMsg;
    }

    public String getDrawUrl() {
        return drawUrl;
    }

    public void setDrawMsg(String drawMsg) {
        this.drawMsg = drawMsg;
    }

    public void setDrawUrl(String drawUrl) {
        this.drawUrl = drawUrl;
    }
}
