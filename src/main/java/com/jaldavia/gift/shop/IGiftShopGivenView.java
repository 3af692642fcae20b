/*
 * Callbacks for a gift-sending page: send outcomes arrive as ServiceResult objects, and attention
 * data comes with an int type.
 */
package com.jaldavia.gift.shop;

import com.pelridor.xchat_core.user.bean.AttentionInfo;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.List;

/**
 * 赠送礼物页面
 *
 */
public interface IGiftShopGivenView {

    void onSendSuccess(ServiceResult sendGiftResult);

    void onSendFailure(ServiceResult sendGiftResult);

    void showAttentionList(List<AttentionInfo> data, int type);
}
