/*
 * Shows one user's moments in a paged list. onCreate reads the uid argument and requests page one.
 * Results arrive in showMoments, which either shows an empty-state message or fills the adapter.
 * Load-more asks for the page in the page field, which advances after each non-empty result and is
 * reset to 1 by refresh. Follow and like taps go to the presenter. The last clicked moment is kept
 * for like updates, and pausing stops adapter audio.
 */
package com.jaldavia.user.main.data.moment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavia.mobile_gm.base.WrapContentLLManager;
import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.mobile_gm.moment.MomentView;
import com.jaldavia.service.api.home.bean.MomentBean;
import com.jaldavia.ui.mvp.MVPBaseFragment;
import com.jaldavia.user.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.List;

public class UserMomentsFragment extends MVPBaseFragment<IUserMomentView, UserMomentPresenter>
        implements IUserMomentView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.user_ll_moment_empty)
    View emptyView;
    @BindView(R.id.user_tv_moment_empty)
    TextView contentView;

    private long userId;
    /**
     * Next page to request; it grows by one per non-empty page shown, e.g. once pages 1 and 2 have
     * loaded it is 3.
     */
    private int page = 1;

    private MomentsAdapter adapter;
    private DialogManager dialogManager;
    private MomentBean selectedMoment; // 用来记录选中的动态

    @Override
    public void setListener() {

    }

    @Override
    protected UserMomentPresenter createPresenter() {
        return new UserMomentPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.user_fragment_mements;
    }

    @Override
    public void initData() {

    }

    @Override
    public void findView() {
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void setView() {
        initAdapter();
    }

    private void loadMoments(int p){
        // Only a first-page request resets the counter; other pages leave it for showMoments to
        // advance.
        if(p == 1){
            page = p;
        }
        presenter.requestMyMomentList(userId, p, 20);
    }

    private void initAdapter() {
        // Builds the list once, so repeated setView calls keep the existing adapter and its data.
        if(adapter == null){
            WrapContentLLManager llManager = new WrapContentLLManager(getContext(),
                    RecyclerView.VERTICAL, false);
            mRecyclerView.setLayoutManager(llManager);
            adapter = new MomentsAdapter();
            adapter.setDialogManager(getDialogManager());
            adapter.setOnItemClickListener(new MomentView.OnItemClickListener() {
                @Override
                public void onItemClick(MomentBean moment) {
                    selectedMoment = moment;
                }
            });
            adapter.setOnRequestListener(new MomentView.OnDefaultRequestListener() {

                @Override
                public void onRequestFollow(MomentBean moment, int position) {
                    // Toggles follow: a moment with its fans flag set is unfollowed, any other
                    // moment is followed.
                    if(moment.isFansFlag()){
                        presenter.removeFollow(moment, position);
                    }else{
                        presenter.addFollow(moment, position);
                    }
                }

                @Override
                public void onRequestLike(MomentBean moment, int position) {
                    presenter.addOrRemoveMomentLike(moment, position);
                }
            });
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            // Without an item animator, notifyItemChanged redraws like and follow rows with no
            // change animation.
            mRecyclerView.setItemAnimator(null);
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void showMoments(List<MomentBean> data) {
        // Only an empty first page shows the empty state; an empty later page just ends load-more
        // below.
        if((data == null || data.size() == 0) && page == 1) {
            emptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            // The message depends on whether the list belongs to the signed-in user; a uid of 0 or
            // less always gets the other-user text.
            if(userId > 0L && userId == CoreManager.getCore(IAuthCore.class).getCurrentUid()){
                contentView.setText(getString(R.string.click_blue_btn));
            }else{
                contentView.setText(getString(R.string.ta_have_not_published_dynamic));
            }
        }
        if(adapter != null){
            if (data != null && data.size() != 0) {
                emptyView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                if (page == 1) {
                    adapter.setNewData(data);
                } else {
                    adapter.addData(data);
                }
                // Advances only on a non-empty page, so the next load-more asks for the page after
                // the one just shown.
                page++;
                /*
                    当前页item数目小于设置的下一页请求item数目，禁用加载更多。。。
                 */
                adapter.disableLoadMoreIfNotFullPage();
                adapter.loadMoreComplete();
            }else {
                /*
                    没有更多数据或错误。。。
                 */
                L.debug("RefreshViewImpl", "没有更多数据或错误");
                // Passing true also hides the load-more footer.
                adapter.loadMoreEnd(true);
            }
        }
    }

    /**
     * Created lazily once and shared with the adapter; a tap outside does not dismiss its dialogs.
     */
    public DialogManager getDialogManager() {
        if(dialogManager == null){
            dialogManager = new DialogManager(getContext());
            dialogManager.setCanceledOnTouchOutside(false);
        }
        return dialogManager;
    }

    @Override
    public void refresh() {
        page = 1;
        loadMoments(page);
    }

    @Override
    public void updateMomentLike(int dynamicId, boolean likeFlag, int likes) {
        //更新点击
        if(selectedMoment != null && selectedMoment.getDynamicId() == dynamicId){
            selectedMoment.setLikes(likes);
            selectedMoment.setLikeFlag(likeFlag);
            int pos = adapter.getData().indexOf(selectedMoment);
            refreshItem(pos);
        }
    }

    @Override
    public void refreshItem(int pos) {
        if(adapter != null){
            // Adds the header rows back, because pos is a data index, e.g. index 2 with one header
            // notifies adapter position 3.
            adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + pos);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        // Reads the uid long from the arguments and requests page one as soon as the fragment is
        // created.
        userId = arg.getLong("uid");
        loadMoments(page);
    }

    @Override
    public void onLoadMoreRequested() {
        loadMoments(page);
    }

    @Override
    public void onPause() {
        super.onPause();
        if(adapter != null){
            // Stops the last tapped audio when the screen pauses.
            adapter.releaseAudio();
        }
    }
}
