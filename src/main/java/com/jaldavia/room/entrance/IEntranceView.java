/*
 * Contract the entrance presenter uses to push the remaining PK seconds and the banner list to the
 * view.
 */
package com.jaldavia.room.entrance;

import com.pelridor.xchat_core.redpacket.bean.ActionDialogInfo;

import java.util.List;

/**
 * 房间入口
 * 包括Banner和PK
 */
public interface IEntranceView {

    /**
     * 更新PK的时间
     * @param second 剩余秒数
     */
    void updatePkTime(int second);


    void showBanners(List<ActionDialogInfo> banners);
}
