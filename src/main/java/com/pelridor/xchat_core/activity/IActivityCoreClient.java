/*
 * Callback for lottery notices; the constant carries the method name notifyClients passes when
 * dispatching LotteryInfo.
 */
package com.pelridor.xchat_core.activity;

import com.pelridor.xchat_core.activity.bean.LotteryInfo;
import com.pelridor.xchat_framework.coremanager.ICoreClient;

public interface IActivityCoreClient extends ICoreClient {

    String METHOD_ON_RECEIVE_LOTTERY_ACTIVITY = "onReceiveLotteryActivity";

    void onReceiveLotteryActivity(LotteryInfo lotteryInfo);
}
