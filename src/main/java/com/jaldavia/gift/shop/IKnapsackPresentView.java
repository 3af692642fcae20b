/*
 * Callbacks that deliver backpack gift entries as KnapsackInfo lists, or an error string.
 */
package com.jaldavia.gift.shop;

import com.pelridor.xchat_core.user.bean.KnapsackInfo;

import java.util.List;

/**
 * 背包礼物页面
 *
 */
public interface IKnapsackPresentView {

    void showError(String error);

    void showKnapsackItems(List<KnapsackInfo> result);
}
