/*
 * Builds the dress-up shop with one GiftShopPageFragment per category, each given its type, the
 * isMySelf flag and the target uid, and places them all in GiftShopTabs at the requested starting
 * tab, plus a knapsack link that opens the bought items. GiftShopPresenter is attached once the
 * views exist and destroyed with the activity, and its purchase results come back through
 * showPurchaseResult as a toast of the item name.
 */
package com.jaldavia.gift.shop.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.jaldavia.gift.R;
import com.jaldavia.gift.shop.IShopView;
import com.jaldavia.gift.shop.presenter.GiftShopPresenter;
import com.pelridor.xchat_framework.util.util.BellToast;

/**
 * 装扮商城：座驾、头饰、气泡、尾灯四个分类（GiftShopPageFragment 的 type 1/0/3/4）。
 * isMySelf 为 false 时是给 uid 这个用户挑选赠送。
 */
public class GiftShopActivity extends AppCompatActivity implements IShopView {

    private static final String EXTRA_IS_MYSELF = "isMySelf";
    private static final String EXTRA_UID = "uid";
    private static final String EXTRA_INDEX = "index";
    /**
     * Category type for each tab; its order must match the titles array in onCreate, so for
     * example tab 2 is type 3 with the chat bubble title.
     */
    private static final int[] TYPES = {1, 0, 3, 4};

    private final GiftShopPresenter presenter = new GiftShopPresenter();

    public static void start(Context context, boolean isMySelf, long uid, int index) {
        Intent intent = new Intent(context, GiftShopActivity.class);
        intent.putExtra(EXTRA_IS_MYSELF, isMySelf);
        intent.putExtra(EXTRA_UID, uid);
        intent.putExtra(EXTRA_INDEX, index);
        // Starting an activity from a non-activity context such as the application needs a new
        // task, or Android throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras mean the user's own shop: isMySelf is true and uid is 0.
        boolean isMySelf = getIntent().getBooleanExtra(EXTRA_IS_MYSELF, true);
        long uid = getIntent().getLongExtra(EXTRA_UID, 0L);
        Fragment[] pages = new Fragment[TYPES.length];
        for (int i = 0; i < TYPES.length; i++) {
            Bundle args = new Bundle();
            args.putInt("type", TYPES[i]);
            args.putBoolean("isMySelf", isMySelf);
            args.putLong("uid", uid);
            GiftShopPageFragment page = new GiftShopPageFragment();
            page.setArguments(args);
            pages[i] = page;
        }
        String[] titles = {getString(R.string.car), getString(R.string.head_wear),
                getString(R.string.chat_bubble), getString(R.string.car_light)};
        new GiftShopTabs(this, titles, pages).select(getIntent().getIntExtra(EXTRA_INDEX, 0));
        // 我的背包：已购买的装扮
        TextView knapsack = new TextView(this);
        knapsack.setId(R.id.gift_shop_knapsack);
        knapsack.setText(R.string.gift_knapsack);
        knapsack.setGravity(Gravity.END);
        knapsack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftKnapsackAttiredActivity.start(GiftShopActivity.this);
            }
        });
        ((ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0)).addView(knapsack, 0);
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    public void showPurchaseResult(String svgaName, String svgaUrl) {
        BellToast.show(svgaName);
    }

    @Override
    public void updateState(String wearUrl, boolean visible) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
