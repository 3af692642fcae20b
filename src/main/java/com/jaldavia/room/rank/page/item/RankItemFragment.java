/*
 * Shows one ranking list for the page and date read from the fragment arguments. onCreate sends
 * the request through the presenter, and the answer returns through showRankList. showRankList
 * ignores results for other pages or dates, skips the top three entries and fills a RecyclerView
 * from the fourth entry on, or it switches to the empty view. The adapter is built on the first
 * usable result and refilled on later ones.
 */
package com.jaldavia.room.rank.page.item;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.base.WrapContentLLManager;
import com.jaldavia.room.R;
import com.jaldavia.room.R2;
import com.jaldavia.service.api.room.info.RoomConsumeInfo;
import com.jaldavia.ui.mvp.MVPBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class RankItemFragment
      extends MVPBaseFragment<IRankItemView, RankItemPresenter>
      implements IRankItemView {

   @BindView(R2.id.room_rv_rank_recycler)
   RecyclerView roomRvRankRecycler;
   @BindView(R2.id.room_ll_rank_no_data)
   LinearLayout rankNoDataView;

   /**
    * page and date both stay 0 when the fragment has no arguments.
    */
   private int page;
   private int date;
   private RoomRankAdapter rankAdapter;


   @Override
   public void showNoData() {
      rankNoDataView.setVisibility(View.VISIBLE);
      roomRvRankRecycler.setVisibility(View.GONE);
   }

   @Override
   public void onFindViews() {
   }

   @Override
   public void bindViews() {
      ButterKnife.bind(this, rootView);
   }

   @Override
   public int getRootLayoutId() {
      return R.layout.room_fragment_rank_item;
   }

   @Override
   public void onSetListener() {

   }

   @Override
   public void initiate() {

   }

   @Override
   protected RankItemPresenter createPresenter() {
      return new RankItemPresenter();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (getArguments() != null) {
         page = getArguments().getInt("page");
         date = getArguments().getInt("date");
      }
      presenter.requestRankData(page, date);
   }

   @Override
   public void showRankList(List<RoomConsumeInfo> consumeInfos, int date, int page) {
      // Results arrive carrying their own date and page; any that differ from this fragment's
      // arguments belong to another list and are dropped, so one tab never shows another tab's
      // data.
      if (date != this.date || page != this.page) {
         return;
      }

      // A null or empty list shows the empty view; with one to three entries neither view is
      // changed, since all of them fall outside the scrolling list.
      if (consumeInfos != null && consumeInfos.size() > 0) {
         // the first three entries are shown separately, the list starts at the fourth
         if (consumeInfos.size() > 3) {
            // subList is a view backed by consumeInfos: with ten entries it holds indexes 3 to 9,
            // which appear as ranks 4 to 10.
            List<RoomConsumeInfo> consumeInfoList = consumeInfos.subList(3, consumeInfos.size());
            rankNoDataView.setVisibility(View.GONE);
            roomRvRankRecycler.setVisibility(View.VISIBLE);
            // The adapter and layout manager are set up only once, and the adapter's page is fixed
            // at that point.
            if (rankAdapter == null) {
               rankAdapter = new RoomRankAdapter(consumeInfoList);
               rankAdapter.setPage(page);
               LinearLayoutManager layoutManager = new WrapContentLLManager(getContext());
               layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
               roomRvRankRecycler.setLayoutManager(layoutManager);
               roomRvRankRecycler.setAdapter(rankAdapter);
               rankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                  @Override
                  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                     // position counts within the shortened list, so position 0 is the
                     // fourth-ranked entry.
                     RoomConsumeInfo roomConsumeInfo = (RoomConsumeInfo) adapter.getData().get(position);
                     CommonConstant.gotoUserInfo(getContext(), roomConsumeInfo.getCtrbUid());
                  }
               });
            } else {
               rankAdapter.setNewData(consumeInfoList);
            }
         }
      } else {
         showNoData();
      }
   }
}
