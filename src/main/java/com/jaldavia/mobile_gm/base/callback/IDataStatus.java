package com.jaldavia.mobile_gm.base.callback;

import android.view.View;

/**
 * Status pages of a screen: loading, no data, reload, network error.
 */
public interface IDataStatus {

    View.OnClickListener getLoadListener();

    View.OnClickListener getLoadMoreListener();

    void hideStatus();

    void showLoading();

    void showNoData();

    void showReload();

    void showNetworkErr();

    void showNoLogin();

    /**
     * Takes a page number, unlike the whole-screen states above.
     */
    void showPageError(int page);

    void showPageLoading();
}
