/*
 * Callbacks the active-list presenter uses to show either the fetched list or an empty state.
 */
package com.jaldavia.home.home.active;

import com.pelridor.xchat_core.find.AlertInfo;

import java.util.List;

public interface IActiveView {

    void showEmptyView();

    void showActiveList(List<AlertInfo> alerts);
}
