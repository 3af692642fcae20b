/*
 * Connects WishPrizeDialog to its layout. The constructor looks up six views into the dialog's
 * fields and attaches debounced click listeners to four buttons, each forwarding to one handler.
 * The more-again button is both a field and a click target; the other three buttons are click
 * targets only. unbind clears the six fields and the four listeners, and it throws if called
 * again.
 */
package com.jaldavia.prize.wish.prize;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.prize.R;

public class WishPrizeDialog_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind nulls it to reject a second call.
     */
    private WishPrizeDialog target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View oneConfigView;
    private View prizeAgainView;
    private View moreAgainView;
    private View moreConfigView;

    @UiThread
    public WishPrizeDialog_ViewBinding(WishPrizeDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException, naming the field in its message, when
        // the id is missing; findRequiredViewAsType also checks the view's class.
        target.wishIvPrizeGift = Utils.findRequiredViewAsType(source, R.id.wish_iv_prize_gift, "field 'wishIvPrizeGift'", ImageView.class);
        target.wishTvPrizeGift = Utils.findRequiredViewAsType(source, R.id.wish_tv_prize_gift, "field 'wishTvPrizeGift'", TextView.class);
        target.wishClPrizeOne = Utils.findRequiredViewAsType(source, R.id.wish_cl_prize_one, "field 'wishClPrizeOne'", ConstraintLayout.class);
        target.wishGvPrize = Utils.findRequiredViewAsType(source, R.id.wish_gv_prize, "field 'wishGvPrize'", GridView.class);
        // Looked up once and used twice: cast into wishBtnMoreAgain and given the listener for
        // onWishBtnMoreAgainClicked.
        view = Utils.findRequiredView(source, R.id.wish_btn_more_again, "field 'wishBtnMoreAgain' and method 'onWishBtnMoreAgainClicked'");
        target.wishBtnMoreAgain = Utils.castView(view, R.id.wish_btn_more_again, "field 'wishBtnMoreAgain'", Button.class);
        moreAgainView = view;
        // ButterKnife's debouncing listener drops a tap that arrives before the previous one has
        // been handled, so a quick double tap reaches onWishBtnMoreAgainClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWishBtnMoreAgainClicked();
            }
        });
        target.wishClPrizeMore = Utils.findRequiredViewAsType(source, R.id.wish_cl_prize_more, "field 'wishClPrizeMore'", ConstraintLayout.class);
        // This is the single-panel again button; it also calls doWish with the stored type.
        view = Utils.findRequiredView(source, R.id.wish_btn_prize_again, "method 'onWishBtnPrizeAgainClicked'");
        prizeAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWishBtnPrizeAgainClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.wish_btn_one_config, "method 'onWishBtnOneConfigClicked'");
        oneConfigView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWishBtnOneConfigClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.wish_btn_more_config, "method 'onWishBtnMoreConfigClicked'");
        moreConfigView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWishBtnMoreConfigClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WishPrizeDialog target = this.target;
        // A second unbind throws instead of touching already cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wishIvPrizeGift = null;
        target.wishTvPrizeGift = null;
        target.wishClPrizeOne = null;
        target.wishGvPrize = null;
        target.wishBtnMoreAgain = null;
        target.wishClPrizeMore = null;

        // Detaching the listeners stops late taps from reaching a dialog whose fields are now
        // null.
        moreAgainView.setOnClickListener(null);
        moreAgainView = null;
        prizeAgainView.setOnClickListener(null);
        prizeAgainView = null;
        oneConfigView.setOnClickListener(null);
        oneConfigView = null;
        moreConfigView.setOnClickListener(null);
        moreConfigView = null;
    }
}
