package com.jaldavia.gift.shop;

import com.jaldavia.service.api.gift.bean.GiftKnspackAttiredAllRvBean;

import java.util.List;

/**
 * 过期页面 view
 *
 */
public interface IGiftExpirePageView {
    void showExpiredItems(List<GiftKnspackAttiredAllRvBean> data);

    void showLoadError(String msg);

    void showEmptyMessage(String msg);

    void showToast(String msg);

    void showUsableItems(List<GiftKnspackAttiredAllRvBean> data);

    void showAttiredItems(List<GiftKnspackAttiredAllRvBean> data);

    void showRenewItems(List<GiftKnspackAttiredAllRvBean> data);

    void showExpiringItems(List<GiftKnspackAttiredAllRvBean> data);
}
