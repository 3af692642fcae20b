/*
 * Presenter bound to IRoomContributionListView that adds nothing to AbstractMvpPresenter; its
 * constructor does no work.
 */
package com.pelridor.xchat_core.room.presenter;

import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.xchat_core.room.view.IRoomContributionListView;

public class RoomContributionListPresenter extends AbstractMvpPresenter<IRoomContributionListView> {


    public RoomContributionListPresenter() {
    }
}
