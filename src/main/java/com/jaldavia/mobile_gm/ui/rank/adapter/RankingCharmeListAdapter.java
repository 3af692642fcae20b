/*
 * Feeds a ranking list in which the first three entries go to a separate header view and the rest
 * become ordinary rows. setNewData splits incoming data, fills the header slots through
 * bindTopThree and the per-rank bind methods, and hands only the remainder to the base adapter,
 * whose convert renders each row with a rank number offset by three. rankType selects charm level
 * (0) or experience level (any other value) in both header and rows. The header view and the
 * avatar click listener are shared state read by the bind methods, so both should be set before
 * data arrives.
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

/**
 * des: 用户排行榜List适配器
 */
public class RankingCharmeListAdapter extends BaseQuickAdapter<RankingInfo, BaseViewHolder> {

  private final Context context;
  /**
   * Compared in convert and bindUserItem: 0 shows charm level and any other value experience
   * level; the row tag is the gold icon only for 1 or 2.
   */
  private final int rankType;
  /**
   * 头部前三名
   */
  private View headerView;
  /**
   * 头像点击事件
   */
  private View.OnClickListener itemClickListener;

  public RankingCharmeListAdapter(int layoutResId, Context context, int rankType) {
    super(layoutResId);
    this.context = context;
    this.rankType = rankType;
  }

  @Override
  public int setHeaderView(View header) {
    headerView = header;
    return super.setHeaderView(header);
  }

  @Override
  public void setNewData(@Nullable List<RankingInfo> data) {
    List<RankingInfo> topList = new ArrayList<>();
    List<RankingInfo> otherList = new ArrayList<>();
    if (data != null) {
      if (data.size() > 3) {
        topList.addAll(data.subList(0, 3));
        otherList.addAll(data.subList(3, data.size()));
      } else {
        topList.addAll(data);
      }
    }
    bindTopThree(topList);
    super.setNewData(otherList);
  }

  @Override
  protected void convert(BaseViewHolder helper, RankingInfo item) {
    if (item == null) {
      return;
    }
    // Rows sit after the header and after the top three, so the list index is adjusted: with one
    // header, adapter position 1 gives 1 - 1 + 1 + 3 = 4.
    int position = helper.getAdapterPosition() - getHeaderLayoutCount() + 1 + 3;
    TextView numberTv = helper.getView(R.id.ranking_number);
    numberTv.setVisibility(View.VISIBLE);
    numberTv.setBackgroundColor(context.getResources().getColor(R.color.transparent));
    numberTv.setText(String.valueOf(position));
    numberTv.setTextColor(context.getResources().getColor(R.color.color_ff2b3945));
    helper.setImageResource(R.id.number_tag,
        rankType == 2 || rankType == 1 ? R.drawable.ic_ranking_gold : R.drawable.ic_ranking_charm);
    helper.setImageResource(R.id.iv_gender, item.getGender() == 1 ? R.drawable.common_gender_man1 : R.drawable.common_gender_women);
    ImageLoadUtils.loadAvatar(context, item.getAvatar(), (ImageView) helper.getView(R.id.avatar));
    TextView tvNckName = helper.getView(R.id.nickname);
    tvNckName.setText(item.getNick());

    helper.getView(R.id.level_view).setVisibility(View.VISIBLE);
    if (rankType == 0) {
      LevelView vLevel = helper.getView(R.id.level_view);
      vLevel.setCharmLevel(item.getCharmLevel());
    } else {
      LevelView vLevel = helper.getView(R.id.level_view);
      vLevel.setExperLevel(item.getExperLevel());
    }
    TextView tvValue = helper.getView(R.id.number);
    // A zero distance is shown as the literal 0 rather than passed to NumberFormatUtils.
    if (item.getDistance() == 0) {
      tvValue.setText("0");
    } else {
      tvValue.setText(NumberFormatUtils.format(item.getDistance()));
    }

    //判断是否是自己
    boolean isSelf = CoreManager.getCore(IAuthCore.class).getCurrentUid() == item.getUid();
    if (isSelf) {
      numberTv.setTextColor(context.getResources().getColor(R.color.color_C280FF));
      tvNckName.setTextColor(context.getResources().getColor(R.color.color_C280FF));
      tvValue.setTextColor(context.getResources().getColor(R.color.color_C280FF));
    } else {
      numberTv.setTextColor(context.getResources().getColor(R.color.color_black_ff666666));
      tvNckName.setTextColor(context.getResources().getColor(R.color.color_black_ff333333));
      tvValue.setTextColor(context.getResources().getColor(R.color.color_black_ff666666));
    }
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
  }

