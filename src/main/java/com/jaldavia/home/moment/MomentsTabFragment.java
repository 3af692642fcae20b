/*
 * Shows one tab of moments as a paged list with pull-to-refresh, and the tab type comes from the
 * "type" argument. A page request goes from loadPage to the presenter, and the presenter's list
 * events come back through showMoments into refreshView, which keeps the page counter and feeds
 * the adapter. Follow and like taps store the tapped moment in selectedMoment before calling the
 * presenter, and the presenter's callbacks then change or remove that same object in place.
 * initView must bind the views before initListeners builds the list, because initRefreshViews uses
 * the bound fields.
 */
package com.jaldavia.home.moment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavia.home.R;
import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.base.WrapContentLLManager;
import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.mobile_gm.moment.MomentView;
import com.jaldavia.mobile_gm.ui.decoration.SpacesItemDecoration;
import com.jaldavia.service.api.home.bean.MomentBean;
import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.ui.mvp.MVPBaseFragment;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.util.DensityUtil;

import java.util.List;

public class MomentsTabFragment extends MVPBaseFragment<IMomentsTabView, MomentsTabPresenter> implements IMomentsTabView, IRefreshView {

	@BindView(R.id.toolbar)
	BaseToolBar mBaseToolBar;
	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;
	@BindView(R.id.refresh_layout)
	SwipeRefreshLayout mSwipeRefreshLayout;

	/**
	 * Holds the paging state and the load-more wiring, using the default first page 1, page size
	 * 20 and step 1. Its loadPage calls come back to this fragment, because initRefreshViews
	 * registers the fragment as its listener.
	 */
	private final RefreshViewImpl refreshView = new RefreshViewImpl();

	/**
	 * Tab type read from the arguments. It is set on the presenter before each request, and it
	 * chooses the empty-view text and how list data is applied.
	 */
	private int type = 0;

	@Override
	public void onCompleted() {

	}


	/**
	 * The moment last tapped, followed or liked. Presenter results are matched against its
	 * dynamicId, so only this one item can be updated or removed.
	 */
	private MomentBean selectedMoment;

