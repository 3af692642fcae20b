/*
 * Shows one topic: a header with the topic's details above a swipe-to-refresh list of that topic's
 * moments, with paging, list data and row updates held by RefreshViewImpl. setView reads a topic
 * id or a parcelled TopicBean from the intent, then builds the toolbar, list, header and app-bar
 * listener. loadPage asks the presenter for moments, and on page 1 it also reloads the header. The
 * presenter answers through the ITopicDetailView callbacks. Follow and like taps record the tapped
 * moment in selectedMoment, and later update or delete callbacks act only when their dynamic id
 * matches it, finding its row with indexOf on the adapter data.
 */
package com.jaldavia.home.moment.topic.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.home.R;
import com.jaldavia.home.moment.IRefreshView;
import com.jaldavia.home.moment.MomentsTabAdapter;
import com.jaldavia.home.moment.RefreshViewImpl;
import com.jaldavia.home.moment.publish.PublishMomentActivity;
import com.jaldavia.home.moment.topic.detail.head.TopicDetailHeadView;
import com.jaldavia.mobile_gm.base.WrapContentLLManager;
import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.mobile_gm.moment.MomentView;
import com.jaldavia.mobile_gm.utils.LanuageContextUtils;
import com.jaldavia.service.api.home.bean.MomentBean;
import com.jaldavia.service.api.home.bean.TopicBean;
import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.ui.mvp.MVPBaseActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class TopicDetailActivity extends MVPBaseActivity<ITopicDetailView, TopicDetailPresenter>
        implements ITopicDetailView, IRefreshView {

    /**
     * Filled by TopicDetailActivity_ViewBinding when findView calls ButterKnife.bind and set back
     * to null by unbind, which is why several methods below check them for null.
     */
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    BaseToolBar mBaseToolBar;
    @BindView(R.id.topic_head_view)
    TopicDetailHeadView mTopicDetailHeadView;
    @BindView(R.id.topic_detail_fab_publish)
    FloatingActionButton mFloatingActionButton;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;


    /**
     * Created in setupRecyclerView; onPause checks it for null because it does not exist before
     * that.
     */
    private MomentsTabAdapter momentsAdapter;
    private TopicBean topic;
    /**
     * -1 when the intent carries neither extra; replaced by the parcelled topic's id when one is
     * present.
     */
    private int topicId;
    private DialogManager dialogManager;
    // 当前正在操作的动态
    private MomentBean selectedMoment;

    /**
     * Holds the page number, page size and list data, and receives this activity as its
     * IRefreshView in setupRecyclerView.
     */
    private final RefreshViewImpl refreshView = new RefreshViewImpl();


    /**
     * @param activity Context
     * @param topicId  圈子id
     */
    public static void startWithTopicId(Context activity, int topicId) {
        Intent intent = new Intent(activity, TopicDetailActivity.class);
        // Only the id travels here, so the header has nothing to show until loadTopicDetail
        // answers on page 1.
        intent.putExtra("topic_id", topicId);
        activity.startActivity(intent);
    }

    public static void startWithTopic(Context activity, TopicBean topicBean) {
        Intent intent = new Intent(activity, TopicDetailActivity.class);
        // The cast requires TopicBean to be Parcelable; readIntentExtras reads it back under the
        // same "topic" key and takes topicId from it.
        intent.putExtra("topic", (Parcelable) topicBean);
        activity.startActivity(intent);
    }


    @NonNull
    @Override
    protected TopicDetailPresenter createPresenter() {
        return new TopicDetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests the page that refreshView currently holds, at its page size; if that page is 1,
        // loadPage also reloads the header.
        this.loadPage(refreshView.getCurrentPageNo(), refreshView.getPageSize());
    }


    @Override
    public void onCompleted() {

    }

    @Override
    public void findView() {
        LanuageContextUtils.applyLanguage(this);
        ButterKnife.bind(this);
    }

    @Override
    public void setListener() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.home_activity_topic_detail;
    }

    @Override
    public void setView() {
        // Must run before setupHeadView, which shows the parcelled topic if one arrived, and
        // before any loadPage, which sends topicId.
        readIntentExtras(getIntent());
        setupToolBar();
        setupRecyclerView();
        setupHeadView();
        setupAppBarOffsetListener();
    }


    @Override
    public void showTopicMomentList(List<MomentBean> momentBeans) {
        // The presenter passes null here when the request fails.
        if (refreshView != null)
            refreshView.setListData(momentBeans);
    }

    @Override
    public void updateMoment(MomentBean momentBean) {
        // Copies only the like flag, like count and follow flag onto the instance already in the
        // list, and only if the dynamic ids match. For example, a like result for moment 42 that
        // arrives while moment 17 is selected is dropped.
        if (selectedMoment != null && momentBean != null) {
            if (selectedMoment.getDynamicId() != momentBean.getDynamicId()) {
                return;
            }
            selectedMoment.setLikeFlag(momentBean.isLikeFlag());
            selectedMoment.setLikes(momentBean.getLikes());
            selectedMoment.setFansFlag(momentBean.isFansFlag());
            // indexOf locates the selected instance in the adapter's list; if it is no longer
            // there, -1 is passed on.
            refreshMomentAt(momentsAdapter.getData().indexOf(selectedMoment));
        }
    }

    /**
     * position is an index into the adapter's data, as computed in onMomentDeleted.
     */
    public void removeMomentAt(int position) {
        if (refreshView != null)
            refreshView.removeItem(position);
    }

    /**
     * Created once on first use and shared with the adapter; a touch outside the dialog does not
     * dismiss it.
     */
    public DialogManager getDialogManager() {
        if (dialogManager == null) {
            dialogManager = new DialogManager(this);
            dialogManager.setCanceledOnTouchOutside(false);
        }

        return dialogManager;
    }

    public void refreshMomentAt(int position) {
        if (refreshView != null)
            refreshView.notifyItemChanged(position);
    }

    @Override
    public void loadPage(int pageNo, int pageSize) {
        // Page 1 also reloads the header, whose listener set in setupHeadView updates topic and
        // the toolbar's hot badge. The page number is reset to 1 only inside this branch, and only
        // when the header view is bound.
        if (pageNo == 1) {
            // 加载第一页才加载圈子信息
            if (mTopicDetailHeadView != null) {
                refreshView.setCurrentPageNo(pageNo);
                mTopicDetailHeadView.loadTopicDetail(topicId);
            }
        }
        // 加载圈子动态
        mPresenter.requestTopicMomentList(topicId,
                2,
                pageNo,
                pageSize);
    }

    @Override
    public void onMomentDeleted(int position, int dynamicId) {
        // The position argument is not used, because the presenter always sends -1. The row is
        // found by locating selectedMoment, and only when its dynamic id equals the deleted one.
        if (selectedMoment != null && selectedMoment.getDynamicId() == dynamicId) {
            removeMomentAt(momentsAdapter.getData().indexOf(selectedMoment));
        }
    }

    @OnClick
    public void onTopicDetailFabPublishClick() {
        PublishMomentActivity.startWithTopic(this, topic);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the adapter's audio each time the screen is paused.
        if (momentsAdapter != null) {
            momentsAdapter.releaseAudio();
        }

    }

    private void setupAppBarOffsetListener() {
        mAppBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (mSwipeRefreshLayout != null) {
                // Swipe refresh is enabled only while the app bar is fully expanded (offset 0), so
                // a pull-down with the header partly collapsed does not start a refresh.
                mSwipeRefreshLayout.setEnabled(verticalOffset == 0);
            }

        });
    }

    private void setupHeadView() {
        // Each loaded topic replaces topic and sets the toolbar's right image from its hot number:
        // 1, 2 and 3 show the matching hot image, and any other value, such as 0, hides the
        // button. A null topic changes nothing.
        mTopicDetailHeadView.setOnViewRefreshListener(topicBean -> {
            if (topicBean != null) {
                topic = topicBean;
                mBaseToolBar.setRightImageBtnVisibility(View.VISIBLE);
                if (topicBean.getHotNum() == 1) {
                    mBaseToolBar.setRightBtnImage(R.drawable.home_topic_hot1);
                } else if (topicBean.getHotNum() == 2) {
                    mBaseToolBar.setRightBtnImage(R.drawable.home_topic_hot2);
                } else if (topicBean.getHotNum() == 3) {
                    mBaseToolBar.setRightBtnImage(R.drawable.home_topic_hot3);
                } else {
                    mBaseToolBar.setRightImageBtnVisibility(View.GONE);
                }
            }
        });

        if (topic != null) {
            // 显示传入的topic信息
            mTopicDetailHeadView.showTopicDetail(topic);
        }
    }

    private void setupToolBar() {
        mBaseToolBar.setVisibility(View.VISIBLE);
        mBaseToolBar.setLineVisibility(View.GONE);
        mBaseToolBar.setOnBackBtnListener(view -> finish());
        mBaseToolBar.setTitle(R.string.topic_detail);

    }


    private void readIntentExtras(Intent intent) {
        // The id extra defaults to -1; when a parcelled topic is present, its own id overrides the
        // extra.
        topicId = intent.getIntExtra("topic_id", -1);
        topic = intent.getParcelableExtra("topic");
        if (topic != null) {
            topicId = topic.getTopicId();
        }
    }

    private void setupRecyclerView() {
        WrapContentLLManager layoutManager = new WrapContentLLManager(this,
                LinearLayoutManager.VERTICAL,
                false);
        momentsAdapter = new MomentsTabAdapter();
        // A tap only records the moment, so that a later update or delete callback can be matched
        // against it.
        momentsAdapter.setMomentItemClickListener(new MomentView.OnItemClickListener() {
            @Override
            public void onItemClick(MomentBean momentBean) {
                selectedMoment = momentBean;
            }
        });
        momentsAdapter.setMomentRequestListener(new MomentView.OnDefaultRequestListener() {
            @Override
            public void onRequestFollow(MomentBean momentBean, int uid) {
                selectedMoment = momentBean;
                // The request follows the moment's current flag: if it is already followed the
                // user is unfollowed, otherwise followed. The presenter's success hooks then set
                // the flag.
                if (momentBean.isFansFlag()) {
                    mPresenter.removeFollow(momentBean, uid);
                } else {
                    mPresenter.addFollow(momentBean, uid);
                }
            }

            @Override
            public void onRequestLike(MomentBean momentBean, int momentId) {
                // Recorded before the request so that updateMoment can match the like result to
                // this row.
                selectedMoment = momentBean;
                mPresenter.addOrRemoveMomentLike(momentBean, momentId);
            }
        });

        // The adapter shares this activity's single lazily created dialog manager.
        momentsAdapter.setDialogManager(getDialogManager());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(momentsAdapter);
        // Registers this activity with refreshView and hands it the swipe layout and list, which
        // the list data and item update calls above rely on.
        refreshView.setRefreshListener(this);
        refreshView.bindViews(mSwipeRefreshLayout, mRecyclerView);
    }
}
