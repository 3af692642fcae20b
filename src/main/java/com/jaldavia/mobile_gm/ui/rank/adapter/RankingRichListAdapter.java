/*
 * Fills a ranking list in which the first three entries go into a podium header and the rest into
 * ordinary list rows. setNewData splits the incoming list at index 3. It binds the top three into
 * views looked up inside the stored headerView, then hands only the remainder to the base adapter.
 * convert then draws each remaining row and numbers it from 4 onward. The row for the logged-in
 * user is drawn in a highlight colour. rankType picks the level shown for every entry: 1 shows the
 * experience level, anything else the charm level.
 */
package com.jaldavia.mobile_gm.ui.rank.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.ui.common.widget.CircleImageView;
import com.jaldavia.mobile_gm.ui.widget.LevelView;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.mobile_gm.utils.NumberFormatUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.bean.RankingInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class RankingRichListAdapter extends BaseQuickAdapter<RankingInfo, BaseViewHolder> {

    /**
     * Used to load avatars and resolve drawables and colours; bindTopRankings does nothing while
     * it is null.
     */
    private final Context context;
    /**
     * One listener shared by all three podium avatars; it must be set before data is bound,
     * because fillTopItem attaches whatever value it holds at that moment.
     */
    private View.OnClickListener avatarClickListener;
    //当前的排行榜类型
    private final int rankType;

    /**
     * Captured in setHeaderView; every podium bind method looks up views inside it, so
     * setHeaderView has to run before setNewData receives any entries.
     */
    private View headerView;

    /**
     * rankType is fixed for the adapter's lifetime and decides the level type and row badge drawn
     * for every entry.
     */
    public RankingRichListAdapter(int layoutResId, Context context, int rankType) {
        super(layoutResId);
        this.context = context;
        this.rankType = rankType;
    }

    /**
     * Binds the rank-1 slot; unlike the second and third slots, it writes no distance value here
     * and only fills the shared avatar, name, gender and level fields.
     */
    private void bindFirstItem(RankingInfo rank) {
        CircleImageView ivUserAvatar = headerView.findViewById(R.id.avatar_first);
        TextView tvUserName = headerView.findViewById(R.id.nickname_first);
        LevelView levelView = headerView.findViewById(R.id.level_view_first);
        ImageView ivGender = headerView.findViewById(R.id.iv_gender_first);

        fillTopItem(rank, ivUserAvatar, tvUserName, levelView, ivGender);
    }

    /**
     * Binds the rank-3 slot: it writes the formatted distance into its own text view, then fills
     * the shared fields through fillTopItem.
     */
    private void bindThirdItem(RankingInfo rank) {
        CircleImageView ivUserAvatar = headerView.findViewById(R.id.avatar_third);
        TextView tvUserName = headerView.findViewById(R.id.nickname_third);
        LevelView levelView = headerView.findViewById(R.id.level_view_third);
        ImageView ivGender = headerView.findViewById(R.id.iv_gender_third);

        TextView top1Num = headerView.findViewById(R.id.tv_distance_third);
        TextView tvParticles = headerView.findViewById(R.id.tv_distance_text_third);

        top1Num.setText(NumberFormatUtils.formatDistance(rank.getDistance()));

        fillTopItem(rank, ivUserAvatar, tvUserName, levelView, ivGender);
    }

    private void bindSecondItem(RankingInfo rank) {
        CircleImageView ivUserAvatar = headerView.findViewById(R.id.avatar_second);
        TextView tvUserName = headerView.findViewById(R.id.nickname_second);
        LevelView levelView = headerView.findViewById(R.id.level_view_second);
        ImageView ivGender = headerView.findViewById(R.id.iv_gender_second);


        TextView top2Num = headerView.findViewById(R.id.tv_distance_second);
        TextView tvParticles = headerView.findViewById(R.id.tv_distance_text_second);

        top2Num.setText(NumberFormatUtils.formatDistance(rank.getDistance()));

        fillTopItem(rank, ivUserAvatar, tvUserName, levelView, ivGender);
    }

    /**
     * Shared filler for one podium slot; a null rank clears the avatar click and hides the
     * nickname rather than leaving the slot blank but tappable.
     */
    private void fillTopItem(RankingInfo rank, CircleImageView ivUserAvatar, TextView tvUserName, LevelView levelView, ImageView ivGender) {
        if (rank != null) {
            ImageLoadUtils.loadAvatar(context, rank.getAvatar(), ivUserAvatar);
            // The uid is stored as the avatar's tag because one listener instance is attached to
            // all three podium avatars.
            ivUserAvatar.setTag(rank.getUid());
            ivUserAvatar.setOnClickListener(avatarClickListener);
            tvUserName.setText(rank.getNick());
            // A gender of 1 picks the male icon; any other value, including 0, picks the female
            // icon.
            ivGender.setImageDrawable(rank.getGender()==1?context.getResources().getDrawable(R.drawable.common_gender_man1):context.getResources().getDrawable(R.drawable.icon_woman));
            if (rankType == 1) {
                levelView.setExperLevel(rank.getExperLevel());
            } else {
                levelView.setCharmLevel(rank.getCharmLevel());
            }
        } else {
            ivUserAvatar.setOnClickListener(null);
            tvUserName.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Walks at most the first three entries, mapping index 0, 1 and 2 to slots first, second and
     * third. Any later entries are ignored, and a list of two leaves the third slot as it was.
     */
    private void bindTopRankings(List<RankingInfo> topRankings){
        if (context == null || ListUtils.isListEmpty(topRankings)) {
            return;
        }
        for (int i = 0; i < topRankings.size(); i++) {
            if (i == 0) {
                bindFirstItem(topRankings.get(0));
            } else if (i == 1) {
                bindSecondItem(topRankings.get(1));
            } else if (i == 2) {
                bindThirdItem(topRankings.get(2));
            }
        }
    }

    /**
     * Draws one non-podium row; rows with a null item are left unchanged.
     */
    @Override
    protected void convert(BaseViewHolder helper, RankingInfo rankingInfo) {
        if (rankingInfo == null) {
            return;
        }
        // Turns the adapter position into a rank that counts past the podium. With one header, the
        // first data row sits at adapter position 1, giving 1 - 1 + 1 + 3 = 4.
        int index = helper.getAdapterPosition() - getHeaderLayoutCount() + 1 + 3;
        TextView tvIndex = helper.getView(R.id.ranking_number);
        tvIndex.setVisibility(View.VISIBLE);
        tvIndex.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        tvIndex.setText(String.valueOf(index));

        tvIndex.setTextColor(context.getResources().getColor(R.color.color_ff2b3945));
        // Rank types 1 and 2 both show the gold badge; every other type shows the charm badge.
        helper.setImageResource(R.id.number_tag, rankType == 2 || rankType == 1 ? R.drawable.ic_ranking_gold : R.drawable.ic_ranking_charm);
        helper.setImageResource(R.id.iv_gender, rankingInfo.getGender() == 1 ? R.drawable.common_gender_man1 : R.drawable.common_gender_women);

        ImageLoadUtils.loadAvatar(context, rankingInfo.getAvatar(), (ImageView) helper.getView(R.id.avatar));
        TextView tvUserName = helper.getView(R.id.nickname);
        tvUserName.setText(rankingInfo.getNick());
        helper.getView(R.id.level_view).setVisibility(View.VISIBLE);
        if (rankType == 1) {
            ((LevelView) helper.getView(R.id.level_view)).setExperLevel(rankingInfo.getExperLevel());
        } else {
            ((LevelView) helper.getView(R.id.level_view)).setCharmLevel(rankingInfo.getCharmLevel());
        }

        TextView tvParticles = helper.getView(R.id.number);

        // An exact 0 distance is written as "0" instead of going through the formatter.
        if (rankingInfo.getDistance() == 0f) {
            tvParticles.setText("0");
        } else {
            tvParticles.setText(NumberFormatUtils.formatDistance(rankingInfo.getDistance()));
        }

        //同步当前登录账号排行
        if (rankingInfo.getUid() == CoreManager.getCore(IAuthCore.class).getCurrentUid()) {
            // The row whose uid equals the logged-in uid gets the highlight colour on its rank,
            // name and value. Other rows are reset to grey, which matters because recycled holders
            // may still carry the highlight.
            tvIndex.setTextColor(context.getResources().getColor(R.color.color_C280FF));
            tvUserName.setTextColor(context.getResources().getColor(R.color.color_C280FF));
            tvParticles.setTextColor(context.getResources().getColor(R.color.color_C280FF));
        } else {
            tvIndex.setTextColor(context.getResources().getColor(R.color.color_black_ff666666));
            tvUserName.setTextColor(context.getResources().getColor(R.color.color_black_ff333333));
            tvParticles.setTextColor(context.getResources().getColor(R.color.color_black_ff666666));
        }

    }

    /**
     * 跳转到个人页
     */
    public void setAvatarClickListener(View.OnClickListener clickListener) {
        this.avatarClickListener = clickListener;
    }

    /**
     * Keeps a reference to the header so the podium bind methods can reach its child views, then
     * registers it with the base adapter as usual.
     */
    @Override
    public int setHeaderView(View header) {
        this.headerView = header;
        return super.setHeaderView(header);
    }

    /**
     * Splits the data before the base adapter sees it. For six entries, entries 0–2 are bound into
     * the header and entries 3–5 become rows. For two entries, both go to the header and the row
     * list is empty. Null yields two empty lists, so the header is left untouched and all rows are
     * cleared.
     */
    @Override
    public void setNewData(@Nullable List<RankingInfo> data) {

        List<RankingInfo> rankingListHeader = new ArrayList<>();
        List<RankingInfo> rankingListFooter = new ArrayList<>();
        //进行列表数据分离
        if (data != null) {
            // The sublists are copied into new lists, so later changes to the caller's list do not
            // reach the adapter's row data.
            if (data.size() > 3) {
                rankingListHeader.addAll(data.subList(0, 3));
                rankingListFooter.addAll(data.subList(3, data.size()));
            } else {
                rankingListHeader.addAll(data);
            }
        }
        bindTopRankings(rankingListHeader);
        super.setNewData(rankingListFooter);
    }

    /**
     * Only delegates to the base implementation; the binding work happens in convert.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
    }
}
