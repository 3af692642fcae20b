/*
 * Callbacks the hall presenter uses to deliver the tab list and to end the pull-to-refresh.
 */
package com.jaldavia.home.home.hall;

import com.pelridor.xchat_core.home.TabInfo;

import java.util.List;

public interface IHallView {
    void showTabs(List<TabInfo> tabInfos);

    void finishRefresh();

    void finishRefreshWithError();
}
