/*
 * Binds the views of a user profile layout to fields of UserPageFragment and routes fifteen clicks
 * to its handler methods, under ButterKnife's Unbinder contract. The constructor looks up each
 * view in the given root by resource id, casts it to the field's declared type and stores it on
 * the target. Views that carry a handler also get a debounced click listener and are kept in this
 * class's own fields. unbind() may run once; it clears the target's view fields and every
 * listener, so the views no longer reach the fragment.
 */
package com.jaldavia.user.main.data.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.mobile_gm.ui.widget.HeadFrameView;
import com.jaldavia.mobile_gm.ui.widget.LevelView;
import com.jaldavia.mobile_gm.ui.widget.MarqueeTextView;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.MagicIndicator;
import com.jaldavia.user.R;

public class UserPageFragment_ViewBinding implements Unbinder {
	/**
	 * The fragment whose fields get filled; unbind() sets it to null, which is how a second
	 * unbind() call is detected.
	 */
	private UserPageFragment target;

	/**
	 * Views that got a click listener, kept so unbind() can detach each one; a field-only view
	 * such as tvInfoEdit is not kept here because it has nothing to detach.
	 */
	private View viewHomeIvMeAvatar;
	private View viewUserMore;
	private View viewUserIvMoment;
	private View viewHomeIvMeShop;
	private View viewCoinCount;
	private View viewUserIvMyFollow;
	private View viewUserReport;
	private View viewUserIvBack;
	private View viewUserInfoLayout;
	private View viewLlCopyLayout;
	private View viewTvEnterRoom;
	private View viewTvEnterHisRoom;
	private View viewHomeMeLlAttention;
	private View viewHomeMeLlFans;
	private View viewUserIvMyMsg;

