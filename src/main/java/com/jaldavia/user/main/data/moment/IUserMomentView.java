/*
 * Callbacks the presenter uses to show moment lists, redraw one row, update likes or reload
 * everything.
 */
package com.jaldavia.user.main.data.moment;

import com.jaldavia.service.api.home.bean.MomentBean;

import java.util.List;

public interface IUserMomentView {
    void refreshItem(int count);
    void showMoments(List<MomentBean> data);
    void updateMomentLike(int dynamicId, boolean likeFlag, int likes);
    void refresh();
}
