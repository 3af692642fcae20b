/*
 * A mutable, Serializable record that IPkCore.savePK takes along with a time. It repeats PkBean's
 * participant, timing, camp and pkType fields, minus content, and adds an id, a long time, a
 * String createTime, a value per side and a result per side. Each getter returns its field
 * unchanged, and each setter stores its argument with no validation.
 */
package com.pelridor.xchat_core.pk.bean;

import java.io.Serializable;

public class PkVoteInfo implements Serializable {

    /**
     * id is a primitive long, so it reads 0 until setId is called. A 0 id can't be told apart from
     * an unset one.
     */
    private long id;
    private long initiateUid;
    private String initiateNick;
    private String initiateAvatar;
    private long receiveUid;
    private String receiveNick;
    private String receiveAvatar;
    /**
     * time is a long and createTime is a String. The class never derives one from the other, so a
     * caller that sets one must set the other itself if both are needed.
     */
    private long time;
    /**
     * timing is a separate int, unrelated in code to time. For example, setting time to 1000
     * leaves timing at whatever it was.
     */
    private int timing;
    private String createTime;
    private long redCamp;
    private long blueCamp;
    private int pkType;
    /**
     * The per-side values are long so large totals fit. Setting a value does not touch the
     * matching result field.
     */
    private long initiateValue;
    private long receiveValue;
    /**
     * The results are plain ints with no range check. Any int, including a negative one, is stored
     * as given, so its meaning is up to the callers.
     */
    private int initiateResult;
    private int receiveResult;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getInitiateUid() {
        return initiateUid;
    }

    public void setInitiateUid(long initiateUid) {
        this.initiateUid = initiateUid;
    }

    public String getInitiateNick() {
        return initiateNick;
    }

    public void setInitiateNick(String initiateNick) {
        this.initiateNick = initiateNick;
    }

    public String getInitiateAvatar() {
        return initiateAvatar;
    }

    public void setInitiateAvatar(String initiateAvatar) {
        this.initiateAvatar = initiateAvatar;
    }

    public long getReceiveUid() {
        return receiveUid;
    }

    public void setReceiveUid(long receiveUid) {
        this.receiveUid = receiveUid;
    }

    public String getReceiveNick() {
        return receiveNick;
    }

    public void setReceiveNick(String receiveNick) {
        this.receiveNick = receiveNick;
    }

    public String getReceiveAvatar() {
        return receiveAvatar;
    }

    public void setReceiveAvatar(String receiveAvatar) {
        this.receiveAvatar = receiveAvatar;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getTiming() {
        return timing;
    }

    public void setTiming(int timing) {
        this.timing = timing;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getRedCamp() {
        return redCamp;
    }

    public void setRedCamp(long redCamp) {
        this.redCamp = redCamp;
    }

    public long getBlueCamp() {
        return blueCamp;
    }

    public void setBlueCamp(long blueCamp) {
        this.blueCamp = blueCamp;
    }

    public int getPkType() {
        return pkType;
    }

    public void setPkType(int pkType) {
        this.pkType = pkType;
    }

    public long getInitiateValue() {
        return initiateValue;
    }

    public void setInitiateValue(long initiateValue) {
        this.initiateValue = initiateValue;
    }

    public long getReceiveValue() {
        return receiveValue;
    }

    public void setReceiveValue(long receiveValue) {
        this.receiveValue = receiveValue;
    }

    public int getInitiateResult() {
        return initiateResult;
    }

    public void setInitiateResult(int initiateResult) {
        this.initiateResult = initiateResult;
    }

    public int getReceiveResult() {
        return receiveResult;
    }

    public void setReceiveResult(int receiveResult) {
        this.receiveResult = receiveResult;
    }

}
