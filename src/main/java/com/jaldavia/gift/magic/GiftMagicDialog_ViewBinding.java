/*
 * Connects GiftMagicDialog's layout to its fields and click handlers. Clickable views are found,
 * cast to their field type, kept in private fields and given a listener that calls the matching
 * dialog method. Views without handlers are looked up and cast in one step. unbind nulls every
 * target field, removes the five listeners and drops the retained views, and works only once.
 */
package com.jaldavia.gift.magic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.gift.R;

public class GiftMagicDialog_ViewBinding implements Unbinder {
    private GiftMagicDialog target;

    /**
     * The views that received click listeners are kept here so unbind can remove those listeners;
     * the target fields alone are nulled on the dialog side.
     */
    private View interactLayout;
    private View punishLayout;
    private View randomLayout;
    private View cancelView;
    private View configView;

    @UiThread
    public GiftMagicDialog_ViewBinding(GiftMagicDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, quoting the description string, if the id is absent from the
        // source; castView then checks the type against the field before assignment.
        view = Utils.findRequiredView(source, R.id.gift_ll_magic_interact, "field 'giftLlMagicInteract' and method 'onGiftLlInteractClicked'");
        target.giftLlMagicInteract = Utils.castView(view, R.id.gift_ll_magic_interact, "field 'giftLlMagicInteract'", LinearLayout.class);
        interactLayout = view;
        // Butter Knife's DebouncingOnClickListener ignores a click that arrives before the
        // previous one has finished dispatching, so fast repeated taps run the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onGiftLlInteractClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.gift_ll_magic_punish, "field 'giftLlMagicPunish' and method 'onGiftLlMagicPunishClicked'");
        target.giftLlMagicPunish = Utils.castView(view, R.id.gift_ll_magic_punish, "field 'giftLlMagicPunish'", LinearLayout.class);
        punishLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onGiftLlMagicPunishClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.gift_ll_magic_random, "field 'giftLlMagicRandom' and method 'onGiftLlMagicRandomClicked'");
        target.giftLlMagicRandom = Utils.castView(view, R.id.gift_ll_magic_random, "field 'giftLlMagicRandom'", LinearLayout.class);
        randomLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onGiftLlMagicRandomClicked();
            }
        });
        // These four views have no click handler, so lookup and cast happen in a single call and
        // no reference is kept in this binding.
        target.giftLlMagic = Utils.findRequiredViewAsType(source, R.id.gift_ll_magic, "field 'giftLlMagic'", LinearLayout.class);
        target.giftIvInteract = Utils.findRequiredViewAsType(source, R.id.gift_iv_interact, "field 'giftIvInteract'", ImageView.class);
        target.giftIvPunish = Utils.findRequiredViewAsType(source, R.id.gift_iv_punish, "field 'giftIvPunish'", ImageView.class);
        target.giftIvRandom = Utils.findRequiredViewAsType(source, R.id.gift_iv_random, "field 'giftIvRandom'", ImageView.class);
        // The cancel text view is also the view whose text the dialog countdown rewrites.
        view = Utils.findRequiredView(source, R.id.gift_tv_magic_cancel, "field 'giftTvMagicCancel' and method 'onGiftTvMagicCancelClicked'");
        target.giftTvMagicCancel = Utils.castView(view, R.id.gift_tv_magic_cancel, "field 'giftTvMagicCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onGiftTvMagicCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.gift_tv_magic_config, "field 'giftTvMagicConfig' and method 'onGiftTvMagicConfigClicked'");
        target.giftTvMagicConfig = Utils.castView(view, R.id.gift_tv_magic_config, "field 'giftTvMagicConfig'", TextView.class);
        configView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onGiftTvMagicConfigClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftMagicDialog target = this.target;
        // Nulling target before clearing fields makes any second unbind fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.giftLlMagicInteract = null;
        target.giftLlMagicPunish = null;
        target.giftLlMagicRandom = null;
        target.giftLlMagic = null;
        target.giftIvInteract = null;
        target.giftIvPunish = null;
        target.giftIvRandom = null;
        target.giftTvMagicCancel = null;
        target.giftTvMagicConfig = null;

        // Removing the listeners means the views no longer hold anonymous classes that reference
        // the dialog.
        interactLayout.setOnClickListener(null);
        interactLayout = null;
        punishLayout.setOnClickListener(null);
        punishLayout = null;
        randomLayout.setOnClickListener(null);
        randomLayout = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        configView.setOnClickListener(null);
        configView = null;
    }
}
