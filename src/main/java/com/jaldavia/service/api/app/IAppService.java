/*
 * Declares app-level reporting calls for registration, order, charges, room stay time and room
 * entry, with prices and currencies passed as strings.
 */
package com.jaldavia.service.api.app;

import com.pelridor.xchat_framework.coremanager.IBaseCore;

import java.util.Map;

/**
 * ServiceInit registers this interface against AppSvr by class name.
 */
public interface IAppService extends IBaseCore {

    /**
     * 注册完成
     */
    void registrationComplete();

    /**
     * 点击下单
     */
    void preOrder();

    /**
     * 首充
     */
    void firstCharge(String price, String currency);

    /**
     * 全部充值
     */
    void purchase(String price, String currency);

    /**
     * 房间停留时间
     */
    void roomStayTime(long time);

    /**
     * 发送 神策 数据
     */
    @Deprecated
    void sensorsDataTrack(String eventName, Map<String, String> properties);

    /**
     * Deprecated like sensorsDataTrack; it takes the user id as a long.
     */
    @Deprecated
    void sensorsDataLogin(long userId);

    @Deprecated
    void sensorsDataRegister();

    /**
     * 进入房间
     */
    void enterRoom();

}
