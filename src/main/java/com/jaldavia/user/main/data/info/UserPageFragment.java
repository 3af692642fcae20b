/*
 * Shows a user's profile page, either the signed-in user's own page or another user's, chosen by
 * the "uid" and "source" arguments that newInstance packs and onViewCreated reads. onViewCreated
 * asks the presenter for the profile, and also for the wallet or the follow state depending on
 * source. The presenter answers through the IHomeMeView callbacks showUserInfo, showGoldNum and
 * updateAttention. showUserInfo stores the profile, and refreshViews fills the header, shows or
 * hides controls by source and by whether the profile belongs to the signed-in user, and builds
 * the three-page pager once. Most click handlers and the more dialog read the stored profile, so
 * they depend on one having arrived.
 */
package com.jaldavia.user.main.data.info;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.core.service.SC;
import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.mobile_gm.gift.api.IGiftModuleSvr;
import com.jaldavia.mobile_gm.home.api.IHomeModuleSvr;
import com.jaldavia.mobile_gm.room.api.IRoomModulesSvr;
import com.jaldavia.mobile_gm.room.avroom.other.ButtonItemFactory;
import com.jaldavia.mobile_gm.ui.me.wallet.charge.ChargeAndWithDrawActivity;
import com.jaldavia.mobile_gm.ui.message.activity.AttentionListActivity;
import com.jaldavia.mobile_gm.ui.message.activity.FansListActivity;
import com.jaldavia.mobile_gm.ui.widget.HeadFrameView;
import com.jaldavia.mobile_gm.ui.widget.LevelView;
import com.jaldavia.mobile_gm.ui.widget.MarqueeTextView;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.MagicIndicator;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.ViewPagerHelper;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.jaldavia.mobile_gm.user.api.IUserModuleSvr;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.mobile_gm.utils.SessionHelper;
import com.jaldavia.mobile_gm.utils.UIHelper;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.ui.mvp.MVPBaseFragment;
import com.jaldavia.user.R;
import com.jaldavia.user.main.UserInfoActivity;
import com.jaldavia.user.main.data.glory.GloryFragment;
import com.jaldavia.user.main.data.moment.UserMomentsFragment;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.LimitClickUtils;
import com.pelridor.erban.libcommon.widget.ButtonItem;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.home.TabInfo;
import com.pelridor.xchat_core.im.friend.IIMFriendCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_core.user.bean.UserPhoto;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.ListUtils;
import com.pelridor.xchat_framework.util.util.BellToast;
import com.pelridor.xchat_framework.util.util.TimeUtils;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> 个人中心模块 </p>
 */
