package com.chuanglan.cllc.constant;

/**
 * describe :活体状态
 */
public class LivenessState {
    /**
     * 无动作
     */
    public static final int NONE = -1;
    /**
     * 错误
     */
    public static final int ERROR = -1000;
    /**
     * 眨眼
     */
    public static final int BLINK = 0;
    /**
     * 点头
     */
    public static final int NOD = 1;
    /**
     * 张嘴
     */
    public static final int MOUTH = 2;
    /**
     * 摇头
     */
    public static final int YAW = 3;
    /**
     * 成功
     */
    public static final int SUCCESS = 4;
    /**
     * 跟踪失败
     */
    public static final int TRACKING_MISSED = 5;
    /**
     * 时间过期
     */
    public static final int TIME_OUT = 6;
    /**
     * 准备中
     */
    public static final int PREPARE = 7;
    /**
     * 准备开始
     */
    public static final int START = 8;
}
