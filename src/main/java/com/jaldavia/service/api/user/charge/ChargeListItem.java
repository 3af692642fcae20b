/*
 * Holds one first-charge tier: an int type, a name, a coin amount, a status and the tier's
 * GiftList entries, all with plain getters and setters.
 */
package com.jaldavia.service.api.user.charge;

import com.dalvenix.core.util.DontProguardClass;
import java.util.List;

/**
 * 首充任务的一档（未充值、待领取、已领取）
 */
@DontProguardClass
public class ChargeListItem {

    /**
     * status takes one of these three values: 0 not charged, 1 waiting to claim, 2 already
     * claimed; setStatus accepts any int.
     */
    public static final int STATUS_NO = 0;
    public static final int STATUS_WAIT = 1;
    public static final int STATUS_ALREADY = 2;

    private int type;
    private String name;
    private int coins;
    private int status;
    private List<GiftList> giftList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<GiftList> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<GiftList> giftList) {
        this.giftList = giftList;
    }
}
