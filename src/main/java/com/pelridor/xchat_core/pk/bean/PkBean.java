/*
 * A plain mutable record of one PK between an initiating user and a receiving user. Each side has
 * a uid, nick and avatar, and the record adds timing, red and blue camp values, a pkType and
 * content text. Each setter stores its argument as given, with no checks.
 */
package com.pelridor.xchat_core.pk.bean;

import java.io.Serializable;

/**
 * Serializable needs every field type to be serializable as well, and here each is a primitive or
 * a String. A field of another type would have to be serializable too.
 */
public class PkBean implements Serializable {


    /**
     * The initiate fields and the receive fields have the same three parts (uid, nick, avatar), so
     * code that handles one side can mirror the other by name.
     */
    private long initiateUid;

    private String initiateNick;

    private String initiateAvatar;

    private long receiveUid;

    private String receiveNick;

    private String receiveAvatar;

    /**
     * timing is an int while the camp values are long. Keep the setter and getter widths in step
     * if either changes.
     */
    private int timing;

    private long redCamp;

    private long blueCamp;

    private int pkType;

    /**
     * content is the only field with no counterpart in PkVoteInfo, which otherwise repeats the
     * participant and setting fields.
     */
    private String content;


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

    public int getTiming() {
        return timing;
    }

    public void setTiming(int timing) {
        this.timing = timing;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
