/*
 * Serializable pair of broadcast records: one headline BroadcastBean held apart from a list of
 * ordinary ones, set and read only through setters and getters.
 */
package com.jaldavia.service.api.home.bean;

import com.pelridor.xchat_core.im.custom.bean.message.BroadcastBean;

import java.io.Serializable;
import java.util.List;

public class BroadcastHis implements Serializable {

    private BroadcastBean headlinesRecord;
    /**
     * Java serialization of this object succeeds only if the list and every BroadcastBean in it
     * are serializable.
     */
    private List<BroadcastBean> ordinaryRecords;

    public BroadcastBean getHeadlinesRecord() {
        return headlinesRecord;
    }

    public List<BroadcastBean> getOrdinaryRecords() {
        return ordinaryRecords;
    }

    public void setHeadlinesRecord(BroadcastBean headlinesRecord) {
        this.headlinesRecord = headlinesRecord;
    }

    public void setOrdinaryRecords(List<BroadcastBean> ordinaryRecords) {
        this.ordinaryRecords = ordinaryRecords;
    }
}
