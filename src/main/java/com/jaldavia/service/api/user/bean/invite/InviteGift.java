/*
 * Holds one invite-gift record as plain mutable state: nine fields, each with a matching getter
 * and setter. Nothing is computed, checked or related between fields, so any meaning of the
 * counts, level or state lives in the code that fills and reads it.
 */
package com.jaldavia.service.api.user.bean.invite;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class InviteGift {
    private String content;
    private String createTime;
    /**
     * currentNumber and packNumber are separate ints; the class never compares them or keeps one
     * within the other, so a caller showing progress must do that itself.
     */
    private int currentNumber;
    private int id;
    private String packIcon;
    private int packLevel;
    private String packName;
    private int packNumber;
    /**
     * state is a raw int with no constants or checks here; before setState runs it reads 0, the
     * Java default, so an unset state looks the same as a sent 0.
     */
    private int state;

    public String getContent() {
        return this.content;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public int getCurrentNumber() {
        return this.currentNumber;
    }

    public int getId() {
        return this.id;
    }

    public String getPackIcon() {
        return this.packIcon;
    }

    public int getPackLevel() {
        return this.packLevel;
    }

    public String getPackName() {
        return this.packName;
    }

    public int getPackNumber() {
        return this.packNumber;
    }

    public int getState() {
        return this.state;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrentNumber(int currentNumber) {
        this.currentNumber = currentNumber;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPackIcon(String packIcon) {
        this.packIcon = packIcon;
    }

    public void setPackLevel(int packLevel) {
        this.packLevel = packLevel;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public void setPackNumber(int packNumber) {
        this.packNumber = packNumber;
    }

    public void setState(int state) {
        this.state = state;
    }
}
