/*
 * Callbacks for the big-spender ranking page: the consume list on success, a request error, or a
 * server-reported failure message.
 */
package com.jaldavia.mobile_gm.presenter.rankinglist;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.room.queue.bean.RoomConsumeInfo;

import java.util.List;

public interface IBigListDataView extends IMvpBaseView{
    /**
     * 大咖榜单信息
     */
    void showConsumeList(List<RoomConsumeInfo> consumeList);

    /**
     *请求失败
     */
    void showErrorMessage(String message);

    /**
     *获取数据失败
     */
    void showLoadFailure(String message);
}
