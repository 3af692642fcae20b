package com.chuanglan.cllc.listener;

/**
 * describe :活体检测回调监听
 */

public interface LivenessListener {


    /**
     * 检测变化
     *
     * @param isDetect 当前检测状态
     * @param progress 位置
     */
     void onLivenessDetect(int isDetect, int progress);

    /**
     * 检测完成
     *
     * @param step	     结果码
     * @param modelImage   结果内容
     */
     void onLivenessFinish(int step, String modelImage);

    /**
     * 超时退出
     */
    void detectTimeout();

    /**
     * 退出检测
     *
     * @param backCodeID 退出时的错误码
     */
    void detectInterrupt(int backCodeID);

    /**
     * 异常回调
     *
     * @param code    错误ID
     * @param message 错误原因
     */
     void onError(int code, String message);


}
