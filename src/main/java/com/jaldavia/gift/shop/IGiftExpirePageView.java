/*
 * View callbacks for a page of expired items. Each item category arrives as a
 * GiftKnspackAttiredAllRvBean list, and load errors and renewal outcomes arrive as message
 * strings.
 */
package com.jaldavia.gift.shop;

import com.jaldavia.service.api.gift.bean.GiftKnspackAttiredAllRvBean;

import java.util.List;

/**
 * 过期页面 view
 *
 */
public interface IGiftExpirePageView {
    void showCars(List<GiftKnspackAttiredAllRvBean> data);

    void showLoadError(String msg);

    void onRenewFailed(String msg);

    void onRenewSuccess(String msg);

    void showFloatScreens(List<GiftKnspackAttiredAllRvBean> data);

    void showBubbles(List<GiftKnspackAttiredAllRvBean> data);

    void showTaillights(List<GiftKnspackAttiredAllRvBean> data);

    void showHeadWears(List<GiftKnspackAttiredAllRvBean> data);
}
