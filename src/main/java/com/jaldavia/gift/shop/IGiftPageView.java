/*
 * View callbacks for a gift page. Each item category arrives as its own typed bean list, and a
 * dress-up purchase reports success or failure with a message string.
 */
package com.jaldavia.gift.shop;

import com.jaldavia.service.api.gift.bean.BubbleBean;
import com.jaldavia.service.api.gift.bean.GiftCarBean;
import com.jaldavia.service.api.gift.bean.GiftHeadWearBean;
import com.jaldavia.service.api.gift.bean.TaillightBean;

import java.util.List;

public interface IGiftPageView {

    void onPurseDressUpFailed(String msg);

    void showCars(List<GiftCarBean> cars);
    void showTaillights(List<TaillightBean> taillights);
    void showBubbles(List<BubbleBean> bubbles);

    void showHeadWears(List<GiftHeadWearBean> headWears);

    void onPurseDressUpSuccess(String msg);
}
