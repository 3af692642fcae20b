package com.jaldavia.mobile_gm.ui.message.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.base.ImageIndicatorAdapter;
import com.jaldavia.mobile_gm.base.fragment.BaseLazyFragment;
import com.jaldavia.mobile_gm.ui.search.SearchActivity;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.MagicIndicator;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.ViewPagerHelper;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.UserEvent;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.recent.RecentContactsCallback;
import com.netease.nim.uikit.recent.RecentContactsFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.home.TabInfo;
import com.pelridor.xchat_core.im.custom.bean.IMCustomAttachment;
import com.pelridor.xchat_core.im.custom.bean.NoticeAttachment;
import com.pelridor.xchat_core.im.message.IIMMessageCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.event.ImEvent;
import com.pelridor.xchat_framework.thirdsdk.umeng.UmengEventId;
import com.pelridor.xchat_framework.util.util.BellToast;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function: 聊天列表
 */
public class MsgFragment extends BaseLazyFragment implements RecentContactsCallback {

    private ViewPager viewPager;
    private MagicIndicator indicator;
    private final List<Fragment> fragments = new ArrayList<>();
    private RecentContactsFragment recentContactsFragment;
    private ImageView searchIcon;
    private ImageView cleanIcon;

    private void initIndicator() {
        List<TabInfo> tabInfoList = new ArrayList<>();
        tabInfoList.add(new TabInfo(0, getString(R.string.main_msg)));
        tabInfoList.add(new TabInfo(1, getString(R.string.home_friend)));
        tabInfoList.add(new TabInfo(2, getString(R.string.home_follow)));
        tabInfoList.add(new TabInfo(3, getString(R.string.home_fans)));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        ImageIndicatorAdapter indicatorAdapter = new ImageIndicatorAdapter(getContext(), tabInfoList);
        indicatorAdapter.setTextSize(18);
        indicatorAdapter.setIndicatorDrawable(R.drawable.tab_indicator_gradient);
        indicatorAdapter.setIndicatorHeight(4.0F);
        indicatorAdapter.setIndicatorWidth(10.0F);
        indicatorAdapter.setTopMargin(2.0F);
        indicatorAdapter.setOnItemSelectListener(new ImageIndicatorAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                L.info("MsgFragment", "onItemSelect: position = " + position);
                viewPager.setCurrentItem(position, false);
            }
        });
        commonNavigator.setAdapter(indicatorAdapter);
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    protected void initPager() {
        initIndicator();

        recentContactsFragment = new RecentContactsFragment();
        FriendListFragment friendFragment = new FriendListFragment();
        AttentionFragment attenFragment = new AttentionFragment();
        FansListFragment fansFragment = new FansListFragment();
        recentContactsFragment.setCallback(this);
        fragments.add(recentContactsFragment);
        fragments.add(friendFragment);
        fragments.add(attenFragment);
        fragments.add(fansFragment);

        PagerAdater adater = new PagerAdater(getActivity().getSupportFragmentManager());
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adater);
    }

    @Override
    public String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment) {
        String msg = null;
        if (attachment instanceof IMCustomAttachment) {
            IMCustomAttachment imCustomAttachment = (IMCustomAttachment) attachment;
            if (imCustomAttachment.getFirst() == 6) {
                msg = getString(R.string.home_msg_online_tips);
            } else if (imCustomAttachment.getFirst() == 3) {
                msg = getString(R.string.home_msg_gift);
            } else if (imCustomAttachment.getFirst() == 10) {
                msg = ((NoticeAttachment) attachment).getTitle();
            } else if (imCustomAttachment.getFirst() == 20) {
                msg = getString(R.string.home_msg_room_invite);
            }
        } else if (attachment instanceof AudioAttachment) {
            msg = getString(R.string.home_msg_voice);
        }
        return msg;
    }

    @Override
    public String getDigestOfTipMsg(RecentContact recent) {
        return null;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_msg_new;
    }

    @Override
    public void initiate() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.im_iv_msg_clean) {
            CoreManager.getCore(IIMMessageCore.class).clearAllUnreadMsg();
            BellToast.show(getString(R.string.home_msg_deleted));
        } else if (id == R.id.im_iv_msg_search) {
            MobclickAgent.onEvent(getActivity(), UmengEventId.getHomeSearchClickEventId());
            SearchActivity.start(getActivity());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoreUtils.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentUserInfoUpdate(UserEvent.OnGetUserInfoSuccess event) {
        if (event.getUserInfo().getUid() == CoreManager.getCore(IUserService.class).getProfile().getUserInfo().getUid() && recentContactsFragment != null) {
            recentContactsFragment.requestMessages(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CoreUtils.unregister(this);
    }

    @Override
    public void onFindViews() {
        indicator = (MagicIndicator) mView.findViewById(R.id.home_mi_msg_indicator);
        viewPager = (ViewPager) mView.findViewById(R.id.vp_container);
        searchIcon = (ImageView) mView.findViewById(R.id.im_iv_msg_search);
        cleanIcon = (ImageView) mView.findViewById(R.id.im_iv_msg_clean);
        searchIcon.setOnClickListener(this);
        cleanIcon.setOnClickListener(this);
    }

    @Override
    public void onRecentContactsLoaded() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImLoginSuccess(ImEvent.OnImLoginSuccess event) {
        if (recentContactsFragment != null) {
            recentContactsFragment.requestMessages(true);
        }
    }

    @Override
    public void onItemClick(RecentContact recent) {
        if ("500002".equals(recent.getContactId())) {
            CommonConstant.openMessages(getContext());
            NIMClient.getService(MsgService.class).clearUnreadCount(recent.getFromAccount(), recent.getSessionType());
            CoreManager.getCore(IIMMessageCore.class).queryUnreadMsg();
            return;
        }
        if (recent.getSessionType() == SessionTypeEnum.Team) {
            NimUIKit.startTeamSession(getActivity(), recent.getContactId());
        } else if (recent.getSessionType() == SessionTypeEnum.P2P) {
            NimUIKit.startP2PSession(getActivity(), recent.getContactId());
        }
    }

    @Override
    public void onUnreadCountChange(int unreadCount) {

    }

    @Override
    public void onSetListener() {

    }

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
