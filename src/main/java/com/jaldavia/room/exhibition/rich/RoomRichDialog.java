/*
 * Bottom dialog showing the room's daily wealth ranking. onCreate places a code-built list in the
 * ListDialogViews frame, attaches a RankItemPresenter and requests one ranking with PAGE_WEALTH
 * and DATE_DAY. The presenter answers through showRankList, or through showNoData, which empties
 * the list. Each row shows the rank, the nickname and the total gold. When the dialog leaves the
 * window, the presenter is destroyed and detached.
 */
package com.jaldavia.room.exhibition.rich;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.room.ListDialogViews;
import com.jaldavia.room.rank.page.item.IRankItemView;
import com.jaldavia.room.rank.page.item.RankItemPresenter;
import com.jaldavia.service.api.room.info.RoomConsumeInfo;

import java.util.List;

/**
 * 房间今日财富榜
 */
public class RoomRichDialog extends AppCompatDialog implements IRankItemView {

    // RankItemPresenter: page 1 财富 / 2 魅力；date 1 日榜 / 2 周榜
    private static final int PAGE_WEALTH = 1;
    private static final int DATE_DAY = 1;

    private final RankItemPresenter presenter = new RankItemPresenter();
    /**
     * The layout id is 0 because onCreateDefViewHolder supplies the code-built row instead of
     * inflating a layout.
     */
    private final BaseQuickAdapter<RoomConsumeInfo, BaseViewHolder> adapter = new BaseQuickAdapter<RoomConsumeInfo, BaseViewHolder>(0) {
        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return createBaseViewHolder(ListDialogViews.row(parent.getContext()));
        }

        @Override
        protected void convert(BaseViewHolder helper, RoomConsumeInfo item) {
            LinearLayout row = (LinearLayout) helper.itemView;
            ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), ListDialogViews.avatar(row));
            // The rank is the 1-based adapter position, so the first item reads "1  nick". The
            // ranking order therefore comes entirely from the order of the presenter's list.
            ListDialogViews.name(row).setText((helper.getAdapterPosition() + 1) + "  " + item.getNick());
            ListDialogViews.value(row).setText(String.valueOf(item.getSumGold()));
        }
    };

    public RoomRichDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(getContext());
        list.setAdapter(adapter);
        setContentView(ListDialogViews.content(getContext(), "Top", list));
        ListDialogViews.bottomWindow(getWindow());
        setCanceledOnTouchOutside(true);
        presenter.attachView(this);
        presenter.onCreate();
        presenter.requestRankData(PAGE_WEALTH, DATE_DAY);
    }

    @Override
    public void showRankList(List<RoomConsumeInfo> consumeInfos, int date, int page) {
        adapter.setNewData(consumeInfos);
    }

    @Override
    public void showNoData() {
        // Passing null makes the adapter show an empty list instead of keeping the previous
        // ranking.
        adapter.setNewData(null);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.onDestroy();
        presenter.detachView();
    }
}
