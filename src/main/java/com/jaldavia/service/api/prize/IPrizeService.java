/*
 * Extends IBaseCore and exposes one controller per prize feature through four getters, including
 * ICallCtrl.
 */
package com.jaldavia.service.api.prize;

import com.pelridor.xchat_framework.coremanager.IBaseCore;

/**
 * 奖品相关服务：转盘、祈愿、锦鲤抽奖、甜蜜旅行
 */
public interface IPrizeService extends IBaseCore {

    ICallCtrl getCallCtrl();

    ILotteryCtrl getLotteryCtrl();

    ITravelCtrl getTravelCtrl();

    IWishCtrl getWishCtrl();
}
