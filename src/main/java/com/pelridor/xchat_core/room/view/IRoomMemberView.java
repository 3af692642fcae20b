/*
 * View callbacks for a toast and for the outcome of marking an account in the manager list.
 */
package com.pelridor.xchat_core.room.view;

import com.pelridor.erban.libcommon.base.IMvpBaseView;

public interface IRoomMemberView extends IMvpBaseView {

    void showToast(String msg);

    void markManagerListSuccess(String account);

    void markManagerListFail(String account);
}