	/**
	 * Must run on the main thread, with source being the inflated root view. Any id missing from
	 * the layout makes the lookup throw, and the quoted description names the field or method that
	 * needed it, so a layout that drops one of these ids fails here rather than later with a null
	 * field.
	 */
	@UiThread
	public UserPageFragment_ViewBinding(final UserPageFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType both finds and casts, so a view whose class is not ImageView
		// fails at this point instead of at first use.
		target.homeIvMe = Utils.findRequiredViewAsType(source, R.id.home_iv_me_bg, "field 'homeIvMe'", ImageView.class);
		// Reused holder for views that need both a field and a listener: the same view is cast
		// into the field and also kept for unbinding.
		View view;
		view = Utils.findRequiredView(source, R.id.home_iv_me_avatar, "field 'homeIvMeAvatar' and method 'onHomeFlMeAvatarClicked'");
		target.homeIvMeAvatar = Utils.castView(view, R.id.home_iv_me_avatar, "field 'homeIvMeAvatar'", HeadFrameView.class);
		viewHomeIvMeAvatar = view;
		// DebouncingOnClickListener drops repeat clicks that land before the main thread
		// re-enables clicking, so a rapid double tap calls the handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// The anonymous listener reaches the fragment through the final target parameter,
				// which is why unbind() must remove each listener and not only null the fields.
				target.onHomeFlMeAvatarClicked();
			}
		});
		target.homeTvMeNick = Utils.findRequiredViewAsType(source, R.id.home_tv_me_nick, "field 'homeTvMeNick'", MarqueeTextView.class);
		target.homeIvMeGender = Utils.findRequiredViewAsType(source, R.id.home_iv_me_gender, "field 'homeIvMeGender'", ImageView.class);
		target.homeIvMeNiceNum = Utils.findRequiredViewAsType(source, R.id.home_iv_me_nice_num, "field 'homeIvMeNiceNum'", ImageView.class);
		target.homeTvMeId = Utils.findRequiredViewAsType(source, R.id.home_tv_me_id, "field 'homeTvMeId'", TextView.class);
		target.tvHomeAttentions = Utils.findRequiredViewAsType(source, R.id.home_tv_me_attentions, "field 'tvHomeAttentions'", TextView.class);
		target.tvHomeFans = Utils.findRequiredViewAsType(source, R.id.home_tv_me_fans, "field 'tvHomeFans'", TextView.class);
		target.tvLiveNess = Utils.findRequiredViewAsType(source, R.id.user_tv_liveness, "field 'tvLiveNess'", TextView.class);
		// The description names both the field and the handler, so a lookup error points at
		// whichever binding needs this id.
		view = Utils.findRequiredView(source, R.id.user_more, "field 'tvMore' and method 'onMoreClicked'");
		target.tvMore = Utils.castView(view, R.id.user_more, "field 'tvMore'", ImageView.class);
		viewUserMore = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onMoreClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.user_iv_moment, "field 'ivMoment' and method 'onUserMomentClicked'");
		target.ivMoment = Utils.castView(view, R.id.user_iv_moment, "field 'ivMoment'", ImageView.class);
		viewUserIvMoment = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onUserMomentClicked();
			}
		});
		// Bound as a field only; this class routes none of its clicks.
		target.tvInfoEdit = Utils.findRequiredViewAsType(source, R.id.home_tv_me_edit, "field 'tvInfoEdit'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.home_iv_me_shop, "field 'ivMeShop' and method 'onHomeMeShopClicked'");
		target.ivMeShop = Utils.castView(view, R.id.home_iv_me_shop, "field 'ivMeShop'", TextView.class);
		viewHomeIvMeShop = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onHomeMeShopClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.coin_count, "field 'tvCoinNum' and method 'onCoinCountClicked'");
		target.tvCoinNum = Utils.castView(view, R.id.coin_count, "field 'tvCoinNum'", TextView.class);
		viewCoinCount = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onCoinCountClicked();
			}
		});
		// Display-only views: each is looked up and cast, with no listener attached.
		target.clRoomLayout = Utils.findRequiredViewAsType(source, R.id.cl_room_layout, "field 'clRoomLayout'", ConstraintLayout.class);
		target.levelView = Utils.findRequiredViewAsType(source, R.id.home_lv_me_level, "field 'levelView'", LevelView.class);
		target.userMiMagic = Utils.findRequiredViewAsType(source, R.id.user_info_mi_magic, "field 'userMiMagic'", MagicIndicator.class);
		target.userVpDataPager = Utils.findRequiredViewAsType(source, R.id.user_info_vp_data_pager, "field 'userVpDataPager'", ViewPager.class);
		target.llMeBottom = Utils.findRequiredViewAsType(source, R.id.user_ll_me_bottom, "field 'llMeBottom'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.user_iv_my_follow, "field 'userIvAttention' and method 'onUserMeLlFollowClicked'");
		target.userIvAttention = Utils.castView(view, R.id.user_iv_my_follow, "field 'userIvAttention'", ImageView.class);
		viewUserIvMyFollow = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onUserMeLlFollowClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.user_report, "field 'userReport' and method 'onUserTvMoreEditClicked'");
		target.userReport = Utils.castView(view, R.id.user_report, "field 'userReport'", ImageView.class);
		viewUserReport = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onUserTvMoreEditClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.user_iv_back, "field 'userBack' and method 'onUserBackClicked'");
		target.userBack = Utils.castView(view, R.id.user_iv_back, "field 'userBack'", ImageView.class);
		viewUserIvBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onUserBackClicked();
			}
		});
		target.homeIvMeMedal = Utils.findRequiredViewAsType(source, R.id.home_iv_me_medal, "field 'homeIvMeMedal'", ImageView.class);
		// From here on the views carry only click handlers and nothing is stored on the fragment,
		// so the sole references to them are this class's fields.
		view = Utils.findRequiredView(source, R.id.user_info_layout, "method 'onHomeIvMeEditClicked'");
		viewUserInfoLayout = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onHomeIvMeEditClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_copy_layout, "method 'onHomeIvMeCopyClicked'");
		viewLlCopyLayout = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onHomeIvMeCopyClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_enter_room, "method 'onUserIvIntoRoomClicked'");
		viewTvEnterRoom = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onUserIvIntoRoomClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_enter_his_room, "method 'onUserIvFindHeClicked'");
		viewTvEnterHisRoom = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onUserIvFindHeClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.home_me_ll_attention, "method 'onHomeMeLlAttentionClicked'");
		viewHomeMeLlAttention = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onHomeMeLlAttentionClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.home_me_ll_fans, "method 'onHomeMeLlFansClicked'");
		viewHomeMeLlFans = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onHomeMeLlFansClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.user_iv_my_msg, "method 'onUserLlMeMsgClicked'");
		viewUserIvMyMsg = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onUserLlMeMsgClicked();
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		UserPageFragment target = this.target;
		// A second call ends here because the first one already nulled this.target.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Cleared before the fields, so this binding itself stops referencing the fragment.
		this.target = null;

		// Nulls every field the constructor set, including those that also got a listener, so the
		// fragment drops its view references once its view hierarchy is gone.
		target.homeIvMe = null;
		target.homeIvMeAvatar = null;
		target.homeTvMeNick = null;
		target.homeIvMeGender = null;
		target.homeIvMeNiceNum = null;
		target.homeTvMeId = null;
		target.tvHomeAttentions = null;
		target.tvHomeFans = null;
		target.tvLiveNess = null;
		target.tvMore = null;
		target.ivMoment = null;
		target.tvInfoEdit = null;
		target.ivMeShop = null;
		target.tvCoinNum = null;
		target.clRoomLayout = null;
		target.levelView = null;
		target.userMiMagic = null;
		target.userVpDataPager = null;
		target.llMeBottom = null;
		target.userIvAttention = null;
		target.userReport = null;
		target.userBack = null;
		target.homeIvMeMedal = null;

		// Each listener is detached before its stored view is dropped; the listener captures the
		// fragment, so a view outliving this binding would otherwise still call into it.
		viewHomeIvMeAvatar.setOnClickListener(null);
		viewHomeIvMeAvatar = null;
		viewUserMore.setOnClickListener(null);
		viewUserMore = null;
		viewUserIvMoment.setOnClickListener(null);
		viewUserIvMoment = null;
		viewHomeIvMeShop.setOnClickListener(null);
		viewHomeIvMeShop = null;
		viewCoinCount.setOnClickListener(null);
		viewCoinCount = null;
		viewUserIvMyFollow.setOnClickListener(null);
		viewUserIvMyFollow = null;
		viewUserReport.setOnClickListener(null);
		viewUserReport = null;
		viewUserIvBack.setOnClickListener(null);
		viewUserIvBack = null;
		viewUserInfoLayout.setOnClickListener(null);
		viewUserInfoLayout = null;
		viewLlCopyLayout.setOnClickListener(null);
		viewLlCopyLayout = null;
		viewTvEnterRoom.setOnClickListener(null);
		viewTvEnterRoom = null;
		viewTvEnterHisRoom.setOnClickListener(null);
		viewTvEnterHisRoom = null;
		viewHomeMeLlAttention.setOnClickListener(null);
		viewHomeMeLlAttention = null;
		viewHomeMeLlFans.setOnClickListener(null);
		viewHomeMeLlFans = null;
		viewUserIvMyMsg.setOnClickListener(null);
		viewUserIvMyMsg = null;

	}
}
