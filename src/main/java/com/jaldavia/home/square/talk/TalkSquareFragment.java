/*
 * Shows a lobby chat screen with a pinned headline banner, a scrolling list of chat and gift
 * messages, and an input with a send button. The presenter requests history in onCreate and calls
 * back into the view methods. showLobbyChat fills the banner and seeds the list, and showHomeTalk
 * appends live messages to the shared talkList that the adapter reads. Scroll callbacks cache the
 * last visible row, and that cached value decides whether a new message auto-scrolls or raises the
 * unread counter in the bottom tip. A keyboard listener shifts the root view up and back down
 * while the host is HomeSquareActivity.
 */
package com.jaldavia.home.square.talk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.home.R;
import com.jaldavia.home.R2;
import com.jaldavia.home.square.HomeSquareActivity;
import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.base.WrapContentLLManager;
import com.jaldavia.mobile_gm.ui.common.widget.CircleImageView;
import com.jaldavia.mobile_gm.ui.decoration.SpacesItemDecoration;
import com.jaldavia.mobile_gm.ui.widget.LevelView;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.mobile_gm.utils.KeyboardHelper;
import com.jaldavia.service.api.home.HomeRoomContant;
import com.jaldavia.service.api.home.bean.HomeTalkInfo;
import com.jaldavia.service.api.home.bean.LobbyChatInfo;
import com.jaldavia.ui.mvp.MVPBaseFragment;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.util.ImeUtil;
import com.dalvenix.core.util.LimitClickUtils;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.pay.IPayCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.ChatUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TalkSquareFragment extends MVPBaseFragment<IHomeTalkView, TalkSquarePresenter> implements
        IHomeTalkView {
    @BindView(R2.id.home_ll_square_root)
    ConstraintLayout mRootView;
    @BindView(R2.id.home_tv_square_tip)
    TextView mTvBottomTip;
    @BindView(R2.id.home_iv_square_top)
    CircleImageView homeIvSquareTop;
    @BindView(R2.id.home_tv_square_top_nick)
    TextView homeTvSquareTopNick;
    @BindView(R2.id.home_tv_square_top_content)
    TextView homeTvSquareTopContent;
    @BindView(R2.id.home_tv_square_top_price)
    TextView homeTvSquareTopPrice;
    @BindView(R2.id.home_rv_talk_square)
    RecyclerView homeRvTalkSquare;
    @BindView(R2.id.home_et_square_input)
    EditText homeEtSquareInput;
    @BindView(R2.id.home_btn_square_send)
    TextView homeTvSquareSend;
    @BindView(R2.id.home_lv_square_top_level)
    LevelView homeTvSquareLevel;
    @BindView(R2.id.home_rl_square_top)
    RelativeLayout homeRlSquareTop;
    @BindView(R2.id.home_ll_square_top)
    LinearLayout homeLlSquareTop;
    /**
     * Created together with the adapter on the first showSquareList call. It is null before that,
     * and findLastVisiblePosition then returns 0.
     */
    private WrapContentLLManager layoutManager;
    private final LimitClickUtils clickLimiter = new LimitClickUtils();

    /**
     * Uid of the banner user. It stays 0 until showSquareTop receives a banner, and the banner tap
     * opens a profile only when it is positive.
     */
    private long topUid;
    private final KeyboardHelper keyboardHelper = new KeyboardHelper();
    private SquareAdapter squareAdapter;
    /**
     * Handed to the adapter by reference, so rows change by editing this list and then calling
     * notifyDataSetChanged. Live messages are appended at the end, which is the bottom row.
     */
    private final List<HomeTalkInfo> talkList = new ArrayList<>();
    /**
     * Written only by findLastVisiblePosition. showHomeTalk reads this cached value, so it
     * reflects the most recent scroll event.
     */
    private int lastVisiblePosition = 0;
    /**
     * Number shown in the bottom tip for messages from others that arrived while the end was out
     * of view. It is reset to 0 when the end is reached.
     */
    private int unreadCount = 0;

    private int findLastVisiblePosition() {
        if (layoutManager == null) {
            return 0;
        }
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        return lastVisiblePosition;
    }

    private String getInputText() {
        return homeEtSquareInput.getText().toString().trim();
    }

    /**
     * The first call reverses the given list in place, copies it into talkList, and installs the
     * adapter, layout manager, a 20dp spacing decoration and the scroll listener. Later calls only
     * refresh the adapter. Either way the list then jumps to its last row.
     */
    private void showSquareList(List<HomeTalkInfo> list) {
        if (squareAdapter == null) {
            Collections.reverse(list);
            talkList.addAll(list);
            squareAdapter = new SquareAdapter(talkList);
            layoutManager = new WrapContentLLManager(getContext());
            homeRvTalkSquare.setLayoutManager(layoutManager);
            homeRvTalkSquare.addItemDecoration(new SpacesItemDecoration(0,
                    DensityUtil.dip2px(BaseApp.context, 20.0F)));
            homeRvTalkSquare.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (squareAdapter == null) {
                        return;
                    }
                    findLastVisiblePosition();
                    // This is the end-of-list test. With 30 items, a last visible index of 29
                    // gives 29 + 1 >= 30, so the tip is hidden and the counter cleared.
                    if (lastVisiblePosition + 1 >= squareAdapter.getItemCount()) {
                        mTvBottomTip.setVisibility(View.GONE);
                        unreadCount = 0;
                    }
                }
            });
            homeRvTalkSquare.setAdapter(squareAdapter);
        } else {
            squareAdapter.notifyDataSetChanged();
        }
        homeRvTalkSquare.scrollToPosition(squareAdapter.getItemCount() - 1);
    }

    public static TalkSquareFragment newInstance() {
        TalkSquareFragment fragment = new TalkSquareFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showSquareTop(LobbyChatInfo.SquareTopBean squareTopBean) {
        if (squareTopBean != null) {
            homeRlSquareTop.setVisibility(View.VISIBLE);
            topUid = squareTopBean.getUid();
            ImageLoadUtils.loadAvatar(getContext(), squareTopBean.getAvatar(), homeIvSquareTop);
            homeTvSquareTopNick.setText(squareTopBean.getNick());
            homeTvSquareTopContent.setText(squareTopBean.getContent());
            homeTvSquareLevel.setCharmLevel(squareTopBean.getCharmLevel());
            homeTvSquareLevel.setExperLevel(squareTopBean.getWealthLevel());
            homeTvSquareTopPrice.setText(String.format(getString(R.string.this_how_many_gold),
                    squareTopBean.getPrice()));
        } else {
            homeRlSquareTop.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSendDialog(int topPrice) {
        if (getActivity() == null) {
            return;
        }
        new HomeSquareSendDialog(getActivity(), topPrice).show();
    }

    @Override
    public void showLobbyChat(LobbyChatInfo chatInfo) {
        if (chatInfo != null) {
            showSquareTop(chatInfo.getTextHeadlinesMsg());
            showSquareList(chatInfo.getChatInfoVOS());
        }
    }

    @Override
    public void bindViews() {
        ButterKnife.bind(this, contentView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_talk_square;
    }

    @Override
    public void onLoadingShown() {

    }

    @Override
    public void onLoadingHidden() {

    }

    /**
     * keyboardListener is a field initializer, so it is already set by the time this instance
     * method runs.
     */
    @Override
    public void registerKeyboardListener() {
        keyboardHelper.attach(getActivity());
        keyboardHelper.setOnKeyboardListener(keyboardListener);
    }

    @Override
    protected TalkSquarePresenter createPresenter() {
        return new TalkSquarePresenter();
    }

    /**
     * Scrolls the root up by the keyboard height when the keyboard opens and back down by the
     * remembered amount when it closes, so the two calls must pair. Both do nothing outside
     * HomeSquareActivity or once the views are unbound.
     */
    private final KeyboardHelper.OnKeyboardListener keyboardListener
            = new KeyboardHelper.OnKeyboardListener() {
        private int keyboardOffset = 0;

        @Override
        public void onKeyboardHidden() {
            if (getActivity() instanceof HomeSquareActivity) {
                if (mRootView == null) {
                    return;
                }
                mRootView.scrollBy(0, -keyboardOffset);
            }
        }

        @Override
        public void onKeyboardShown(int offset) {
            if (getActivity() instanceof HomeSquareActivity) {
                if (mRootView == null) {
                    return;
                }
                keyboardOffset = offset;
                L.info("TalkSquareFragment", "onKeyboardShown mScrollBy:%d", keyboardOffset);
                mRootView.scrollBy(0, keyboardOffset);
            }
        }
    };

    /**
     * Runs before the fragment's views exist. It asks for lobby history, which reaches
     * showLobbyChat through the presenter, and refreshes the current user's wallet info.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.requestHisData();
        CoreManager.getCore(IPayCore.class).getWalletInfo(CoreManager.getCore(IAuthCore.class).getCurrentUid());
    }

    @OnClick(R2.id.home_ll_square_top)
    public void onHomeLlSquareTopClicked() {
        presenter.getTextHeadlinesPrice();
    }

    /**
     * Taps that the limiter rejects for this view id, with 1000 as its threshold, are ignored.
     * Nothing happens while topUid is still 0.
     */
    @OnClick(R2.id.home_rl_square_top)
    public void onHomeRlSquareTopClicked() {
        if (clickLimiter.isFastClick(R.id.home_rl_square_top, 1000)) {
            return;
        }
        if (topUid > 0) {
            CommonConstant.gotoUserInfo(getContext(), topUid);
        }
    }

    @OnClick(R2.id.home_btn_square_send)
    public void onHomeTvSquareSendClicked() {
        if (getActivity() == null) {
            return;
        }
        String msg = getInputText();
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (ChatUtil.isChatForbidden()) {
            return;
        }
        if (msg.length() > 40) {
            msg = msg.substring(0, 40);
        }

        ImeUtil.hideSoftInput(getActivity(), homeEtSquareInput);

        homeEtSquareInput.setText("");
        presenter.sendMsg(HomeRoomContant.getHomeRoomId(), msg);
    }

    @OnClick(R2.id.home_tv_square_tip)
    public void onHomeTvSquareTipClicked() {
        if (squareAdapter != null) {
            mTvBottomTip.setVisibility(View.GONE);
            mTvBottomTip.setText("");
            homeRvTalkSquare.scrollToPosition(squareAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void showHomeTalk(HomeTalkInfo homeTalkInfo) {
        if (talkList.size() > 200) {
            talkList.remove(0);
        }
        talkList.add(homeTalkInfo);
        if (squareAdapter != null) {
            squareAdapter.notifyDataSetChanged();
            //自己发的消息滚动到底部
            if (homeTalkInfo.getSendUid() == CoreManager.getCore(IAuthCore.class).getCurrentUid()) {
                homeRvTalkSquare.scrollToPosition(squareAdapter.getItemCount() - 1);
            } else {
                // Uses the cached position. With 30 items and a last visible index of 25, 25 + 5
                // >= 30, so the list follows the new message. At index 24 the unread badge goes up
                // instead.
                int size = squareAdapter.getItemCount();
                int lastVisibleRowPosition = lastVisiblePosition;
                if (lastVisibleRowPosition + 5 >= size) {
                    homeRvTalkSquare.smoothScrollToPosition(size);
                    mTvBottomTip.setVisibility(View.GONE);
                    unreadCount = 0;
                } else {
                    unreadCount++;
                    mTvBottomTip.setVisibility(View.VISIBLE);
                    mTvBottomTip.setText(unreadCount + "");
                }
            }
        }
    }

    @Override
    public void showSendCooldown(int squareTime) {
        if (squareTime > 0) {
            homeEtSquareInput.setText(squareTime + getString(R.string.how_s_can_send_msg_again));
            homeTvSquareSend.setEnabled(false);
            homeEtSquareInput.setEnabled(false);
        } else {
            homeEtSquareInput.setText("");
            homeTvSquareSend.setEnabled(true);
            homeEtSquareInput.setEnabled(true);
        }
    }
}
