/*
 * The state of a user's wish: uid, wish count, accumulated lucky value as a double, and content
 * text. It also has a toString for logging.
 */
package com.jaldavia.service.api.prize.bean.wish;

import java.io.Serializable;

public class WishInfo implements Serializable {
    /**
     * uid : 用户id
     * number : 许愿数量
     * luckyValue : 积累的幸运值
     * content : 许愿内容
     */

    private int uid;
    private int number;
    /**
     * A double here, while WishPrize keeps luckyValue as an int, so fractional values survive only
     * in this class.
     */
    private double luckyValue;
    private String content;

    public String getContent() {
        return content;
    }

    public double getLuckyValue() {
        return luckyValue;
    }

    public int getNumber() {
        return number;
    }

    public int getUid() {
        return uid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLuckyValue(double luckyValue) {
        this.luckyValue = luckyValue;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Concatenates the fields in declaration order, and a null content prints as null. For
        // example, uid 7, number 2 and luckyValue 1.5 give WishInfo{uid=7, number=2,
        // luckyValue=1.5, content=null}.
        return "WishInfo{" +
                "uid=" + uid +
                ", number=" + number +
                ", luckyValue=" + luckyValue +
                ", content=" + content +
                '}';
    }
}
