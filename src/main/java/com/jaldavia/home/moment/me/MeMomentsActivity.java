/*
 * Screen listing a user's own moments with pull-to-refresh paging. setView reads the "uid" extra,
 * styles the toolbar and wires the RecyclerView, adapter and RefreshViewImpl; onCreate loads the
 * first page through MeMomentsPresenter, whose results return through the IMeMomentsView methods.
 * Listed moments get their author fields overwritten from the signed-in user's profile before
 * display, and follow or like taps on a row go to the presenter together with that row's index.
 */
package com.jaldavia.home.moment.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavia.home.R;
import com.jaldavia.home.R2;
import com.jaldavia.home.moment.IRefreshView;
import com.jaldavia.home.moment.MomentsTabAdapter;
import com.jaldavia.home.moment.RefreshViewImpl;
import com.jaldavia.home.moment.publish.PublishMomentActivity;
import com.jaldavia.mobile_gm.base.WrapContentLLManager;
import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.mobile_gm.moment.MomentView;
import com.jaldavia.mobile_gm.utils.LanuageContextUtils;
import com.jaldavia.service.api.home.bean.MomentBean;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.ui.mvp.MVPBaseActivity;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.List;

public class MeMomentsActivity extends MVPBaseActivity<IMeMomentsView, MeMomentsPresenter>
        implements IMeMomentsView, IRefreshView {

    /**
     * Holds paging state and the list data; this activity is its refresh listener, so each page is
     * fetched through loadPage.
     */
    private final RefreshViewImpl refreshView = new RefreshViewImpl();
    @BindView(R2.id.refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.toolbar)
    BaseToolBar mBaseToolBar;

    private MomentsTabAdapter adapter;

    private DialogManager dialogManager;
    private TextView rightTitleView;
    private long userId;
    private UserInfo userInfo;

    /**
     * Overwrites the author fields of every moment with the cached profile; does nothing for a
     * null or empty list or when no profile was loaded.
     */
    private void fillAuthorInfo(List<MomentBean> moments) {
        // 发布者信息
        if (moments != null && moments.size() > 0 && userInfo != null) {
            for (MomentBean momentBean : moments) {
                momentBean.setUid(userInfo.getUid());
                momentBean.setAvatar(userInfo.getAvatar());
                momentBean.setGender(userInfo.getGender());
                momentBean.setUserLevel(userInfo.getExperLevel());
                momentBean.setUserCharm(userInfo.getCharmLevel());
                momentBean.setNickName(userInfo.getNick());
            }
        }
    }

    private void setupToolBar() {

        this.mBaseToolBar.setVisibility(View.VISIBLE);
        this.mBaseToolBar.setLineVisibility(View.GONE);

        mBaseToolBar.setTitle(getString(R.string.home_me_post));

        rightTitleView = mBaseToolBar.getTvRightTitle();
        rightTitleView.setText(getString(R.string.home_post));
        rightTitleView.setTextSize(13);
        rightTitleView.setTextColor(0xFFFFFFFF);

        ViewGroup.LayoutParams lp = rightTitleView.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rightTitleView.setLayoutParams(lp);
        rightTitleView.setTextSize(13);

        // Adding 0.5 before the int cast rounds to the nearest pixel: 10.6 becomes 11.1 and then
        // 11, while 10.4 becomes 10.9 and then 10.
        int paddingHorizontal = (int) (getResources().getDimension(com.jaldavia.app.R.dimen.qb_px_10) + 0.5f);
        int paddingVertical = (int) (getResources().getDimension(com.jaldavia.app.R.dimen.qb_px_4) + 0.5f);

        rightTitleView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        rightTitleView.setBackgroundResource(R.drawable.home_publish_submit_selector);
        rightTitleView.setEnabled(true);

    }

    private void readUserIdFromIntent(Intent intent) {
        // -1 is used when the intent has no "uid" extra, and is then passed unchanged to the
        // presenter.
        userId = intent.getLongExtra("uid", -1);
    }

    private void initRecyclerView() {

        //定制适合该应用的LinearLayoutManager
        WrapContentLLManager mLinearLayoutManager = new WrapContentLLManager(this, WrapContentLLManager.VERTICAL, false);
        adapter = new MomentsTabAdapter();
        adapter.setMomentRequestListener(new MomentView.OnDefaultRequestListener() {
            @Override
            public void onRequestFollow(MomentBean bean, int index) {
                // The follow button toggles: an author already followed is unfollowed, otherwise
                // followed.
                if (bean.isFansFlag())
                    mPresenter.removeFollow(bean, index);
                else
                    mPresenter.addFollow(bean, index);
            }

            @Override
            public void onRequestLike(MomentBean bean, int index) {
                mPresenter.addOrRemoveMomentLike(bean, index);
            }
        });
        adapter.setDialogManager(getDialogManager());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(adapter);

        refreshView.setRefreshListener(this);
        refreshView.bindViews(mSwipeRefreshLayout, mRecyclerView);

        // Layout the adapter shows when it has no rows.
        adapter.setEmptyView(R.layout.home_me_moments_empty);
    }

    @NonNull
    @Override
    protected MeMomentsPresenter createPresenter() {
        return new MeMomentsPresenter();
    }

    @Override
    public void showMomentList(List moments) {
        if (null != refreshView) {

            // Author fields must be filled before setListData hands the moments to the list; a
            // null list from a failed request is passed on as is.
            fillAuthorInfo(moments);

            refreshView.setListData(moments);
        }
    }

    @Override
    public void refreshMoment(int index) {
        if (null != refreshView) {
            // The index is a list position, as reported by the presenter's follow and like events.
            refreshView.notifyItemChanged(index);
        }
    }

    @Override
    public void removeMoment(int dynamicId) {
        if (null != adapter) {
            List<MomentBean> moments = adapter.getData();
            if (moments.size() > 0) {
                for (int i = 0; i < moments.size(); i++) {
                    if (moments.get(i).getDynamicId() == dynamicId) {
                        adapter.remove(i);
                        break;
                    }
                }
            }
        }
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
    protected int getContentViewId() {
        return R.layout.home_common_refresh_list;
    }

    public DialogManager getDialogManager() {
        // Created on first use and then reused; its dialogs are not dismissed by a touch outside
        // them.
        if (dialogManager == null) {
            dialogManager = new DialogManager(this);
            dialogManager.setCanceledOnTouchOutside(false);
        }
        return dialogManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The profile is read before the first page is requested, so fillAuthorInfo can use it
        // when the moments are shown.
        userInfo = CoreManager.getCore(IUserService.class).getProfile().getUserInfo();
        loadPage(refreshView.getFirstPageNo(), refreshView.getPageSize());

    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            // Lets the adapter release its audio when the screen leaves the foreground.
            adapter.releaseAudio();
        }
    }

    @Override
    public void loadPage(int pageNumber, int pageSize) {
        // userId comes from the intent; the presenter tags the request so only its own results are
        // shown here.
        mPresenter.requestMomentList(userId, pageNumber, pageSize);
    }

    @Override
    public void setListener() {

        this.mBaseToolBar.setOnBackBtnListener(view -> finish());
        // The toolbar's right title opens the publish screen.
        this.mBaseToolBar.setOnRightTitleClickListener(() -> PublishMomentActivity.startPublish(this));

    }

    @Override
    public void setView() {
        // The user id is read first, before any page can be requested with it.
        readUserIdFromIntent(getIntent());
        setupToolBar();
        initRecyclerView();
    }
}
