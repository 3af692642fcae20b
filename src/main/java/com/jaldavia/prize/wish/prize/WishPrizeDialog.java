/*
 * Dialog that shows the result of a wish: one prize in a single-item panel with a pop-in
 * animation, or several prizes in a grid panel. WishPrizePresenter calls showWishPrize when a wish
 * succeeds. That method picks a panel from the result's type and item count and remembers the
 * type. Both again buttons then repeat the same kind of wish through presenter.doWish, while the
 * confirm buttons only dismiss.
 */
package com.jaldavia.prize.wish.prize;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.prize.R;
import com.jaldavia.service.api.prize.bean.wish.WishPrize;
import com.jaldavia.ui.adapter.BaseAdapterHelper;
import com.jaldavia.ui.adapter.ListAdapter;
import com.jaldavia.ui.mvp.MVPBaseDialog;

import java.util.List;

/**
 * 许愿结果弹窗
 */
public class WishPrizeDialog extends MVPBaseDialog<IPrizeView, WishPrizePresenter> implements IPrizeView {

    /**
     * These fields are package-private so WishPrizeDialog_ViewBinding can assign them; the two
     * ConstraintLayouts are the single and multi prize panels, and showWishPrize makes exactly one
     * of them visible.
     */
    @BindView(R.id.wish_iv_prize_gift)
    ImageView wishIvPrizeGift;
    @BindView(R.id.wish_tv_prize_gift)
    TextView wishTvPrizeGift;
    @BindView(R.id.wish_cl_prize_one)
    ConstraintLayout wishClPrizeOne;
    @BindView(R.id.wish_gv_prize)
    GridView wishGvPrize;
    @BindView(R.id.wish_btn_more_again)
    Button wishBtnMoreAgain;
    @BindView(R.id.wish_cl_prize_more)
    ConstraintLayout wishClPrizeMore;

    /**
     * Type of the last shown result; it is 0 until showWishPrize runs and is passed unchanged to
     * doWish by both again buttons.
     */
    private int prizeType;
    /**
     * Built on the first multi-prize result and reused afterwards.
     */
    private ListAdapter<WishPrize.ItemsBean> adapter;

    public WishPrizeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.prize_wish_dialog_prize_view;
    }

    @NonNull
    @Override
    protected WishPrizePresenter createPresenter() {
        return new WishPrizePresenter();
    }

    @OnClick(R.id.wish_btn_prize_again)
    public void onWishBtnPrizeAgainClicked() {
        // 重新再来一轮
        presenter.doWish(prizeType);
    }

    /**
     * 确定（单个奖品）
     */
    @OnClick(R.id.wish_btn_one_config)
    public void onWishBtnOneConfigClicked() {
        // 确定
        dismiss();
    }

    /**
     * 再来一次（多个奖品）
     */
    @OnClick(R.id.wish_btn_more_again)
    public void onWishBtnMoreAgainClicked() {
        // 再来一次
        presenter.doWish(prizeType);
    }

    /**
     * 确定（多个奖品）
     */
    @OnClick(R.id.wish_btn_more_config)
    public void onWishBtnMoreConfigClicked() {
        // 确定
        dismiss();
    }

    @Override
    public void showWishPrize(WishPrize prize) {
        // A null result or a null item list changes nothing, including prizeType.
        if (prize == null) return;
        List<WishPrize.ItemsBean> items = prize.getItems();
        if (items == null) return;

        prizeType = prize.getType();

        // Only type 1 with at most one item uses the single panel; for example, type 1 with three
        // items falls to the grid with the default again background.
        if (prizeType == 1 && items.size() <= 1) {// 单个奖品
            wishClPrizeMore.setVisibility(View.GONE);
            wishClPrizeOne.setVisibility(View.VISIBLE);

            // With an empty list the single panel is shown, but its image and text are not updated
            // and no animation plays.
            if (items.size() > 0) {
                WishPrize.ItemsBean item = items.get(0);
                ImageLoadUtils.loadImage(getContext(), item.getPicUrl(), wishIvPrizeGift);
                // The label is name, "X" and count with no spaces; for example, name Star and num
                // 3 give StarX3.
                wishTvPrizeGift.setText(item.getItemName() + "X" + item.getNum());
                // 播放动画
                playPrizeAnimation();
            }
        } else {// 多个奖品
            wishClPrizeMore.setVisibility(View.VISIBLE);
            wishClPrizeOne.setVisibility(View.GONE);
            updateItemList(items);
            // The again button's background follows the type: 2 and 3 get their own drawables, and
            // any other type gets the default one.
            if (prizeType == 2) {
                wishBtnMoreAgain.setBackgroundResource(R.drawable.wish_prize_ten);
            } else if (prizeType == 3) {
                wishBtnMoreAgain.setBackgroundResource(R.drawable.wish_prize_twenty);
            } else {
                wishBtnMoreAgain.setBackgroundResource(R.drawable.wish_prize_again);
            }
        }
    }

    /**
     * 播放动画
     */
    private void playPrizeAnimation() {
        // Alpha and both scales run from 0 to 1 together over 500 ms, so the image grows in from
        // nothing; each call starts a new set from zero.
        ObjectAnimator animator = ObjectAnimator.ofFloat(wishIvPrizeGift, "alpha", 0f, 1f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(wishIvPrizeGift, "scaleX", 0f, 1f);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(wishIvPrizeGift, "scaleY", 0f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, animator2, animator3);
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    private void updateItemList(List<WishPrize.ItemsBean> items) {
        if (adapter == null) {
            // Each cell shows the item picture and the same name-X-count label as the single
            // panel.
            adapter = new ListAdapter<WishPrize.ItemsBean>(R.layout.prize_wish_prize_item, items) {
                @Override
                public void convert(BaseAdapterHelper helper, WishPrize.ItemsBean item, int position) {
                    ImageView ivGift = (ImageView) helper.getView(R.id.wish_iv_prize_item_gift);
                    TextView name = (TextView) helper.getView(R.id.wish_tv_prize_name);
                    ImageLoadUtils.loadImage(WishPrizeDialog.this.getContext(), item.getPicUrl(), ivGift);
                    name.setText(item.getItemName() + "X" + item.getNum());
                }
            };
            wishGvPrize.setAdapter(adapter);
        } else {
            // Later results reuse the adapter with the new list.
            adapter.replaceAll(items);
        }
    }
}
