/*
 * Keeps the paging state for a SwipeRefreshLayout and a RecyclerView with a BaseQuickAdapter, and
 * turns pull-down and load-more gestures into loadPage calls on its listener. The listener fetches
 * the page and hands the result back through setListData or applyListData, which replaces or adds
 * to the data, moves the page counter on and ends loading through onCompleted. The views are held
 * through weak references, so each view operation first checks that they still exist. mLoading
 * blocks a second load started by a gesture until a result arrives.
 */
package com.jaldavia.home.moment;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvenix.core.log.L;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.List;

public class RefreshViewImpl
	implements IRefreshView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener
{
	private static final String TAG = "RefreshViewImpl";

	private IRefreshView mRefreshListener;

	private WeakReference<RecyclerView> mRecyclerView;
	private WeakReference<SwipeRefreshLayout> mSwipeRefreshLayout;

	/**
	 * Logs and returns null when no adapter is set or the adapter is not a BaseQuickAdapter, so
	 * callers skip the work.
	 */
	private BaseQuickAdapter getBaseAdapter(RecyclerView recyclerView)
	{
		RecyclerView.Adapter mRecyclerViewAdapter = recyclerView.getAdapter();
		if (mRecyclerViewAdapter == null)
		{
			L.error(TAG, "recyclerView adapter is null.");
			return null;
		}
		if (!(mRecyclerViewAdapter instanceof BaseQuickAdapter))
		{
			L.error(TAG, "adapter must be extends BaseQuickAdapter");
			return null;
		}
		return (BaseQuickAdapter) mRecyclerViewAdapter;
	}

	/**
	 * Set when a gesture starts a load, and cleared in onCompleted, which every applyListData call
	 * reaches.
	 */
	private boolean mLoading         = false;
	private       int     mCurrentPageNo;
	//第一页默认页码
	private final int mPageFirst;
	//页大小
	private final int pageSize;
	//偏移，加载下一页，页码增量
	private final int mPageLimit;

	public int getCurrentPageNo()
	{
		return mCurrentPageNo;
	}

	public int getPageSize()
	{
		return pageSize;
	}

	public int getFirstPageNo()
	{
		return mPageFirst;
	}


	/**
	 * Defaults: first page 1, 20 items per page, and a page counter step of 1.
	 */
	public RefreshViewImpl()
	{
		this(1, 20, 1);
	}

	public RefreshViewImpl(int firstPageNo, int pageSize, int offset)
	{
		this.mPageFirst = firstPageNo;
		this.mCurrentPageNo = firstPageNo;
		this.pageSize = pageSize;
		this.mPageLimit = offset;
	}

	public void notifyItemChanged(int position)
	{
		//data position
		if (mRecyclerView != null && mRecyclerView.get() != null)
		{
			BaseQuickAdapter adapter = (BaseQuickAdapter) mRecyclerView.get().getAdapter();
			if (adapter != null)
			{
				// Callers pass data positions, and the header count turns them into adapter
				// positions. For example, with one header, data position 3 is adapter row 4.
				adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position);
			}
		}
	}

	public void removeItem(int position)
	{
		if (mRecyclerView != null && mRecyclerView.get() != null)
		{
			BaseQuickAdapter adapter = (BaseQuickAdapter) mRecyclerView.get().getAdapter();
			// Positions that are negative or out of range, such as -1 from a failed lookup, are
			// ignored.
			if (adapter != null && position >= 0 && adapter.getData().size() > position)
			{
				// The item is removed from the adapter's own list before the removal is announced,
				// so the row count matches.
				adapter.getData().remove(position);
				adapter.notifyItemRemoved(adapter.getHeaderLayoutCount() + position);
			}
		}
	}


	public void setListData(List data)
	{
		applyListData(data, false);
	}

	public void applyListData(List data, boolean isRecommendLogic)
	{
		L.info(TAG, "curPageNo " + mCurrentPageNo + ",list count -> " + (data == null ? 0 : data.size()));
		if (mRecyclerView != null && mRecyclerView.get() != null)
		{
			BaseQuickAdapter adapter = getBaseAdapter(mRecyclerView.get());

			if (adapter != null)
			{
				// An empty or null result on the first page still calls setNewData, so the adapter
				// shows its empty view; on later pages the list is kept. In both cases load-more
				// is marked finished and the counter does not move.
				if (data == null || data.size() == 0)//数据为空的情况下
				{
					if (mCurrentPageNo == mPageFirst)
					{
						//第一页没有数据的时候，显示空的视图,adapter里面的mEmptyView
						adapter.setNewData(data);
					}
					adapter.loadMoreEnd(true);
				}
				else//正常数据处理
				{
					if (mCurrentPageNo == mPageFirst)
					{
						adapter.setNewData(data);
					}
					else
					{
						adapter.addData(data);
					}
					// The counter moves only on a non-empty page. With the defaults, a first page
					// with data moves it from 1 to 2, so the next load-more asks for page 2.
					mCurrentPageNo += mPageLimit;
					L.infoFormat(TAG, "onLoadDataFinish: mCurrentPageNo: %d, mPageLimit: %d", mCurrentPageNo, mPageLimit);
					adapter.loadMoreComplete();
				}
				// Turns load-more off when the items do not fill the screen, so a short list does
				// not start a load by itself.
				adapter.disableLoadMoreIfNotFullPage();
			}
		}
		// Runs even when the views are gone, so the refreshing indicator and mLoading are reset on
		// every result.
		onCompleted();
	}

	public void setCurrentPageNo(int currentPageNo)
	{
		this.mCurrentPageNo = currentPageNo;
	}

	public void setRefreshListener(@NonNull IRefreshView listener)
	{
		this.mRefreshListener = listener;
	}

	/**
	 * The adapter must already be attached to the RecyclerView, otherwise load-more is not hooked
	 * up.
	 */
	public void bindViews(@NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView)
	{
		bindSwipeLayout(swipeRefreshLayout);
		bindRecyclerView(recyclerView);
	}


	private void bindRecyclerView(RecyclerView recyclerView)
	{
		if (mRecyclerView != null)
		{
			mRecyclerView.clear();
			mRecyclerView = null;
		}
		this.mRecyclerView = new WeakReference<>(recyclerView);
		BaseQuickAdapter adapter = getBaseAdapter(recyclerView);
		//加载更多
		if (adapter != null)
		{
			adapter.setEnableLoadMore(true);
			// Load-more calls from the adapter come back to onLoadMoreRequested.
			adapter.setOnLoadMoreListener(this, recyclerView);
		}
	}

	private void bindSwipeLayout(SwipeRefreshLayout swipeRefreshLayout)
	{
		if (mSwipeRefreshLayout != null)
		{
			mRecyclerView.clear();
			mRecyclerView = null;
		}
		this.mSwipeRefreshLayout = new WeakReference<>(swipeRefreshLayout);
		//绑定刷新listener
		swipeRefreshLayout.setOnRefreshListener(this);
	}

	@Override
	@MainThread
	public void onCompleted()
	{
		L.error(TAG, "refresh Complete....");
		//关闭刷新
		if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.get() != null)
		{
			mSwipeRefreshLayout.get().setRefreshing(false);
		}
		if (mRefreshListener != null)
		{
			mRefreshListener.onCompleted();
		}
		mLoading = false;
	}

	@Override
	public void onLoadMoreRequested()
	{
		//上拉加载
		if (mRecyclerView.get() != null)
		{
			// The 300 ms delay and the mLoading check both run inside the posted task, so several
			// requests within that time lead to one load. The page requested is the counter as the
			// last non-empty result left it.
			mRecyclerView.get().postDelayed(() -> {
				if (mLoading)
				{
					return;
				}

				L.error(TAG, "上拉加载...");
				mLoading = true;
				loadPage(mCurrentPageNo,pageSize);
			}, 300);
		}

	}

	@Override
	public void onRefresh()
	{
		//下拉刷新
		if (mLoading)
		{
			return;
		}

		mLoading = true;
		// A pull-down always restarts at the first page, which makes applyListData replace the
		// list.
		mCurrentPageNo = mPageFirst;
		int nextPage    = mCurrentPageNo;
		// The local variable named mPageLimit holds the page size, not the page step field.
		int mPageLimit  = pageSize;
		loadPage(nextPage, mPageLimit);

	}

	@Override
	public void loadPage(int curPageNo, int pageSize)
	{
		//       加载对应页码的数据
		if (mRefreshListener != null)
		{
			L.error(TAG, MessageFormat.format("加载 第 {0}/{1} 页 数据", curPageNo, pageSize));
			// In the moments tab the listener is the fragment, whose loadPage asks the presenter
			// for that page.
			mRefreshListener.loadPage(curPageNo, pageSize);
		}
	}
}
