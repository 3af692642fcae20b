/*
 * Shows a gift ranking as a three-slot podium above a scrolling list of the remaining entries,
 * with pull-to-refresh. A load starts through the presenter in onCreate and again on each swipe,
 * and the presenter answers with showRankGifts or showError. showRankGifts fills the podium from
 * the first three entries and keeps them in fields. This lets the podium gift-name views open
 * OneGiftActivity. Entries from index 3 onward go to a lazily created GiftRankingListAdapter,
 * whose row clicks open the same activity.
 */
package com.jaldavia.mobile_gm.ui.rank.gift;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.ui.common.widget.CircleImageView;
import com.jaldavia.mobile_gm.ui.rank.gift.one.OneGiftActivity;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.service.api.user.bean.RankGiftBean;
import com.jaldavia.ui.mvp.MVPBaseFragment;
import com.pelridor.xchat_framework.util.util.BellToast;

import java.util.List;

/**
 * The fragment is its own IRankGiftView, so the presenter's callbacks land in showRankGifts and
 * showError below.
 */
public class RankingGiftListFragment extends MVPBaseFragment<IRankGiftView, RankGiftPresenter> implements IRankGiftView {
    @BindView(R.id.user_rank_iv_top)
    ImageView userRankIvTop;
    @BindView(R.id.avatar_first)
    CircleImageView avatarFirst;
    @BindView(R.id.nickname_first)
    TextView nicknameFirst;
    @BindView(R.id.tv_count_text_first)
    TextView tvCountTextFirst;
    @BindView(R.id.gift_iv_first_gift)
    ImageView giftIvFirstGift;
    @BindView(R.id.tv_count_first)
    TextView tvCountFirst;
    @BindView(R.id.user_rank_ll_first)
    LinearLayout userRankLlFirst;
    @BindView(R.id.avatar_second)
    CircleImageView avatarSecond;
    @BindView(R.id.nickname_second)
    TextView nicknameSecond;
    @BindView(R.id.tv_count_text_second)
    TextView tvCountTextSecond;
    @BindView(R.id.gift_iv_second_gift)
    ImageView giftIvSecondGift;
    @BindView(R.id.tv_count_second)
    TextView tvCountSecond;
    @BindView(R.id.avatar_third)
    CircleImageView avatarThird;
    @BindView(R.id.nickname_third)
    TextView nicknameThird;
    @BindView(R.id.tv_count_text_third)
    TextView tvCountTextThird;
    @BindView(R.id.gift_iv_third_gift)
    ImageView giftIvThirdGift;
    @BindView(R.id.tv_count_third)
    TextView tvCountThird;
    @BindView(R.id.user_rank_rv_gift)
    RecyclerView userRankRvGift;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Created on the first response that has more than three entries. After that it is reused
     * through setNewData.
     */
    private GiftRankingListAdapter giftAdapter;
    /**
     * Null until a response fills the matching podium slot. The gift-name click handlers check
     * this, so clicks before that point are ignored.
     */
    private RankGiftBean firstGift;
    private RankGiftBean secondGift;
    private RankGiftBean thirdGift;

