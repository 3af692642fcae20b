/*
 * Connects WishGiftDialog to its layout. The constructor looks up each view by id and stores the
 * three views the dialog's fields need. It also attaches debounced click listeners that forward to
 * the dialog's handler methods. The clickable views are kept so unbind can detach their listeners
 * and clear the dialog's fields, and unbind may run only once.
 */
package com.jaldavia.prize.wish.gift;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.prize.R;

public class WishGiftDialog_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which uses it to detect a second call.
     */
    private WishGiftDialog target;

    /**
     * Held only so unbind can remove their click listeners.
     */
    private View catalogueView;
    private View helpView;
    private View luckyView;
    private View closeView;

    @UiThread
    public WishGiftDialog_ViewBinding(WishGiftDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, with this description in its message,
        // when the id is absent from the source view.
        view = Utils.findRequiredView(source, R.id.wish_tv_gift_catalogue, "field 'wishTvGiftCatalogue' and method 'onWishTvGiftCatalogueClicked'");
        target.wishTvGiftCatalogue = Utils.castView(view, R.id.wish_tv_gift_catalogue, "field 'wishTvGiftCatalogue'", TextView.class);
        catalogueView = view;
        // ButterKnife's debouncing listener drops a tap that arrives before the previous one has
        // been handled, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWishTvGiftCatalogueClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.wish_tv_gift_lucky, "field 'wishTvGiftLucky' and method 'onWishTvGiftLuckyClicked'");
        target.wishTvGiftLucky = Utils.castView(view, R.id.wish_tv_gift_lucky, "field 'wishTvGiftLucky'", TextView.class);
        luckyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWishTvGiftLuckyClicked();
            }
        });
        // The grid needs no listener, so it is found and cast in one call.
        target.wishGvGift = Utils.findRequiredViewAsType(source, R.id.wish_gv_gift, "field 'wishGvGift'", GridView.class);
        // Close and help are click targets only; the dialog has no fields for them.
        view = Utils.findRequiredView(source, R.id.wish_iv_close, "method 'onWishIvCloseClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWishIvCloseClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.wish_iv_gift_help, "method 'onWishIvGiftHelpClicked'");
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWishIvGiftHelpClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WishGiftDialog target = this.target;
        // A second unbind throws instead of clearing views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wishTvGiftCatalogue = null;
        target.wishTvGiftLucky = null;
        target.wishGvGift = null;

        catalogueView.setOnClickListener(null);
        catalogueView = null;
        luckyView.setOnClickListener(null);
        luckyView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        helpView.setOnClickListener(null);
        helpView = null;
    }
}
