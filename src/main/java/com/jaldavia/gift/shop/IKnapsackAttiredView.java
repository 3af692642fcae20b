/*
 * View callbacks for backpack dress-up items. Every category is delivered as the same
 * GiftKnspackAttiredAllRvBean list type, and errors arrive as strings.
 */
package com.jaldavia.gift.shop;

import com.jaldavia.service.api.gift.bean.GiftKnspackAttiredAllRvBean;

import java.util.List;

/**
 * 背包装扮页面 view
 *
 */
public interface IKnapsackAttiredView {

    void showError(String error);

    void showCars(List<GiftKnspackAttiredAllRvBean> data);

    void showBubbles(List<GiftKnspackAttiredAllRvBean> data);

    void showHeadWears(List<GiftKnspackAttiredAllRvBean> data);

    void showFloatScreens(List<GiftKnspackAttiredAllRvBean> data);

    void showTaillights(List<GiftKnspackAttiredAllRvBean> data);

    /**
     * Unlike the failure callback, success carries no message.
     */
    void onPurseDressUpSuccess();
}
