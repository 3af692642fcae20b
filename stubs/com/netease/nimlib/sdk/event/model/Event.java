// Stand-in for NetEase NIM SDK event.model.Event (NIM basesdk 3.2.0 lacks it): an online-state event to publish.
package com.netease.nimlib.sdk.event.model;

import java.io.Serializable;

/**
 * publisherAccount and publishTime have no setter and nothing here assigns them, so they stay null
 * and 0, whereas the SDK fills them in on events it receives.
 */
public class Event implements Serializable {
    private int eventType;
    private int eventValue;
    private String config;
    private long expiry;
    private boolean broadcastOnlineOnly = true;
    private boolean syncSelfEnable;
    private String publisherAccount;
    private long publishTime;

    public Event(int eventType, int eventValue, boolean broadcastOnlineOnly, long expiry) {
        this.eventType = eventType;
        this.eventValue = eventValue;
        this.broadcastOnlineOnly = broadcastOnlineOnly;
        this.expiry = expiry;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int getEventValue() {
        return eventValue;
    }

    public void setEventValue(int eventValue) {
        this.eventValue = eventValue;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public long getExpiry() {
        return expiry;
    }

    public void setExpiry(long expiry) {
        this.expiry = expiry;
    }

    public boolean isBroadcastOnlineOnly() {
        return broadcastOnlineOnly;
    }

    public void setBroadcastOnlineOnly(boolean broadcastOnlineOnly) {
        this.broadcastOnlineOnly = broadcastOnlineOnly;
    }

    public boolean isSyncSelfEnable() {
        return syncSelfEnable;
    }

    public void setSyncSelfEnable(boolean syncSelfEnable) {
        this.syncSelfEnable = syncSelfEnable;
    }

    public String getPublisherAccount() {
        return publisherAccount;
    }

    public long getPublishTime() {
        return publishTime;
    }
}