public class UserPageFragment extends MVPBaseFragment<IHomeMeView, HomeMePresenter> implements IHomeMeView {
    /**
     * Log tag used by newInstance.
     */
    public static final String TAG = UserPageFragment.class.getSimpleName();
    /**
     * Source value for the signed-in user's own page. It hides the back button and shows the coin
     * count, edit, more and shop controls, and onViewCreated also requests wallet info for it.
     */
    public static String ME_SOURCE = "me";
    /**
     * Source value for viewing a profile from elsewhere. Only with this value does onViewCreated
     * ask whether the user is followed.
     */
    public static String USER_INFO_SOURCE = "user_info";
    /**
     * Pager pages. The list stays null until the first refreshViews builds it, and PagerAdater
     * reads it by position.
     */
    private List<Fragment> fragments;
    /**
     * Last profile accepted by showUserInfo, whose uid always equals the uid field. It is null
     * until the first reply, and isSelf, refreshViews and several click handlers read it.
     */
    private UserInfo userInfo;
    /**
     * Read from the arguments in onViewCreated with "" as default, so it is never null after that.
     * isMeSource and isUserInfoSource call equals on it.
     */
    private String source;
    /**
     * Set by refreshAttention so that the next refreshViews only rewrites the follow and fan
     * counts. refreshViews clears it on that pass.
     */
    private boolean countsRefreshOnly;
    /**
     * Follow state last reported by updateAttention. onUserMeLlFollowClicked uses it to choose
     * between unfollow and follow.
     */
    private boolean isAttention = false;
    /**
     * Created lazily by getDialogManager; use that getter rather than this field.
     */
    private DialogManager dialogManager;
    private ClipboardManager clipboardManager;
    /**
     * Shared debouncer. Each handler passes its own view id with a 500 ms window, so fast repeats
     * on one button are dropped without blocking other buttons.
     */
    private final LimitClickUtils clickLimiter = new LimitClickUtils();
    /**
     * Uid of the profile this page shows, read from the arguments, default 0. showUserInfo drops
     * replies for any other uid.
     */
    private long uid;
    @BindView(R.id.home_iv_me_bg)
    ImageView homeIvMe;
    @BindView(R.id.home_iv_me_avatar)
    HeadFrameView homeIvMeAvatar;
    @BindView(R.id.home_tv_me_nick)
    MarqueeTextView homeTvMeNick;
    @BindView(R.id.home_iv_me_gender)
    ImageView homeIvMeGender;
    @BindView(R.id.home_iv_me_nice_num)
    ImageView homeIvMeNiceNum;
    @BindView(R.id.home_tv_me_id)
    TextView homeTvMeId;
    @BindView(R.id.home_tv_me_attentions)
    TextView tvHomeAttentions;
    @BindView(R.id.home_tv_me_fans)
    TextView tvHomeFans;
    @BindView(R.id.user_tv_liveness)
    TextView tvLiveNess;
    @BindView(R.id.coin_count)
    TextView tvCoinNum;
    @BindView(R.id.home_iv_me_medal)
    ImageView homeIvMeMedal;
    @BindView(R.id.home_iv_me_shop)
    TextView ivMeShop;
    @BindView(R.id.user_iv_back)
    ImageView userBack;
    @BindView(R.id.user_info_mi_magic)
    MagicIndicator userMiMagic;
    @BindView(R.id.user_info_vp_data_pager)
    ViewPager userVpDataPager;
    @BindView(R.id.user_iv_my_follow)
    ImageView userIvAttention;//关注按钮
    @BindView(R.id.user_report)
    ImageView userReport; //举报
    @BindView(R.id.user_more)
    ImageView tvMore;
    @BindView(R.id.home_tv_me_edit)
    ImageView tvInfoEdit;
    @BindView(R.id.user_iv_moment)
    ImageView ivMoment;

    @BindView(R.id.cl_room_layout)
    ConstraintLayout clRoomLayout;
    @BindView(R.id.user_ll_me_bottom)
    LinearLayout llMeBottom;
    @BindView(R.id.home_lv_me_level)
    LevelView levelView;

    /**
     * Builds a popup with the report entry first, then block or unblock. The block label reflects
     * the blacklist state when the dialog opens. It returns early without a profile, because the
     * report entry needs the avatar and the photo ids.
     */
    private void showMoreDialog() {
        if (userInfo == null) {
            return;
        }
        List<ButtonItem> buttonItems = new ArrayList<>();
        //黑名单
        int blackTips = CoreManager.getCore(IIMFriendCore.class).isUserInBlackList("" + getUid()) ? R.string.cancel_block : R.string.block;
        ButtonItem blackListItem = ButtonItemFactory.createItem(getString(blackTips), () -> toggleBlacklist());
        //举报
        ButtonItem reportItem = ButtonItemFactory.createUserReportItem(getContext(), getString(R.string.dialog_user_info_report_text), 1, getUid(), userInfo.getAvatar(), getPhotoIds(userInfo));
        buttonItems.add(reportItem);
        buttonItems.add(blackListItem);
        getDialogManager().showButtonPopupWithMessage(buttonItems, getString(R.string.cancel));
    }

    private boolean isMeSource() {
        // Depends on source having been set in onViewCreated.
        return source.equals(ME_SOURCE);
    }

    private boolean isUserInfoSource() {
        return source.equals(USER_INFO_SOURCE);
    }

    private long getUid() {
        return uid;
    }

