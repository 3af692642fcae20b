/*
 * Shows the room's chat messages in a RecyclerView with three filter tabs and a floating
 * new-message tip. A tab click stores the talk type in the presenter's TalkInfo, recolors the tabs
 * and sends an OnRoomTalkTypeChange event; the presenter answers by calling showTalkMessages with
 * the refiltered list. Single incoming messages arrive through showMessage, which trims the oldest
 * rows past a size limit and either follows the newest message or shows the tip, depending on the
 * last visible position cached by the scroll listener. Scrolling to the end or tapping the tip
 * hides the tip again.
 */
package com.jaldavia.room.talk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.mobile_gm.base.WrapContentLLManager;
import com.jaldavia.room.R;
import com.jaldavia.room.RoomAction;
import com.jaldavia.room.talk.adapter.RoomTalkAdapter;
import com.jaldavia.room.talk.adapter.SpacesItemDecoration;
import com.jaldavia.service.api.room.info.RoomInfo;
import com.jaldavia.ui.mvp.MVPBaseFrameLayout;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.util.DensityUtil;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天窗口view
 */
public class RoomTalkView extends MVPBaseFrameLayout<IRoomTalkView, RoomTalkPresenter> implements IRoomTalkView {
    @BindView(R.id.room_talk_recycler)
    RecyclerView mRoomTalkRecycler;
    @BindView(R.id.room_tv_talk_all)
    TextView roomTvTalkAll;
    @BindView(R.id.room_tv_talk_gift)
    TextView roomTvTalkGift;
    @BindView(R.id.room_tv_talk_chat)
    TextView roomTvTalkChat;
    private RoomTalkAdapter adapter;
    private WrapContentLLManager layoutManager;
    /**
     * Cached index of the last visible row; refreshed only from onScrolled, so it can lag behind
     * showMessage calls that happen without any scrolling.
     */
    private int lastVisibleItem = 0;
    private TextView newMessageTip;

    public RoomTalkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns 0 before initAdapter has created the layout manager; otherwise it also stores the
     * result in lastVisibleItem.
     */
    private int getLastVisibleItem() {
        if (layoutManager == null) {
            return 0;
        }

        lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        return lastVisibleItem;
    }

