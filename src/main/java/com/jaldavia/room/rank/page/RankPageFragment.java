/*
 * One ranking page, either wealth or charm depending on its "page" argument, with a day/week pager
 * of RankItemFragments and a header showing the top three. Loaded lists are cached per board and
 * date type in onRankListLoaded. selectDate decides which cached list feeds the header and
 * restyles the day/week toggles. Swiping the inner pager or tapping the day/week labels leads to
 * selectDate through onPageSelected. Tapping a top-three slot opens that user's profile from
 * currentList.
 */
package com.jaldavia.room.rank.page;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.base.BaseFragmentPageAdapter;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.room.R;
import com.jaldavia.room.R2;
import com.jaldavia.room.rank.RankRuleDialog;
import com.jaldavia.room.rank.page.item.RankItemFragment;
import com.jaldavia.service.api.room.info.RoomConsumeInfo;
import com.jaldavia.ui.mvp.MVPBaseFragment;
import com.dalvenix.core.log.L;

import java.util.ArrayList;
import java.util.List;

public class RankPageFragment extends MVPBaseFragment<IRankPageView, RankPagePresenter> implements IRankPageView {

    @BindView(R2.id.room_tv_rank_day)
    TextView roomTvRankDay;
    @BindView(R2.id.room_tv_rank_week)
    TextView roomTvRankWeek;
    @BindView(R2.id.room_vp_rank_item_pager)
    ViewPager roomVpRankItemPager;
    @BindView(R2.id.room_iv_rank_first)
    ImageView roomIvRankFirst;
    @BindView(R2.id.room_tv_rank_first)
    TextView roomTvRankFirst;
    @BindView(R2.id.room_tv_rank_first_value)
    TextView roomTvRankFirstValue;
    @BindView(R2.id.room_iv_rank_first_gold)
    ImageView roomIvRankFirstGold;
    @BindView(R2.id.room_iv_rank_second)
    ImageView roomIvRankSecond;
    @BindView(R2.id.room_tv_rank_second)
    TextView roomTvRankSecond;
    @BindView(R2.id.room_tv_rank_second_value)
    TextView roomTvRankSecondValue;
    @BindView(R2.id.room_iv_rank_second_gold)
    ImageView roomIvRankSecondGold;
    @BindView(R2.id.room_iv_rank_third)
    ImageView roomIvRankThird;
    @BindView(R2.id.room_tv_rank_third)
    TextView roomTvRankThird;
    @BindView(R2.id.room_tv_rank_third_value)
    TextView roomTvRankThirdValue;
    @BindView(R2.id.room_iv_rank_third_gold)
    ImageView roomIvRankThirdGold;
    /**
     * Created once over pagerContents and reused if initItemPager runs again.
     */
    private BaseFragmentPageAdapter pagerAdapter;
    private List<BaseFragmentPageAdapter.PagerContent> pagerContents;
    /**
     * The four caches are null until a non-empty list of the matching board and date type arrives;
     * each arrival replaces the previous list.
     */
    private List<RoomConsumeInfo> wealthDayList;
    private List<RoomConsumeInfo> wealthWeekList;
    private List<RoomConsumeInfo> charmDayList;
    private List<RoomConsumeInfo> charmWeekList;
    /**
     * Value 1 means wealth and 2 means charm, read from the "page" argument. It stays 0 if there
     * are no arguments.
     */
    private int tabIndex;
    /**
     * Value 1 means day and 2 means week. It starts at 1, matching the inner pager's first page.
     */
    private int dateType = 1;
    /**
     * The list behind the header. The top-three click handlers read their users from it.
     */
    private List<RoomConsumeInfo> currentList;

