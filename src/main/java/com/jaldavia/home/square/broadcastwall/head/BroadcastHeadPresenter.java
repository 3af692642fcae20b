/*
 * Empty presenter typed to IHeadView; it adds nothing to BasePresenter.
 */
package com.jaldavia.home.square.broadcastwall.head;

import com.jaldavia.ui.mvp.BasePresenter;

public class BroadcastHeadPresenter extends BasePresenter<IHeadView> {
}
