/*
 * ButterKnife binding for RoomRankActivity. The constructor looks up each annotated view in the
 * source view, writes it into the activity's fields, and attaches a debounced click listener that
 * calls onCloseClicked. unbind reverses this: it nulls every field and detaches the click
 * listener. It may be called at most once, so a binding instance is single-use.
 */
package com.jaldavia.room.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.mobile_gm.ui.common.widget.CircleImageView;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.MagicIndicator;
import com.jaldavia.room.R;

public class RoomRankActivity_ViewBinding implements Unbinder {
    /**
     * This is non-null from construction until unbind; the null check in unbind relies on it.
     */
    private RoomRankActivity target;

    /**
     * The close view is kept so that unbind can remove its listener.
     */
    private View closeView;

    @UiThread
    public RoomRankActivity_ViewBinding(final RoomRankActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails immediately if the id is missing or the view has the wrong
        // type; the quoted string names the field in that failure message.
        target.roomIndicator = Utils.findRequiredViewAsType(source, R.id.room_mi_top_indicator, "field 'roomIndicator'", MagicIndicator.class);
        target.roomRankPager = Utils.findRequiredViewAsType(source, R.id.room_vp_rank_pager, "field 'roomRankPager'", ViewPager.class);
        // This view is bound as a plain View, so no type check is applied.
        target.roomRankHeadBg = Utils.findRequiredView(source, R.id.room_view_rank_head_bg, "field 'roomRankHeadBg'");
        target.roomIvRankMeAvatar = Utils.findRequiredViewAsType(source, R.id.room_iv_rank_me_avatar, "field 'roomIvRankMeAvatar'", CircleImageView.class);
        target.roomTvRankMeNick = Utils.findRequiredViewAsType(source, R.id.room_tv_rank_me_nick, "field 'roomTvRankMeNick'", TextView.class);
        target.roomTvRankMeNo = Utils.findRequiredViewAsType(source, R.id.room_tv_rank_me_no, "field 'roomTvRankMeNo'", TextView.class);
        target.roomTvRankType = Utils.findRequiredViewAsType(source, R.id.room_tv_rank_type, "field 'roomTvRankType'", TextView.class);
        target.roomIvRankType = Utils.findRequiredViewAsType(source, R.id.room_iv_rank_type, "field 'roomIvRankType'", ImageView.class);
        target.roomTvRankValue = Utils.findRequiredViewAsType(source, R.id.room_tv_rank_value, "field 'roomTvRankValue'", TextView.class);
        target.roomRankMeBg = Utils.findRequiredViewAsType(source, R.id.room_rl_rank_me_bg, "field 'roomRankMeBg'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.room_iv_rank_close, "method 'onCloseClicked'");
        closeView = view;
        // The debouncing listener ignores a click that arrives while an earlier click is still
        // being handled, so a double tap calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomRankActivity target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind fails fast even if clearing is
        // interrupted.
        this.target = null;

        target.roomIndicator = null;
        target.roomRankPager = null;
        target.roomRankHeadBg = null;
        target.roomIvRankMeAvatar = null;
        target.roomTvRankMeNick = null;
        target.roomTvRankMeNo = null;
        target.roomTvRankType = null;
        target.roomIvRankType = null;
        target.roomTvRankValue = null;
        target.roomRankMeBg = null;

        // Removing the listener drops the reference to the activity that the anonymous listener
        // captured.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