    private void initNewMessageTip() {
        newMessageTip = new TextView(getContext());
        // A fixed 100 by 30 dp tip at bottom center; it is added last to this FrameLayout so it
        // draws over the recycler, and it starts hidden.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtil.dp2px(getContext(), 100), DensityUtil.dp2px(getContext(), 30));
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.bottomMargin = DensityUtil.dp2px(getContext(), 0);
        newMessageTip.setBackgroundResource(R.drawable.bg_messge_view_bottom_tip);
        newMessageTip.setGravity(Gravity.CENTER);
        newMessageTip.setTextColor(getContext().getResources().getColor(R.color.white));
        newMessageTip.setLayoutParams(params);
        newMessageTip.setVisibility(GONE);

        newMessageTip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    newMessageTip.setVisibility(GONE);
                    // Hides the tip and jumps straight to the newest row without animating.
                    mRoomTalkRecycler.scrollToPosition(adapter.getItemCount() - 1);
                }
            }
        });
        addView(newMessageTip);
    }

    private void configureRecycler() {
        if (mRoomTalkRecycler.getItemAnimator() != null) {
            // A zero change duration makes redraws of existing rows, such as after
            // notifyDataChanged, appear at once.
            mRoomTalkRecycler.getItemAnimator().setChangeDuration(0);
        }

        // 5 dp, converted to pixels for the screen density, is passed as the decoration's second
        // argument.
        mRoomTalkRecycler.addItemDecoration(new SpacesItemDecoration(0, DensityUtil.dp2px(getContext(), 5)));
        mRoomTalkRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                if (adapter == null) {
                    return;
                }

                lastVisibleItem = getLastVisibleItem();
                // Hides the tip once the last row is on screen: with 20 items and last visible
                // index 19, 19 + 1 >= 20.
                if (lastVisibleItem + 1 >= adapter.getItemCount()) {
                    newMessageTip.setVisibility(GONE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * 0: 全部, 1: 礼物, 2: 聊天
     */
    private void setFilterView(int talkType) {
        // The type is written to the shared TalkInfo first, so the click guards and the
        // presenter's live filter see it; the active tab turns white and the other two use
        // color_4dffffff. A value other than 0, 1 or 2 is stored but leaves the colors as they
        // were.
        mPresenter.getTalkInfo().setTalkType(talkType);
        if (talkType == 0) {
            roomTvTalkAll.setTextColor(getResources().getColor(R.color.white));
            roomTvTalkGift.setTextColor(getResources().getColor(R.color.color_4dffffff));
            roomTvTalkChat.setTextColor(getResources().getColor(R.color.color_4dffffff));
        } else if (talkType == 1) {
            roomTvTalkAll.setTextColor(getResources().getColor(R.color.color_4dffffff));
            roomTvTalkGift.setTextColor(getResources().getColor(R.color.white));
            roomTvTalkChat.setTextColor(getResources().getColor(R.color.color_4dffffff));
        } else if (talkType == 2) {
            roomTvTalkAll.setTextColor(getResources().getColor(R.color.color_4dffffff));
            roomTvTalkGift.setTextColor(getResources().getColor(R.color.color_4dffffff));
            roomTvTalkChat.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void showMessage(RoomMessage message) {

        if (adapter == null) {
            return;
        }
        int allCount = adapter.getItemCount();
        // Once the adapter holds more than 500 rows, the 20 oldest are removed before the new
        // message is added, which keeps the list near that size.
        if (allCount > 500) {
            int removeCount = 20;
            for (int i = 0; i < removeCount; i++) {
                adapter.remove(0);
            }
        }

        // Follows the new message when the cached last visible index is within 5 rows of the end:
        // with 30 rows and last visible 26, 26 + 5 >= 30, so it scrolls to index 30, where the new
        // message lands; with last visible 20 the tip shows instead.
        if (lastVisibleItem + 5 >= allCount) {
            mRoomTalkRecycler.smoothScrollToPosition(allCount);
            newMessageTip.setVisibility(GONE);
        } else {
            newMessageTip.setVisibility(VISIBLE);
        }
        adapter.addMessage(message);
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initAdapter() {
        adapter = new RoomTalkAdapter();
        mRoomTalkRecycler.setAdapter(adapter);

        // Rows run top to bottom. The cast below needs the recycler's item animator to be a
        // SimpleItemAnimator, as RecyclerView's default one is; turning off change animations
        // keeps rows from flashing when they are redrawn.
        layoutManager = new WrapContentLLManager(getContext(), RecyclerView.VERTICAL, false);
        mRoomTalkRecycler.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) mRoomTalkRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        mRoomTalkRecycler.getItemAnimator().setChangeDuration(0);
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_talk_view;
    }

    @Override
    protected void initViews() {

        // configureRecycler installs a scroll listener that uses newMessageTip, which
        // initNewMessageTip creates right after; the tabs are then colored from the talk type
        // already stored in the session.
        configureRecycler();
        initNewMessageTip();
        setFilterView(mPresenter.getTalkInfo().getTalkType());
    }

    @Override
    public void showTalkMessages(List<RoomMessage> messages) {
        if (adapter == null) {
            return;
        }

        // A null list is shown as empty, which clears the panel.
        if (messages == null) {
            messages = new ArrayList<>();
        }

        adapter.replaceMessages(messages);
        int position = adapter.getItemCount() - 1;
        RecyclerView.LayoutManager mgr = mRoomTalkRecycler.getLayoutManager();
        // Jumps to the newest row, but only when there are at least two rows.
        if (position > 0 && mgr != null) {
            mgr.scrollToPosition(position);
        }
    }

    @Override
    public void updateRoomInfo(RoomInfo info) {

    }

    @NonNull
    @Override
    protected RoomTalkPresenter createPresenter() {
        return new RoomTalkPresenter();
    }

    @OnClick
    public void onRoomTvTalkAllClicked() {
        // Clicking the tab that is already active does nothing, so no extra filter event is sent.
        if (mPresenter.getTalkInfo().getTalkType() == 0) {
            return;
        }
        setFilterView(0);
        // The presenter's onRoomTalkTypeChange subscribes to this event and answers with
        // showTalkMessages.
        CoreUtils.send(new RoomAction.OnRoomTalkTypeChange(0));
    }

    @OnClick
    public void onRoomTvTalkGiftClicked() {
        if (mPresenter.getTalkInfo().getTalkType() == 1) {
            return;
        }
        setFilterView(1);
        CoreUtils.send(new RoomAction.OnRoomTalkTypeChange(1));
    }

    @OnClick
    public void onRoomTvTalkChatClicked() {
        if (mPresenter.getTalkInfo().getTalkType() == 2) {
            return;
        }
        setFilterView(2);
        CoreUtils.send(new RoomAction.OnRoomTalkTypeChange(2));
    }

    @Override
    public void notifyDataChanged() {
        // The presenter calls this after editing a message attachment in place; it redraws every
        // row.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