    @Override
    protected RankPagePresenter createPresenter() {
        return new RankPagePresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, tabIndex stays 0. selectDate then treats the page as charm, and
        // onRankListLoaded matches neither branch.
        if (getArguments() != null) {
            tabIndex = getArguments().getInt("page");
        }
        L.info(MVPBaseFragment.TAG, "mCurrentTab = " + tabIndex);
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_fragment_rank_page;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setView() {
        initItemPager();

    }

    @Override
    public void initData() {
        // Starts on the day list. If nothing is cached yet, this clears all three header slots.
        selectDate(1);
    }

    @Override
    public void onRankListLoaded(List<RoomConsumeInfo> rankList, int type, int page) {
        // A null or empty list is ignored, so caches and the header keep their earlier contents.
        if (rankList != null && rankList.size() > 0) {
            // The list is accepted only when page matches this fragment's own board, so for
            // example a charm result (page 2) is discarded by the wealth page (tabIndex 1).
            if (page == 1 && tabIndex == 1) {
                // 财富
                if (type == 1) {
                    // type 1 fills the day cache; any other type fills the week cache.
                    wealthDayList = rankList;
                } else {
                    wealthWeekList = rankList;
                }
                // The header updates only when the loaded date type is the one currently selected;
                // otherwise the list just waits in the cache for selectDate.
                if (type == dateType) {
                    currentList = rankList;
                    showHeadData(rankList);
                }
            } else if (page == 2 && tabIndex == 2) {
                // 魅力
                if (type == 1) {
                    charmDayList = rankList;
                } else {
                    charmWeekList = rankList;
                }
                if (type == dateType) {
                    currentList = rankList;
                    showHeadData(rankList);
                }
            }

        }
    }

    @Override
    public void onTabRefresh(int tab) {
        // tab is 0-based and tabIndex is 1-based: tab 0 refreshes the wealth page and tab 1
        // refreshes the charm page. The refresh redraws from the caches for the current date type.
        if (tab + 1 == tabIndex) {
            selectDate(dateType);
        }
    }

    /**
     * Restores the placeholder avatar for the slot, empties its texts and hides its value icon;
     * the second and third helpers do the same for their slots.
     */
    private void clearFirstRank() {
        roomIvRankFirst.setImageResource(R.drawable.room_rank_first_avatar);
        roomTvRankFirst.setText("");
        roomTvRankFirstValue.setText("");
        roomIvRankFirstGold.setVisibility(View.GONE);
    }

    private void clearSecondRank() {
        roomIvRankSecond.setImageResource(R.drawable.room_rank_second_avatar);
        roomTvRankSecond.setText("");
        roomTvRankSecondValue.setText("");
        roomIvRankSecondGold.setVisibility(View.GONE);
    }

    private void clearThirdRank() {
        roomIvRankThird.setImageResource(R.drawable.room_rank_third_avatar);
        roomTvRankThird.setText("");
        roomTvRankThirdValue.setText("");
        roomIvRankThirdGold.setVisibility(View.GONE);
    }

    /*
     * @Description: 选中日周
     * type 1是日 2周
     */
    private void selectDate(int type) {
        // This is recorded first, so that onRankListLoaded and the day/week click guards see the
        // new selection.
        dateType = type;
        // Any type other than 1 is treated as week.
        boolean isDay = type == 1;
        if (isDay) {
            roomTvRankDay.setTextColor(getResources().getColor(R.color.white));
            roomTvRankWeek.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            roomTvRankDay.setTextColor(getResources().getColor(R.color.color_999999));
            roomTvRankWeek.setTextColor(getResources().getColor(R.color.white));
        }
        // tabIndex 1 uses the wealth styling and caches. Every other value, 2 or an unset 0, uses
        // the charm styling and caches.
        if (tabIndex == 1) {
            // 财富榜
            if (isDay) {
                currentList = wealthDayList;
                roomTvRankDay.setBackgroundResource(R.drawable.room_rank_date_wealth_selected_shape);
                roomTvRankWeek.setBackgroundResource(R.drawable.room_rank_date_normal_shape);
            } else {
                currentList = wealthWeekList;
                roomTvRankDay.setBackgroundResource(R.drawable.room_rank_date_normal_shape);
                roomTvRankWeek.setBackgroundResource(R.drawable.room_rank_date_wealth_selected_shape);
            }
            // The value icons are set even when the header is then cleared; clearing only hides
            // them.
            setGoldIcon(R.drawable.icon_gold);
        } else {
            // 魅力榜
            if (isDay) {
                currentList = charmDayList;
                roomTvRankDay.setBackgroundResource(R.drawable.room_rank_date_charm_selected_shape);
                roomTvRankWeek.setBackgroundResource(R.drawable.room_rank_date_normal_shape);
            } else {
                currentList = charmWeekList;
                roomTvRankDay.setBackgroundResource(R.drawable.room_rank_date_normal_shape);
                roomTvRankWeek.setBackgroundResource(R.drawable.room_rank_date_charm_selected_shape);
            }
            setGoldIcon(R.drawable.room_rank_charm_icon);
        }

        // This draws from cached data only and sends no request; an empty cache blanks the header
        // until onRankListLoaded supplies a list.
        if (currentList == null || currentList.size() == 0) {
            clearFirstRank();
            clearSecondRank();
            clearThirdRank();
        } else {
            showHeadData(currentList);
        }
    }

    /**
     * @Description: 设置排行榜头信息
     */
    private void showHeadData(List<RoomConsumeInfo> list) {
        L.info("dev", "setHeadData size = " + list.size());
        // Each slot is filled only if the list reaches that rank; for example, a list of size 2
        // fills first and second and clears third.
        if (list.size() > 0) {
            ImageLoadUtils.loadAvatar(getContext(), list.get(0).getAvatar(), roomIvRankFirst);
            roomTvRankFirst.setText(list.get(0).getNick());
            // The gold sum is appended to an empty string so that the String overload of setText
            // is used rather than a resource-id overload.
            roomTvRankFirstValue.setText(list.get(0).getSumGold() + "");
            roomIvRankFirstGold.setVisibility(View.VISIBLE);
        } else {
            clearFirstRank();
        }
        if (list.size() > 1) {
            ImageLoadUtils.loadAvatar(getContext(), list.get(1).getAvatar(), roomIvRankSecond);
            roomTvRankSecond.setText(list.get(1).getNick());
            roomTvRankSecondValue.setText(list.get(1).getSumGold() + "");
            roomIvRankSecondGold.setVisibility(View.VISIBLE);
        } else {
            // With fewer than two entries, the third slot is cleared here and then again in the
            // size > 2 branch below.
            clearSecondRank();
            clearThirdRank();
        }
        if (list.size() > 2) {
            ImageLoadUtils.loadAvatar(getContext(), list.get(2).getAvatar(), roomIvRankThird);
            roomTvRankThird.setText(list.get(2).getNick());
            roomTvRankThirdValue.setText(list.get(2).getSumGold() + "");
            roomIvRankThirdGold.setVisibility(View.VISIBLE);
        } else {
            clearThirdRank();
        }
    }

    private void initItemPager() {
        if (pagerContents == null) {
            pagerContents = new ArrayList<>();
        }

        // The inner pages mirror the toggle values: position 0 has date 1 (day) and position 1 has
        // date 2 (week).
        Bundle dayBundle = new Bundle();
        dayBundle.putInt("date", 1);
        // Each item fragment receives this board's tabIndex, so it knows which board it belongs
        // to.
        dayBundle.putInt("page", tabIndex);
        BaseFragmentPageAdapter.PagerContent dayContent = new BaseFragmentPageAdapter.PagerContent(RankItemFragment.class, dayBundle, "DayRankItemFragment");

        Bundle weekBundle = new Bundle();
        weekBundle.putInt("date", 2);
        weekBundle.putInt("page", tabIndex);
        BaseFragmentPageAdapter.PagerContent weekContent = new BaseFragmentPageAdapter.PagerContent(RankItemFragment.class, weekBundle, "WeekRankItemFragment");

        pagerContents.add(dayContent);
        pagerContents.add(weekContent);
        if (pagerAdapter == null) {
            // The child fragment manager ties the item fragments to this fragment's lifecycle
            // rather than the activity's.
            pagerAdapter = new BaseFragmentPageAdapter(getChildFragmentManager(), pagerContents);
        }
        roomVpRankItemPager.setAdapter(pagerAdapter);
        // With two pages, the limit keeps both the day and week fragments alive.
        roomVpRankItemPager.setOffscreenPageLimit(pagerContents.size());

        roomVpRankItemPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 maps to selectDate(1) for day, and position 1 maps to selectDate(2)
                // for week.
                selectDate(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /*
     * @Description: 设置金币或魅力图标
     * resourceId 需要设置的图标id
     */
    private void setGoldIcon(int resourceId) {
        roomIvRankFirstGold.setImageResource(resourceId);
        roomIvRankSecondGold.setImageResource(resourceId);
        roomIvRankThirdGold.setImageResource(resourceId);
    }

    @OnClick(R2.id.room_iv_rank_rule)
    public void onRoomIvRankRuleClicked() {
        // A new dialog is created for each tap.
        new RankRuleDialog(getContext()).show();
    }

    @OnClick(R2.id.room_tv_rank_day)
    public void onRoomTvRankDayClicked() {
        // If the day view is already selected, nothing happens. Otherwise, moving the pager fires
        // onPageSelected, and that call runs selectDate(1).
        if (dateType == 1) {
            return;
        }
        roomVpRankItemPager.setCurrentItem(0);
    }

    @OnClick(R2.id.room_tv_rank_week)
    public void onRoomTvRankWeekClicked() {
        // This mirrors the day handler: switching to page 1 leads to selectDate(2) through
        // onPageSelected.
        if (dateType == 2) {
            return;
        }
        roomVpRankItemPager.setCurrentItem(1);
    }

    @OnClick(R2.id.room_fl_rank_first_bg)
    public void onRoomFlRankFirstBgClicked() {
        // The size check prevents an index error when the list has fewer entries than the tapped
        // rank; a null or short list makes the tap do nothing.
        if (currentList != null) {
            if (currentList.size() > 0) {
                CommonConstant.gotoUserInfo(getContext(), currentList.get(0).getCtrbUid());
            }
        }
    }

    @OnClick(R2.id.room_fl_rank_second)
    public void onRoomFlRankSecondClicked() {
        if (currentList != null) {
            // The second slot needs at least two entries.
            if (currentList.size() > 1) {
                CommonConstant.gotoUserInfo(getContext(), currentList.get(1).getCtrbUid());
            }
        }
    }

    @OnClick(R2.id.room_fl_rank_third)
    public void onRoomFlRankThirdClicked() {
        if (currentList != null) {
            // The third slot needs at least three entries.
            if (currentList.size() > 2) {
                CommonConstant.gotoUserInfo(getContext(), currentList.get(2).getCtrbUid());
            }
        }
    }
}
