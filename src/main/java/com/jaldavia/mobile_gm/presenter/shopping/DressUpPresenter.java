/*
 * Presenter for IShopView that hands out the tab list held by a DressUpModel it creates for
 * itself; it makes no calls on the view.
 */
package com.jaldavia.mobile_gm.presenter.shopping;

import com.jaldavia.mobile_gm.model.shopping.DressUpModel;
import com.jaldavia.mobile_gm.ui.me.shopping.view.IShopView;
import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.xchat_core.home.TabInfo;

import java.util.List;

public class DressUpPresenter   extends AbstractMvpPresenter<IShopView> {
    private final DressUpModel dressUpModel = new DressUpModel();

    public List<TabInfo> getTabInfos() {
        if (dressUpModel != null) {
            return dressUpModel.getTabs();
        }
        return null;
    }

}