	@Override
	public void onMomentDeleted(int position, int dynamicId) {
		// The position argument is not used. The row is found by looking up the held object, and
		// if it is no longer in the list indexOf gives -1, which removeItem rejects.
		if (selectedMoment != null && selectedMoment.getDynamicId() == dynamicId) {
			removeItemAt(adapter.getData().indexOf(selectedMoment));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readArguments(getArguments());
		loadPage(refreshView.getFirstPageNo(), refreshView.getPageSize());
	}

	@Override
	public void onPause() {
		super.onPause();
		if (adapter != null) {
			// Stops the adapter's audio when the fragment leaves the foreground. The null check
			// covers a pause that happens before initRefreshViews has created the adapter.
			adapter.releaseAudio();
		}
	}

	@Override
	public void loadPage(int pageNo, int pageSize) {
		CoreUtils.runInMainThread(new Runnable() {
			@Override
			public void run() {
				// Requesting page 1 resets the counter, so applyListData later replaces the list
				// instead of adding to it.
				if (refreshView != null && pageNo == 1) {
					refreshView.setCurrentPageNo(pageNo);
				}
				if (mPresenter != null) {
					// The type must be set before the request, because the presenter sends it with
					// the request and uses it to filter which list events it passes on.
					mPresenter.setType(type);
					mPresenter.requestMomentList(pageNo, pageSize);
				}

			}
		});
	}

	@Override
	public void updateMoment(MomentBean moment) {
		// Copies only the like flag, like count and follow flag into the object the adapter
		// already holds, then redraws its row. The rest of the item keeps the content it was
		// loaded with.
		if (selectedMoment != null && moment != null && selectedMoment.getDynamicId() == moment.getDynamicId()) {
			selectedMoment.setLikeFlag(moment.isLikeFlag());
			selectedMoment.setLikes(moment.getLikes());
			selectedMoment.setFansFlag(moment.isFansFlag());
			refreshItemAt(adapter.getData().indexOf(selectedMoment));
		}
	}

	private MomentsTabAdapter2 adapter;

	/**
	 * Whether pull-to-refresh may be used at all. The scroll listener combines this flag with the
	 * list position on every scroll.
	 */
	private boolean refreshEnabled;

	@Override
	public void initListeners() {
		readArguments(getArguments());
		setupListeners();
		initRefreshViews();
	}

	private void setupListeners() {

	}

	public void setRefreshEnabled(boolean refreshEnabled) {
		this.refreshEnabled = refreshEnabled;
	}

	private void readArguments(Bundle args) {
		if (args != null) {
			// Without arguments the type stays 0.
			type = args.getInt("type");
		}
	}

	public static MomentsTabFragment newInstance(int type) {
		MomentsTabFragment fragment = new MomentsTabFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		fragment.setArguments(bundle);
		return fragment;
	}

	private void initRefreshViews() {
		mSwipeRefreshLayout.setEnabled(refreshEnabled);
		WrapContentLLManager layoutManager = new WrapContentLLManager(getContext(), RecyclerView.VERTICAL, false);
		adapter = new MomentsTabAdapter2();
		adapter.setMomentItemClickListener(new MomentView.OnItemClickListener() {
			@Override
			public void onItemClick(MomentBean moment)
			{
				selectedMoment = moment;
			}
		});
		// Follow is a toggle based on the moment's current flag: an author who is followed gets
		// unfollowed, otherwise followed. The index is passed through to the presenter.
		adapter.setMomentRequestListener(new MomentView.OnDefaultRequestListener()
		{
			@Override
			public void onRequestFollow(MomentBean moment, int index)
			{
				selectedMoment = moment;
				if (moment.isFansFlag()){
					mPresenter.removeFollow(type,moment,index);
				} else {
					mPresenter.addFollow(type,moment,index);
				}

			}

			@Override
			public void onRequestLike(MomentBean moment, int index)
			{
				selectedMoment = moment;
				mPresenter.addOrRemoveMomentLike(type, moment, index);
			}

		});
		adapter.setMomentTabType(type);

		adapter.setDialogManager(getDialogManager());
		// With no item animator, the in-place updates from refreshItemAt redraw without the change
		// animation.
		mRecyclerView.setItemAnimator(null);
		mRecyclerView.addItemDecoration(new SpacesItemDecoration(0, DensityUtil.dpToPx(BaseApp.appContext, 10f)));
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setAdapter(adapter);

		View emptyView = LayoutInflater.from(mContext).inflate(R.layout.home_moments_list_empty, mRecyclerView, false);
		TextView tvEmptyTitle = emptyView.findViewById(R.id.home_moment_tv_empty_title);
		TextView tvEmptyContent = emptyView.findViewById(R.id.home_moment_tv_empty_content);
		// Type 3 gets the texts that prompt the user to follow, and type 1 gets the recommendation
		// text with the second line hidden. Any other type keeps the texts from the layout.
		if (type == 3) {
			tvEmptyTitle.setText(R.string.home_moment_no_follow);
			tvEmptyContent.setText(R.string.home_moment_go_follow);
			tvEmptyContent.setVisibility(View.VISIBLE);
		} else if (type == 1) {
			tvEmptyTitle.setText(R.string.home_moment_no_recomm);
			tvEmptyContent.setText("");
			tvEmptyContent.setVisibility(View.GONE);
		}
		adapter.setEmptyView(emptyView);

		// These run after setAdapter above, because bindViews needs the adapter already attached
		// to the RecyclerView to hook up load-more.
		refreshView.setRefreshListener(this);
		refreshView.bindViews(mSwipeRefreshLayout, mRecyclerView);

		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Pull-to-refresh is allowed only while the top of the first laid-out row is at or
				// below the list's top edge. For example, a top of -40 after scrolling down
				// disables it, and an empty list counts as 0 and allows it.
				int topRowVerticalPosition =
						(recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
				mSwipeRefreshLayout.setEnabled(refreshEnabled && topRowVerticalPosition >= 0);
			}

			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

			}
		});
	}

	private DialogManager dialogManager;

	public DialogManager getDialogManager() {
		// Created on first use and reused afterwards. Taps outside the dialog do not close it.
		if (dialogManager == null) {
			//未初始化并创建
			dialogManager = new DialogManager(getContext());
			dialogManager.setCanceledOnTouchOutside(false);
		}
		return dialogManager;
	}

	@Override
	public void initView() {
		ButterKnife.bind(this, mRootView);
	}

	@Override
	public int getLayoutId() {
		return R.layout.home_common_refresh_list;
	}

	@Override
	protected MomentsTabPresenter createPresenter() {
		return new MomentsTabPresenter();
	}

	@Override
	public void initData() {

	}

	public void removeItemAt(int position) {
		if (refreshView != null) {
			refreshView.removeItem(position);
		}
	}

	@Override
	public void initAppBarListener() {

	}

	@Override
	public void showMoments(List<MomentBean> moments) {

		if (refreshView != null) {
			// A parent fragment is cast to MomentsFragment, so this tab may only be nested in that
			// fragment. The parent's refresh indicator is stopped on every result, failures
			// included.
			if (getParentFragment() != null)//如果是在同一个父Fragment内，则调用父Fragment的停止刷新。
				((MomentsFragment) getParentFragment()).stopRefresh();
			// Both paths end in applyListData. Null moments from a failed request are handled like
			// an empty page.
			if (type == 1) {
				refreshView.applyListData(moments, true);
			} else {
				refreshView.setListData(moments);
			}
		}

	}

	public void refreshItemAt(int position) {
		if (refreshView != null) {
			refreshView.notifyItemChanged(position);
		}
	}

	@Override
	public void scrollToTop() {
		if (mRecyclerView != null) {
			mRecyclerView.scrollToPosition(0);
		}
	}


}
