/*
 * Presenter bound to IUsersListView, with no behaviour beyond AbstractMvpPresenter.
 */
package com.jaldavia.home.home.hall.page;

import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;

public class UsersListPresenter extends AbstractMvpPresenter<IUsersListView> {

}
