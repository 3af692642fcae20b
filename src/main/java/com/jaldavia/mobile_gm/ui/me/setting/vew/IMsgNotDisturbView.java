/*
 * Callbacks through which the view receives the message do-not-disturb state after it is fetched
 * or changed, or an error text when either request fails.
 */
package com.jaldavia.mobile_gm.ui.me.setting.vew;

import com.pelridor.erban.libcommon.base.IMvpBaseView;

public interface IMsgNotDisturbView extends IMvpBaseView {

    /**
     * 当前消息免打扰状态
     */
    void onGetMsgDisturbState(int msg_disturb);

    /**
     * 获取消息免打扰状态失败
     */
    void onGetMsgDisturbStateFail(String error);

    /**
     * 修改消息免打扰状态失败
     */
    void onChangeMsgDisturbStateFail(String error);


    /**
     * 修改后的消息免打扰状态
     */
    void onChangeMsgDisturbState(int msg_disturb);
}
