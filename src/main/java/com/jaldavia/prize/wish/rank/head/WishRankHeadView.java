/*
 * Header for the rank list that shows the top three of a day's ranks along with the today and
 * yesterday tabs. showRanks caches the list it is given under its day and fills the first, second
 * and third slots, putting a slot back to a placeholder when the list is too short. A tab click
 * restyles both tabs, then either redraws from the cached list or asks the presenter to fetch when
 * that day has none yet, and finally sends a RankAction.OnChangeDayTab so the dialog's list
 * follows. selectedDay is shared by showRanks and both tab handlers, and a click on the tab that
 * is already selected does nothing.
 */
package com.jaldavia.prize.wish.rank.head;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.mobile_gm.ui.widget.LevelView;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.prize.R;
import com.jaldavia.prize.R2;
import com.jaldavia.prize.wish.rank.RankAction;
import com.jaldavia.service.api.prize.bean.wish.WishRank;
import com.jaldavia.ui.mvp.MVPBaseLinearLayout;
import com.dalvenix.core.CoreUtils;

import java.util.List;

public class WishRankHeadView extends MVPBaseLinearLayout<IHeadView, WishRankHeadPresenter> implements IHeadView {

    @BindView(R2.id.wish_tv_rank_today)
    TextView wishTvRankToday;
    @BindView(R2.id.wish_tv_rank_yesterday)
    TextView wishTvRankYesterday;
    @BindView(R2.id.wish_iv_rank_second)
    ImageView wishIvRankSecond;
    @BindView(R2.id.wish_tv_rank_second_name)
    TextView wishTvRankSecondName;
    @BindView(R2.id.wish_tv_rank_second_gender)
    ImageView wishTvRankSecondGender;
    @BindView(R2.id.wish_lv_rank_second_level)
    LevelView wishLvRankSecondLevel;
    @BindView(R2.id.wish_iv_rank_first)
    ImageView wishIvRankFirst;
    @BindView(R2.id.wish_tv_rank_first_name)
    TextView wishTvRankFirstName;
    @BindView(R2.id.wish_tv_rank_first_gender)
    ImageView wishTvRankFirstGender;
    @BindView(R2.id.wish_lv_rank_first_level)
    LevelView wishLvRankFirstLevel;
    @BindView(R2.id.wish_iv_rank_third)
    ImageView wishIvRankThird;
    @BindView(R2.id.wish_tv_rank_third_name)
    TextView wishTvRankThirdName;
    @BindView(R2.id.wish_tv_rank_third_gender)
    ImageView wishTvRankThirdGender;
    @BindView(R2.id.wish_lv_rank_third_level)
    LevelView wishLvRankThirdLevel;

    /**
     * Last list shown for each day, kept by reference. Null means that day has not been loaded
     * yet, which makes a tab click fetch instead of redraw.
     */
    private List<WishRank> todayRanks, yesterdayRanks;
    /**
     * Starts at 1, so the today tab counts as selected until another day is shown or clicked.
     */
    private int selectedDay = 1;

