package com.jaldavia.gift.shop;

import com.jaldavia.service.api.gift.bean.GiftKnspackAttiredAllRvBean;

import java.util.List;

/**
 * 背包装扮页面 view
 *
 */
public interface IKnapsackAttiredView {

    void showError(String error);

    void showAttiredList(List<GiftKnspackAttiredAllRvBean> data);

    void showUnusedItems(List<GiftKnspackAttiredAllRvBean> data);

    void showExpiredItems(List<GiftKnspackAttiredAllRvBean> data);

    void showWornItems(List<GiftKnspackAttiredAllRvBean> data);

    void showInUseItems(List<GiftKnspackAttiredAllRvBean> data);

    void showEmpty();
}
