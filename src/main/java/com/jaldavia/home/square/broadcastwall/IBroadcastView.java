/*
 * Rendering callbacks the broadcast wall presenter calls: one for the history list and one for a
 * single live broadcast.
 */
package com.jaldavia.home.square.broadcastwall;

import com.jaldavia.service.api.home.bean.BroadcastHis;
import com.pelridor.xchat_core.im.custom.bean.message.BroadcastBean;

public interface IBroadcastView {

    void showBroadcastHis(BroadcastHis broadcastHis);

    void showBroadcastMsg(BroadcastBean broadcastBean);
}