    public WishRankHeadView(@NonNull Context context) {
        super(context);
        // Binds the annotated fields in the constructor, so they are set before any call to
        // showRanks or the tab handlers.
        bindHeadViews();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setView() {

    }

    @Override
    protected void findView() {

    }

    private void bindHeadViews(){
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.prize_wish_rank_head_view;
    }

    @NonNull
    @Override
    protected WishRankHeadPresenter createPresenter() {
        return new WishRankHeadPresenter();
    }

    /**
     * Null input changes nothing. The given day becomes selectedDay, so a result for a day also
     * moves the tab state, though the tab styling is changed only by the click handlers.
     */
    public void showRanks(List<WishRank> ranks, int day){
        if(ranks == null){
            return;
        }

        this.selectedDay = day;

        if(day == 1){
            // The list is stored by reference, so a later redraw of this day uses whatever that
            // list holds at that time.
            todayRanks = ranks;
        }else{
            yesterdayRanks = ranks;
        }

        WishRank first = null;
        WishRank second = null;
        WishRank third = null;
        // Slots fill in order. For example, 2 entries fill the first and second slots and put the
        // third slot back to its placeholder, with an empty name and both levels 0.
        int ranksize = ranks.size();
        if(ranksize >= 1){
            first = ranks.get(0);
            // A null entry stops the method, leaving this slot and every later slot as they were.
            if(first == null){
                return;
            }
            ImageLoadUtils.loadTopAvatar(getContext(), first.getAvatar(), wishIvRankFirst);
            wishTvRankFirstName.setText(first.getNick());
            // Gender 1 shows the male icon; any other value shows the female one.
            if(first.getGender() == 1){
                wishTvRankFirstGender.setImageResource(R.drawable.common_gender_man1);
            }else{
                wishTvRankFirstGender.setImageResource(R.drawable.icon_woman);
            }
            wishLvRankFirstLevel.setExperLevel(first.getExperLevel());
            wishLvRankFirstLevel.setCharmLevel(first.getCharmLevel());
        }else {
            // Empty slot: the slot shows a placeholder picture, a blank name and both levels reset
            // to 0.
            ImageLoadUtils.loadDrawable(getContext(), R.drawable.wish_rank_second_head, wishIvRankFirst);
            wishTvRankFirstName.setText("");
            wishTvRankFirstGender.setBackground(null);
            wishLvRankFirstLevel.setExperLevel(0);
            wishLvRankFirstLevel.setCharmLevel(0);
        }

        if(ranksize >= 2){
            second = ranks.get(1);
            // Same stop rule as the first slot: a null second entry leaves the second and third
            // slots untouched.
            if(second == null){
                return;
            }
            ImageLoadUtils.loadTopAvatar(getContext(), second.getAvatar(), wishIvRankSecond);
            wishTvRankSecondName.setText(second.getNick());
            if(second.getGender() == 1){
                wishTvRankSecondGender.setImageResource(R.drawable.common_gender_man1);
            }else{
                wishTvRankSecondGender.setImageResource(R.drawable.icon_woman);
            }
            wishLvRankSecondLevel.setExperLevel(second.getExperLevel());
            wishLvRankSecondLevel.setCharmLevel(second.getCharmLevel());
        }else{
            ImageLoadUtils.loadDrawable(getContext(), R.drawable.wish_rank_first_head, wishIvRankSecond);
            wishTvRankSecondName.setText("");
            wishTvRankSecondGender.setBackground(null);
            wishLvRankSecondLevel.setExperLevel(0);
            wishLvRankSecondLevel.setCharmLevel(0);
        }

        if(ranksize >= 3){
            third = ranks.get(2);
            // A null third entry leaves the third slot as it was.
            if(third == null){
                return;
            }
            ImageLoadUtils.loadTopAvatar(getContext(), third.getAvatar(), wishIvRankThird);
            wishTvRankThirdName.setText(third.getNick());
            if(third.getGender() == 1){
                wishTvRankThirdGender.setImageResource(R.drawable.common_gender_man1);
            }else{
                wishTvRankThirdGender.setImageResource(R.drawable.icon_woman);
            }
            wishLvRankThirdLevel.setExperLevel(third.getExperLevel());
            wishLvRankThirdLevel.setCharmLevel(third.getCharmLevel());
        }else {
            ImageLoadUtils.loadDrawable(getContext(), R.drawable.wish_rank_third_head, wishIvRankThird);
            wishTvRankThirdName.setText("");
            wishTvRankThirdGender.setBackground(null);
            wishLvRankThirdLevel.setExperLevel(0);
            wishLvRankThirdLevel.setCharmLevel(0);
        }

    }

    @OnClick(R2.id.wish_tv_rank_today)
    public void onWishTvRankTodayClicked() {
        // Returns at once when today is already selected, so repeated clicks neither restyle nor
        // refetch.
        if(selectedDay == 1){
            return;
        }
        selectedDay = 1;
        // The selected tab gets the filled background and white text, and the other tab gets the
        // color_ff6b9e text and no background.
        wishTvRankToday.setBackgroundResource(R.drawable.prize_wish_gift_tab_selected_bg);
        wishTvRankToday.setTextColor(getContext().getResources().getColor(R.color.white));
        wishTvRankYesterday.setTextColor(getContext().getResources().getColor(R.color.color_ff6b9e));
        wishTvRankYesterday.setBackground(null);
        // There is no cached today list yet, so it is fetched. A fetched list reaches this view
        // only through the dialog's onRankLoaded, which calls showRanks.
        if(todayRanks == null){
            presenter.requestRank(selectedDay);
        }else{
            showRanks(todayRanks, selectedDay);
        }
        // WishRankPresenter.onChangeDayTab subscribes to this event type and turns it into
        // onDayTabChanged on the dialog, so the list below follows the tab.
        CoreUtils.send(new RankAction.OnChangeDayTab(selectedDay));
    }

    @OnClick(R2.id.wish_tv_rank_yesterday)
    public void onWishTvRankYesterdayClicked() {
        // Mirror of the today handler for day 2, with the same early return, restyle,
        // fetch-or-redraw choice and event.
        if(selectedDay == 2){
            return;
        }
        selectedDay = 2;
        wishTvRankToday.setBackground(null);
        wishTvRankYesterday.setBackgroundResource(R.drawable.prize_wish_gift_tab_selected_bg);
        wishTvRankToday.setTextColor(getContext().getResources().getColor(R.color.color_ff6b9e));
        wishTvRankYesterday.setTextColor(getContext().getResources().getColor(R.color.white));
        // A fetch happens only on the first visit to yesterday; later visits redraw from the
        // cached list.
        if(yesterdayRanks == null){
            presenter.requestRank(selectedDay);
        }else{
            showRanks(yesterdayRanks, selectedDay);
        }
        CoreUtils.send(new RankAction.OnChangeDayTab(selectedDay));
    }
}