    /**
     * Creates one tab per string in user_info_arrays, using the array index as the tab id.
     * Choosing tab i moves the pager to page i, and ViewPagerHelper.bind moves the indicator when
     * the user swipes. The array order therefore has to follow the page order in initViewPager:
     * info, moments, glory.
     */
    private void setupMagicIndicator() {
        String[] titlesArrays = getResources().getStringArray(R.array.user_info_arrays);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        List<TabInfo> data = new ArrayList<>();
        for (int i = 0; i < titlesArrays.length; i++) {
            data.add(new TabInfo(i, titlesArrays[i]));
        }
        MomentsIndicatorAdapter momentsIndicatorAdapter = new MomentsIndicatorAdapter(getContext(), data);
        momentsIndicatorAdapter.setNormalColor(R.color.color_333333);
        momentsIndicatorAdapter.setSelectedColor(R.color.color_333333);
        momentsIndicatorAdapter.setRightTopDrawableRes(-1);
        momentsIndicatorAdapter.setNormalSize(14);
        momentsIndicatorAdapter.setSelectedSize(16f);
        momentsIndicatorAdapter.setMarginStart(-20);
        momentsIndicatorAdapter.setNormalDrawableRes(R.drawable.tab_indicator_gradient);
        momentsIndicatorAdapter.setOnItemSelectListener(new MomentsIndicatorAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                userVpDataPager.setCurrentItem(position);
            }
        });
        commonNavigator.setAdapter(momentsIndicatorAdapter);
        userMiMagic.setNavigator(commonNavigator);
        ViewPagerHelper.bind(userMiMagic, userVpDataPager);
    }

    private boolean isSelf() {
        // Compares the loaded profile with the signed-in uid, so it returns false until a profile
        // arrives. It is separate from isMeSource, which only reflects the argument.
        return userInfo != null && userInfo.getUid() == CoreManager.getCore(IAuthCore.class).getCurrentUid();
    }

    /**
     * Packs the uid and source into arguments that onViewCreated reads back with defaults 0 and
     * "".
     */
    public static Fragment newInstance(long uid, String source) {
        L.info(TAG, "newInstance");
        Fragment fragment = new UserPageFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("uid", uid);
        bundle.putString("source", source);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Copies the displayed ID number from getErbanNo, not the internal uid. The clip label reuses
     * the success string. Without a loaded profile it only shows a failure toast.
     */
    private void copyUserId() {
        if (getActivity() == null) {
            return;
        }

        if (userInfo == null) {
            BellToast.show(getString(R.string.user_id_copy_failed));
            return;
        }

        ClipData mClipData = ClipData.newPlainText(getString(R.string.user_id_copy_success), String.valueOf(userInfo.getErbanNo()));
        clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(mClipData);
        BellToast.show(getString(R.string.user_id_copy_success));
    }

    private void initViewPager(UserInfo info) {
        // Builds the pages only while the list is null, so they are created from the first profile
        // only. A later profile does not change the glory page's description, birthday or region
        // arguments.
        if (fragments == null) {
            fragments = new ArrayList<>();
            Fragment userInfoFragment = new UserInfoFragment();
            Bundle arguments = new Bundle();
            arguments.putLong("uid", getUid());
            arguments.putString("source", source);
            userInfoFragment.setArguments(arguments);

            fragments.add(userInfoFragment);

            //相册-动态
            Bundle bundle = new Bundle();
            // The moments page receives only the uid, unlike the info page, which also gets
            // source.
            bundle.putLong("uid", getUid());
            Fragment userMomentsFragment = new UserMomentsFragment();
            userMomentsFragment.setArguments(bundle);
            fragments.add(userMomentsFragment);

            //荣耀
            Bundle gloryArguments = new Bundle();
            gloryArguments.putString("userDesc", info.getUserDesc());
            // Birth time formatted as a date such as 1995-03-08.
            gloryArguments.putString("birthStr", TimeUtils.formatTime(info.getBirth(), "yyyy-MM-dd"));
            gloryArguments.putString("region", info.getRegion());
            gloryArguments.putLong("uid", getUid());
            Fragment gloryFragment = new GloryFragment();
            gloryFragment.setArguments(gloryArguments);
            fragments.add(gloryFragment);
            PagerAdater pagerAdater = new PagerAdater(getChildFragmentManager());
            // The limit equals the page count, three, so every page stays alive while the user
            // swipes.
            userVpDataPager.setOffscreenPageLimit(fragments.size());
            userVpDataPager.setAdapter(pagerAdater);
        }
    }

    /**
     * Opens a confirmation whose text depends on whether the uid is blacklisted now. Only
     * onConfirm removes the uid from or adds it to the blacklist; cancel leaves it as it is.
     */
    private void toggleBlacklist() {
        if (CoreManager.getCore(IIMFriendCore.class).isUserInBlackList("" + getUid())) {
            getDialogManager().showTipWithCallback(getString(R.string.if_cancel_black_list), new DialogManager.OnDialogClickListener() {
                @Override
                public void onConfirm() {
                    CoreManager.getCore(IIMFriendCore.class).removeFromBlackList("" + getUid());
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            getDialogManager().showTipWithCallback(getString(R.string.pull_black_no_more_messages), new DialogManager.OnDialogClickListener() {
                @Override
                public void onConfirm() {
                    CoreManager.getCore(IIMFriendCore.class).addToBlackList("" + getUid());
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Requires userInfo to be non-null. showUserInfo sets it just before calling, and onResume
     * checks it first.
     */
    private void refreshViews() {
        // Counts-only pass after a follow change. It skips images, visibility changes and the
        // pager.
        if (countsRefreshOnly) {
            countsRefreshOnly = false;
            tvHomeAttentions.setText(String.valueOf(userInfo.getFollowNum()));
            tvHomeFans.setText(String.valueOf(userInfo.getFansNum()));
            return;
        }
        ImageLoadUtils.loadBackgroundImage(getContext(), userInfo.getAvatar(), homeIvMe);
        // Draws the avatar together with its headwear, passing both headwear URLs.
        homeIvMeAvatar.setAvatar(userInfo.getAvatar(), userInfo.getHeadwearVggUrl(), userInfo.getHeadwearUrl(), 5);
        homeTvMeNick.setText(userInfo.getNick());
        // Gender value 2 selects the alternate state of the gender icon.
        homeIvMeGender.setSelected(userInfo.getGender() == 2);
        homeIvMeNiceNum.setSelected(userInfo.isHasPretty());
        homeTvMeId.setText("ID：" + userInfo.getErbanNo());
        tvHomeAttentions.setText(String.valueOf(userInfo.getFollowNum()));
        tvHomeFans.setText(String.valueOf(userInfo.getFansNum()));
        tvLiveNess.setText(String.valueOf(userInfo.getVisitNum()));

        levelView.setExperLevel(userInfo.getExperLevel());
        levelView.setCharmLevel(userInfo.getCharmLevel());
        // The level view is hidden only when both levels are 0. For example, experience 3 with
        // charm 0 still shows it.
        if (userInfo.getExperLevel() == 0 && userInfo.getCharmLevel() == 0) {
            levelView.setVisibility(View.GONE);
        }

        // The medal image is shown and loaded only when a label URL exists; otherwise it is
        // hidden.
        if (!TextUtils.isEmpty(userInfo.getLabelUrl())) {
            homeIvMeMedal.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImage(getContext(), userInfo.getLabelUrl(), homeIvMeMedal);
        } else {
            homeIvMeMedal.setVisibility(View.GONE);
        }
        // Own-page controls follow the source argument, not the loaded uid.
        if (isMeSource()) {
            userBack.setVisibility(View.GONE);
            tvMore.setVisibility(View.VISIBLE);
            tvCoinNum.setVisibility(View.VISIBLE);
            tvInfoEdit.setVisibility(View.VISIBLE);
            ivMeShop.setVisibility(View.VISIBLE);
        } else {
            userBack.setVisibility(View.VISIBLE);
            tvMore.setVisibility(View.GONE);
            tvCoinNum.setVisibility(View.GONE);
            tvInfoEdit.setVisibility(View.GONE);
            ivMeShop.setVisibility(View.GONE);
        }
        // These controls follow the loaded uid instead. A "user_info" page opened on the signed-in
        // uid shows the back button but hides the room entry, bottom bar and report button.
        if (isSelf()) {
            ivMoment.setVisibility(View.VISIBLE);
            clRoomLayout.setVisibility(View.GONE);
            llMeBottom.setVisibility(View.GONE);
            userReport.setVisibility(View.GONE);
        } else {
            ivMoment.setVisibility(View.GONE);
            clRoomLayout.setVisibility(View.VISIBLE);
            llMeBottom.setVisibility(View.VISIBLE);
            userReport.setVisibility(View.VISIBLE);
        }
        // Builds the pager on the first full pass; later passes leave it as it is.
        initViewPager(userInfo);
    }

    @Override
    public void refreshAttention() {
        // The flag must be set before the request, so the reply updates only the counts.
        countsRefreshOnly = true;
        presenter.requestUserInfo(getUid());
    }

    @Override
    public void bindViews() {
        ButterKnife.bind(this, rootView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_me_new;
    }

    @Override
    public void initView() {
        setupMagicIndicator();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void releaseResources() {

    }

    @Override
    protected HomeMePresenter createPresenter() {
        return new HomeMePresenter();
    }

    @Override
    public void showUserInfo(UserInfo info) {
        // Ignores profiles for another uid, so a stray reply never replaces this page's user.
        if (uid != info.getUid()) {
            return;
        }
        this.userInfo = info;
        // Clears the medal flag that onResume checks before redrawing.
        presenter.setIsMedalWear(false);
        refreshViews();
    }

    /**
     * Creates the dialog manager on first use with this fragment's context. A touch outside the
     * dialog does not dismiss it.
     */
    public DialogManager getDialogManager() {
        if (dialogManager == null) {
            dialogManager = new DialogManager(getContext());
            dialogManager.setCanceledOnTouchOutside(false);
        }
        return dialogManager;
    }

    @Override
    public void updateAttention(long followUid, boolean followed) {
        // Reacts only to follow changes for this page's uid. It stores the state and swaps the
        // follow icon.
        if (followUid == getUid()) {
            this.isAttention = followed;
            if (followed) {
                userIvAttention.setImageResource(R.drawable.user_btn_info_is_attention);
            } else {
                userIvAttention.setImageResource(R.drawable.user_btn_info_attention);
            }
        }
    }

    /**
     * Joins the ids of the private photos with commas. For example, pids 11, 12 and 13 give
     * "11,12,13". It returns "" when info is null or the list is empty.
     */
    public String getPhotoIds(UserInfo info) {
        if (info == null) {
            return "";
        }
        StringBuilder photoBuilder = new StringBuilder();
        RealmList<UserPhoto> list = info.getPrivatePhoto();
        if (!ListUtils.isEmpty(list)) {
            for (int x = 0; x < list.size(); x++) {
                photoBuilder.append(list.get(x).getPid());
                // A comma goes after every id except the last one.
                if (x != list.size() - 1) {
                    photoBuilder.append(",");
                }
            }

            String pids = photoBuilder.toString();
            L.errorMessage("举报相册:" + pids);
            return pids;
        }
        return "";
    }

    @OnClick
    public void onCoinCountClicked() {
        if (clickLimiter.isFastClick(R.id.coin_count, 500)) {
            return;
        }
        // Opens the wallet screen after the 500 ms debounce.
        ChargeAndWithDrawActivity.start(getContext(), "钱包");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Requests the profile again each time the fragment becomes visible; hiding it requests
        // nothing.
        if (!hidden) {
            presenter.requestUserInfo(getUid());
        }
    }

    @OnClick
    public void onHomeFlMeAvatarClicked() {//打开用户页
        if (clickLimiter.isFastClick(R.id.home_iv_me_avatar, 500)) {
            return;
        }
        // Opens the profile page only when the host is not UserInfoActivity and the page is not
        // the "me" page.
        if (!(getActivity() instanceof UserInfoActivity
        ) && !isMeSource()) {
            SC.get(IUserModuleSvr.class).openUserInfo(getContext(), getUid());
        }
    }

    @OnClick
    public void onHomeIvMeCopyClicked() {
        if (clickLimiter.isFastClick(R.id.ll_copy_layout, 500)) {
            return;
        }
        copyUserId();
    }

    @OnClick
    public void onHomeIvMeEditClicked() {
        // The edit icon is hidden on pages whose source is not "me", so clicks there are ignored.
        if (tvInfoEdit.getVisibility() == View.GONE) {
            return;
        }
        if (clickLimiter.isFastClick(R.id.user_info_layout, 500)) {
            return;
        }
        UIHelper.openEditUserInfo(getContext(), getUid());
    }

    @OnClick
    public void onHomeMeLlAttentionClicked() {
        if (clickLimiter.isFastClick(R.id.home_me_ll_attention, 500)) {
            return;
        }
        // Opens the list only when the loaded profile is the signed-in user's, and passes that
        // uid.
        if (isSelf()) {  //指定查看Uid对象的关注列表。
            Intent intent = new Intent(getActivity(), AttentionListActivity.class);
            intent.putExtra("uid", uid);
            startActivity(intent);
        }
    }

    @OnClick
    public void onHomeMeLlFansClicked() {
        if (clickLimiter.isFastClick(R.id.home_me_ll_fans, 500)) {
            return;
        }
        // Same rule as the attention list: it works only on the signed-in user's profile.
        if (isSelf()) {  //指定查看Uid对象的粉丝列表。
            startActivity(new Intent(getActivity(), FansListActivity.class).putExtra("uid", uid));
        }
    }

    @OnClick
    public void onHomeMeShopClicked() {
        if (clickLimiter.isFastClick(R.id.home_iv_me_shop, 500)) {
            return;
        }
        // Opens the gift shop with true and 0L.
        SC.get(IGiftModuleSvr.class).openGiftShop(getContext(), true, 0L);
    }

    @OnClick
    public void onMoreClicked() {
        if (clickLimiter.isFastClick(R.id.user_more, 500)) {
            return;
        }
        // Opens the settings sheet through the fragment manager.
        new SettingFragment().show(getFragmentManager(), SettingFragment.class.getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Does nothing until a profile has loaded.
        if (userInfo != null) {
            // Requests the profile again when the stored uid is 0 or less and the medal flag is
            // set. Otherwise it redraws from the stored profile without a network call.
            if (userInfo.getUid() <= 0 && presenter.getIsMedalWear()) {
                presenter.requestUserInfo(getUid());
            } else {
                refreshViews();
            }
        }
    }

    @OnClick
    public void onUserBackClicked() {
        if (clickLimiter.isFastClick(R.id.user_iv_back, 500)) {
            return;
        }
        // Finishes the host activity, which closes this page.
        getActivity().finish();
    }

    @OnClick
    public void onUserIvFindHeClicked() {
        if (clickLimiter.isFastClick(R.id.tv_enter_his_room, 500)) {
            return;
        }
        // Needs a loaded profile for the nickname passed along with the uid.
        CoreManager.getCore(IUserService.class).getMgr().followIntoRoom(getUid(), userInfo.getNick());
    }

    @OnClick
    public void onUserIvIntoRoomClicked() {
        if (clickLimiter.isFastClick(R.id.tv_enter_room, 500)) {
            return;
        }
        // The welcome text is formatted with the signed-in user's nickname first and the viewed
        // user's nickname second.
        String name = CoreManager.getCore(IUserService.class).getProfile().getUserInfo().getNick();
        String message = String.format(getString(R.string.welcome_go_room_with_who), name, userInfo.getNick());
        // Enters the room keyed by the viewed uid.
        SC.get(IRoomModulesSvr.class).enterRoom(getContext(), getUid(), message);
    }

    @OnClick
    public void onUserLlMeMsgClicked() {
        if (clickLimiter.isFastClick(R.id.user_iv_my_msg, 500)) {
            return;
        }
        // Opens a one-to-one chat keyed by the uid as a string.
        SessionHelper.startP2PSession(getContext(), "" + getUid());
    }

    @OnClick
    public void onUserMeLlFollowClicked() {
        if (clickLimiter.isFastClick(R.id.user_iv_my_follow, 500)) {
            return;
        }
        // Sends unfollow or follow depending on isAttention. The stored state changes only when
        // the presenter calls updateAttention.
        if (isAttention) {
            presenter.cancelAttention(getUid());
        } else {
            presenter.praise(getUid());
        }
    }

    @OnClick
    public void onUserMomentClicked() {
        // Opens the publish screen for a new moment.
        SC.get(IHomeModuleSvr.class).openPublish(getContext());
    }

    @OnClick
    public void onUserTvMoreEditClicked() {
        if (clickLimiter.isFastClick(R.id.user_report, 500)) {
            return;
        }
        // The report button opens the block and report dialog.
        showMoreDialog();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments must be read before any request, because isMeSource and isUserInfoSource
        // need a non-null source.
        source = getArguments().getString("source", "");
        uid = getArguments().getLong("uid", 0);
        // The profile is always requested. The wallet and follow-state requests depend on the
        // source value.
        presenter.requestUserInfo(getUid());  //发起个人详细消息资料请求
        if (isMeSource()) { //是自己
            presenter.requestWalletInfo();
        }
        if (isUserInfoSource()) {
            presenter.checkAttention(getUid()); //查询是否关注该用户
        }
    }

    @Override
    public void showGoldNum(double goldNum) {
        // Shows the raw double text, so 12 gold appears as "12.0".
        tvCoinNum.setText(String.valueOf(goldNum));
    }

    /**
     * Serves the shared fragments list by position. It is created only after initViewPager fills
     * that list, so getCount and getItem never see null.
     */
    public class PagerAdater extends FragmentPagerAdapter {

        public PagerAdater(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
