package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * 自定义消息附件的基类。
 * <p>
 * 消息体格式：{"first": 一级类型, "second": 二级类型, "data": {子类自己的字段}}
 */
public class IMCustomAttachment implements Serializable {

    /**
     * 一级类型
     */
    protected int first;
    /**
     * 二级类型
     */
    protected int second;
    /**
     * 发送的时间，随消息带给收到的人
     */
    protected long time;
    protected int charmLevel;
    protected int experLevel;

    public IMCustomAttachment() {
    }

    public IMCustomAttachment(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    /**
     * 把子类的字段打包成 data
     */
    protected JSONObject packData() {
        return null;
    }

    /**
     * 从 data 中解析出子类的字段
     */
    protected void parseData(JSONObject data) {
    }

    public String toJson(boolean send) {
        JSONObject object = new JSONObject();
        object.put("first", first);
        object.put("second", second);
        time = System.currentTimeMillis();
        object.put("time", time);
        JSONObject data = packData();
        if (data != null) {
            object.put("data", data);
        }
        return object.toJSONString();
    }
}
