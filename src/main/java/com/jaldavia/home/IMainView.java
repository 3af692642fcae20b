/*
 * Callbacks the main screen implements so MainPresenter can push event results to it. Every call
 * MainPresenter makes here runs on the main thread, and it makes the call only after checking that
 * a view is attached.
 */
package com.jaldavia.home;

import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.bean.HomeRecommendMatchBean;
import com.jaldavia.service.api.user.UserEvent;
import com.jaldavia.service.api.user.bean.TaskData;
import com.pelridor.xchat_core.user.bean.CheckUpdataBean;

public interface IMainView {
    void logout();

    void showUserInRoom(long roomUid, String roomTitle);

    /**
     * 展示被踢出房间的消息
     *
     * @param msg 消息内容
     */
    void showKickedMessage(String msg);

    void onUpdateChecked(CheckUpdataBean checkUpdataBean);

    /**
     * 展示需要认证的弹窗
     *
     * @param authReason 认证原因
     */
    void showNeedAuth(String authReason);

    void onRoomInfoFailed();

    void showFaceToken(UserEvent.OnShowFaceToken token);

    void showTaskData(TaskData data);

    /**
     * 展示实名认证弹窗
     *
     * @param name    真实姓名
     * @param idCarNo 身份证号
     */
    void showFaceAuth(String name, String idCarNo);

    void showUnreadCount(int unreadCount);

    /**
     * @param tip 充值TIP
     */
    void showNeedRecharge(String tip);

    void onConnected();

    void showRandomRoomPopup(HomeEvent.OnRandomRoomAndPopShouChong hallEnterRoom);

    /**
     * hasRoom is false when room creation is requested; otherwise it is the success flag of the
     * room info request.
     */
    void openMyRoom(boolean hasRoom);

    void showRecommendMatch(HomeRecommendMatchBean recommendMatch);

    /**
     * type is the value carried by the stimulate-dialog event, for example 3 after a new follow.
     */
    void showStimulateDialog(int type);

    void onConfigLoaded();
}