    /**
     * Stores the given type under the "type" argument key before returning the fragment.
     */
    public static Fragment newInstance(int type) {

        Bundle args = new Bundle();
        Fragment fragment = new RankingGiftListFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only starts the request. The spinner stops later in showRankGifts or showError, when the
     * presenter delivers the outcome.
     */
    private void requestGiftRanking() {
        presenter.requestAllGiftRank();
    }

    /**
     * Stops the refresh spinner before the message toast, so a failed pull does not leave the
     * spinner running.
     */
    @Override
    public void showError(String message) {
        refreshLayout.setRefreshing(false);
        BellToast.show(message);
    }

    @Override
    public void onFindViews() {
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void initiate() {

    }

    @Override
    public void onLoadData() {

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.layout_ranking_gift_list;
    }

    @Override
    public void onSetListener() {
        // Each swipe sends a new full request. The swipe layout shows its own spinner until one of
        // the callbacks calls setRefreshing(false).
        refreshLayout.setOnRefreshListener(() -> requestGiftRanking());
    }

    @Override
    public void showRankGifts(List<RankGiftBean> result) {
        // The spinner is stopped first, so it also ends when an empty or null list makes the
        // method return early.
        refreshLayout.setRefreshing(false);
        // For a null or empty list the method stops here, so the podium and list keep what an
        // earlier response put there.
        if (result == null || result.size() <= 0) {
            return;
        }

        // Index 0 always fills the first slot. The second and third slots are filled only when the
        // list is long enough, and otherwise keep their earlier content.
        firstGift = result.get(0);
        ImageLoadUtils.loadImage(getActivity(), firstGift.getAvatar(), avatarFirst);
        ImageLoadUtils.loadImage(getActivity(), firstGift.getGiftUrl(), giftIvFirstGift);
        nicknameFirst.setText(firstGift.getNick());
        tvCountTextFirst.setText(firstGift.getGiftName() + getString(R.string.king_of));
        tvCountFirst.setText("X" + firstGift.getTotalNum());

        if (result.size() > 1) {
            secondGift = result.get(1);
            ImageLoadUtils.loadImage(getActivity(), secondGift.getAvatar(), avatarSecond);
            ImageLoadUtils.loadImage(getActivity(), secondGift.getGiftUrl(), giftIvSecondGift);
            nicknameSecond.setText(secondGift.getNick());
            tvCountTextSecond.setText(secondGift.getGiftName() + getString(R.string.king_of));
            tvCountSecond.setText("X" + secondGift.getTotalNum());
        }

        if (result.size() > 2) {
            thirdGift = result.get(2);
            ImageLoadUtils.loadImage(getActivity(), thirdGift.getAvatar(), avatarThird);
            ImageLoadUtils.loadImage(getActivity(), thirdGift.getGiftUrl(), giftIvThirdGift);
            nicknameThird.setText(thirdGift.getNick());
            tvCountTextThird.setText(thirdGift.getGiftName() + getString(R.string.king_of));
            tvCountThird.setText("X" + thirdGift.getTotalNum());
        }

        // Entries after the top three go into the list
        if (result.size() > 3) {
            if (giftAdapter == null) {
                LinearLayoutManager ms = new LinearLayoutManager(getActivity());
                userRankRvGift.setLayoutManager(ms);
                // subList is a view of result from index 3 on. With 10 entries the adapter gets 7
                // rows, shown as ranks 4 to 10.
                giftAdapter = new GiftRankingListAdapter(R.layout.item_gift_ranking_list, result.subList(3, result.size()));
                userRankRvGift.setAdapter(giftAdapter);

                // A row click opens OneGiftActivity with that gift's id and name, the same action
                // as the podium gift-name clicks.
                giftAdapter.setItemClickListener(item -> OneGiftActivity.start(getActivity(), item.getGiftId(), item.getGiftName()));
            } else {
                // The adapter already exists, so its data is replaced instead of building a new
                // adapter.
                giftAdapter.setNewData(result.subList(3, result.size()));
            }
        } else if (giftAdapter != null) {
            // A null data list clears the rows when the new ranking has three or fewer entries.
            giftAdapter.setNewData(null);
        }
    }

    @Override
    protected RankGiftPresenter createPresenter() {
        // Supplies the presenter instance that requestGiftRanking uses.
        return new RankGiftPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the first load as soon as the fragment is created, with no swipe needed.
        requestGiftRanking();

    }

    @OnClick(R.id.avatar_first)
    public void onAvatarFirstClicked() {
    }

    @OnClick(R.id.avatar_second)
    public void onAvatarSecondClicked() {
    }

    @OnClick(R.id.avatar_third)
    public void onAvatarThirdClicked() {
    }

    /**
     * Opens the first-place gift's detail screen, but only after a response has set firstGift.
     */
    @OnClick(R.id.tv_count_text_first)
    public void onTvCountTextFirstClicked() {
        if (firstGift != null) {
            OneGiftActivity.start(getActivity(), firstGift.getGiftId(), firstGift.getGiftName());
        }
    }

    @OnClick(R.id.tv_count_text_second)
    public void onTvCountTextSecondClicked() {
        if (secondGift != null) {
            OneGiftActivity.start(getActivity(), secondGift.getGiftId(), secondGift.getGiftName());
        }
    }

    @OnClick(R.id.tv_count_text_third)
    public void onTvCountTextThirdClicked() {
        if (thirdGift != null) {
            OneGiftActivity.start(getActivity(), thirdGift.getGiftId(), thirdGift.getGiftName());
        }
    }
}
