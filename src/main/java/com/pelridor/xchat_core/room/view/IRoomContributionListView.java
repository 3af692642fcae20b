/*
 * View for the contribution list; its only callback shows a toast.
 */
package com.pelridor.xchat_core.room.view;

import com.pelridor.erban.libcommon.base.IMvpBaseView;

public interface IRoomContributionListView extends IMvpBaseView {
    void showToast(String msg);
}
