package com.jaldavia.mobile_gm.ui.me.setting.vew;

import com.pelridor.erban.libcommon.base.IMvpBaseView;

public interface IMsgNotDisturbView extends IMvpBaseView {

    /**
     * 当前消息免打扰状态
     */
    void showNotDisturbState(int enable);

    /**
     * 消息免打扰开始时间
     */
    void showStartTime(String time);

    /**
     * 消息免打扰结束时间
     */
    void showEndTime(String time);


    /**
     * 免打扰状态状态码
     */
    void showErrorCode(int code);
}
