/*
 * Builds two GiftShopGivenFragment pages that carry the same goods extras and differ only in their
 * "type" argument, then hands them to GiftShopTabs and shows the first.
 */
package com.jaldavia.gift.shop.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * 把商城里的装扮赠送给关注的人或好友（GiftShopGivenFragment 的 type 2 关注 / 1 好友）。
 * Intent 带 carName、goodsId、type（装扮种类）。
 */
public class GiftShopGivenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String carName = getIntent().getStringExtra("carName");
        // Missing extras give 0 for goodsId and type, and null for carName.
        int goodsId = getIntent().getIntExtra("goodsId", 0);
        // Passed on as the fragment's "giftType", since "type" in the fragment arguments selects
        // the list.
        int giftType = getIntent().getIntExtra("type", 0);
        Fragment[] pages = new Fragment[2];
        for (int i = 0; i < pages.length; i++) {
            Bundle args = new Bundle();
            // Page 0 gets 2 and page 1 gets 1, in the same order as the titles below.
            args.putInt("type", i == 0 ? 2 : 1);
            args.putString("carName", carName);
            args.putInt("goodsId", goodsId);
            args.putInt("giftType", giftType);
            GiftShopGivenFragment page = new GiftShopGivenFragment();
            page.setArguments(args);
            pages[i] = page;
        }
        // Not stored: the tab views' click listeners keep the instance reachable.
        new GiftShopTabs(this, new String[]{"关注", "好友"}, pages).select(0);
    }
}
