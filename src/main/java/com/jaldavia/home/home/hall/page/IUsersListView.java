/*
 * Marker view type for the users list; it adds nothing to IMvpBaseView.
 */
package com.jaldavia.home.home.hall.page;

import com.pelridor.erban.libcommon.base.IMvpBaseView;

public interface IUsersListView extends IMvpBaseView {
}