  /**
   * 点击
   */
  public void setItemClickListener(View.OnClickListener onClickListener) {
    // Only applied to header avatars bound after this call, since bindUserItem attaches it during
    // setNewData.
    this.itemClickListener = onClickListener;
  }

  /**
   * Empty input returns early, leaving whatever the header showed before; with fewer than three
   * items the later slots are not rebound.
   */
  private void bindTopThree(List<RankingInfo> topThree) {
    if (context == null || ListUtils.isEmpty(topThree)) {
      return;
    }
    for (int i = 0; i < topThree.size(); i++) {
      if (i == 0) {
        bindFirstRank(topThree.get(0));
      } else if (i == 1) {
        bindSecondRank(topThree.get(1));
      } else if (i == 2) {
        bindThirdRank(topThree.get(2));
      }
    }
  }

  /**
   * 绑定第一名
   */
  private void bindFirstRank(RankingInfo item) {
    CircleImageView avatarImageView = headerView.findViewById(R.id.avatar_first);
    TextView nicknameTextView = headerView.findViewById(R.id.nickname_first);
    LevelView levelView = headerView.findViewById(R.id.level_view_first);
    ImageView genderImageView = headerView.findViewById(R.id.iv_gender_first);
    // The first slot sets no value text, unlike the second and third.
    bindUserItem(item, avatarImageView, nicknameTextView, levelView, genderImageView);
  }

  /**
   * 绑定第二名
   */
  private void bindSecondRank(RankingInfo item) {
    CircleImageView avatarImageView = headerView.findViewById(R.id.avatar_second);
    TextView nicknameTextView = headerView.findViewById(R.id.nickname_second);
    LevelView levelView = headerView.findViewById(R.id.level_view_second);
    ImageView genderImageView = headerView.findViewById(R.id.iv_gender_second);
    TextView valueTextView = headerView.findViewById(R.id.tv_distance_second);
    TextView valueTextviewTextView = headerView.findViewById(R.id.tv_distance_text_second);
    valueTextView.setText(NumberFormatUtils.format(item.getDistance()));
    bindUserItem(item, avatarImageView, nicknameTextView, levelView, genderImageView);
  }

  /**
   * 绑定第三名
   */
  private void bindThirdRank(RankingInfo item) {
    CircleImageView avatarImageView = headerView.findViewById(R.id.avatar_third);
    TextView nicknameTextView = headerView.findViewById(R.id.nickname_third);
    LevelView levelView = headerView.findViewById(R.id.level_view_third);
    ImageView genderImageView = headerView.findViewById(R.id.iv_gender_third);
    TextView valueTextView = headerView.findViewById(R.id.tv_distance_third);
    TextView valueTextviewTextView = headerView.findViewById(R.id.tv_distance_text_third);
    valueTextView.setText(NumberFormatUtils.format(item.getDistance()));
    bindUserItem(item, avatarImageView, nicknameTextView, levelView, genderImageView);
  }

  /**
   * 绑定单个用户
   */
  private void bindUserItem(RankingInfo item, CircleImageView avatarImageView, TextView nicknameTextView, LevelView levelView,
      ImageView genderImageView) {
    if (item != null) {
      ImageLoadUtils.loadAvatar(context, item.getAvatar(), avatarImageView);
      // The uid is stored as the avatar's tag, giving the one shared itemClickListener a way to
      // read which user the clicked view belongs to.
      avatarImageView.setTag(item.getUid());
      avatarImageView.setOnClickListener(itemClickListener);
      nicknameTextView.setText(item.getNick());
      genderImageView.setImageDrawable(context.getResources().getDrawable(item.getGender() == 1 ? R.drawable.common_gender_man1 : R.drawable.icon_woman));
      if (rankType == 0) {
        levelView.setCharmLevel(item.getCharmLevel());
      } else {
        levelView.setExperLevel(item.getExperLevel());
      }
    } else {
      // For a null entry the level and gender views keep their previous content; only avatar,
      // click handling and nickname change.
      ImageLoadUtils.loadImageRes(context, R.drawable.ic_default_avatar_e, avatarImageView);
      //头像置空
      avatarImageView.setOnClickListener(null);
      nicknameTextView.setVisibility(View.INVISIBLE);
    }
  }
}
