/*
 * View callbacks for the user card. The gift wall and follow-state calls carry a uid, so the
 * dialog can drop results that belong to other users.
 */
package com.jaldavia.user.info;

import com.jaldavia.service.api.user.bean.GloryBean;
import com.pelridor.xchat_core.user.bean.UserInfo;

public interface IUserInfoDialogView {

    /**
     * 展示礼物墙
     */
    void showGiftWall(GloryBean bean, long uid);

    void showUserInfo(UserInfo info);

    void setAttentionState(long uid, boolean isAttention);
}
