/*
 * Shows the signed-in user's dress-up backpack: a horizontal row of four equipped slots above a
 * three-column grid of owned items. Data arrives from the presenter through the showHeadWears,
 * showCars, showBubbles and showTaillights callbacks. In the default view, the headwear request
 * clears the grid, and its callback fires the other three requests, whose results are appended.
 * Picking one category in the popup sets replaceData, so that category's result replaces the grid.
 * Grid taps preview an item; the equip button toggles it and reports the change to the presenter,
 * and the renew button confirms a purchase and reloads on success.
 */
package com.jaldavia.gift.shop.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaldavia.gift.R;
import com.jaldavia.gift.R2;
import com.jaldavia.gift.shop.IKnapsackAttiredView;
import com.jaldavia.gift.shop.adapter.GiftKnspackAttiredAllMoreRvAdapter;
import com.jaldavia.gift.shop.adapter.GiftKnspackAttiredHadRvAdapter;
import com.jaldavia.gift.shop.presenter.GiftKnspackAttriedPresenter;
import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.mobile_gm.ui.common.widget.CircleImageView;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.mobile_gm.utils.LanuageContextUtils;
import com.jaldavia.service.api.gift.bean.GiftKnspackAttiredAllRvBean;
import com.jaldavia.service.api.gift.bean.GiftKnspackAttiredHadRvBean;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.ui.mvp.MVPBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.BellToast;
import com.pelridor.xchat_framework.util.util.DESUtils;
import com.pelridor.xchat_framework.util.util.StringUtils;
import com.zyyoona7.lib.EasyPopup;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Describe: 礼物背包-装备
 *
 */
public class GiftKnapsackAttiredActivity extends MVPBaseActivity<IKnapsackAttiredView, GiftKnspackAttriedPresenter> implements IKnapsackAttiredView {
    /**
     * Log tag used by drawSvgaEffect.
     */
    private final static String TAG = GiftKnapsackAttiredActivity.class.getSimpleName();

    /**
     * Both lists are looked up in findView; hadGiftList holds the four equipped slots and
     * allGiftList the item grid.
     */
    RecyclerView hadGiftList;
    RecyclerView allGiftList;
    private LinearLayout selectTypeLayout;
    private SVGAImageView headWearSvga;
    private TextView selectTypeText;

    private GiftKnspackAttiredHadRvAdapter hadAdapter;
    private GiftKnspackAttiredAllMoreRvAdapter allAdapter;

    private EasyPopup selectTypePopup;
    private CircleImageView headImage;
    private UserInfo userInfo;

    /**
     * Chooses how category results reach the grid: false appends them (the combined default view),
     * true replaces the grid with a single category picked in the popup.
     */
    private Boolean replaceData = false;
    private DialogManager dialogManager;

    /**
     * Bound by view id; findView looks up its own local toolbar with the same id and wires that
     * one.
     */
    @BindView(R2.id.toolbar)
    BaseToolBar toolbar;
    private SVGAImageView giftSvga;

    /**
     * True only while a one-loop entrance-effect animation is running; playGiftEffect refuses new
     * previews until onFinished or onError clears it.
     */
    private boolean isSvgaPlaying = false;

    /**
     * Opens this screen from any context; no extras are passed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GiftKnapsackAttiredActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int getContentViewId() {
        return R.layout.gift_fragment_knapsack_attired;
    }

    @NonNull
    @NotNull
    @Override
    protected GiftKnspackAttriedPresenter createPresenter() {
        return new GiftKnspackAttriedPresenter();
    }


    /**
     * Starts the default load: with replaceData still false, showHeadWears will chain the car,
     * bubble and taillight requests. The arguments 1 and 100 are the same ones every backpack
     * request in this class uses.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.requestHeadwearBackpack(1, 100);
    }

    /**
     * Applies the chosen language before views are looked up, then wires the toolbar and caches
     * the views the other methods use.
     */
    @Override
    public void findView() {
        LanuageContextUtils.applyLanguage(this);

        BaseToolBar toolbar = findViewById(R.id.toolbar);
        toolbar.setOnBackBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right toolbar title opens GiftExpireActivity.
        toolbar.setOnRightTitleClickListener(new BaseToolBar.OnRightTitleClickListener() {
            @Override
            public void onRightTitleClick() {
                GiftExpireActivity.start(GiftKnapsackAttiredActivity.this);
            }
        });
        hadGiftList = findViewById(R.id.rv_has_gift_list);
        allGiftList = findViewById(R.id.rv_gift_all_attired);
        selectTypeLayout = findViewById(R.id.ll_gift_attired_sel_type);
        headImage = findViewById(R.id.iv_head_img);
        headWearSvga = findViewById(R.id.iv_head_wear);
        selectTypeText = findViewById(R.id.tv_all_dress_sel);
        giftSvga = findViewById(R.id.gift_svga);
    }

    /**
     * Requires allAdapter to exist already, since it is created in initAllGiftList; hadAdapter is
     * also written here through its four fixed slots.
     */
    @Override
    public void setListener() {
        allAdapter.bindToRecyclerView(allGiftList);
        allAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Equip button: isPurse works as 0 = not bought, 1 = owned but not worn, 2 = worn,
                // as the branches below set and test it.
                if (view.getId() == R.id.iv_gift_equip) {
                    if (allAdapter.getData().get(position).getIsPurse() == 0) {
                        L.errorMessage("当前装备尚未购买");
                        return;
                    }
                    // Each item type maps to one slot and one dress-up type code: 1 headwear goes
                    // to slot 1 and code 0, 2 entrance effect to slot 0 and code 1, 3 chat bubble
                    // to slot 2 and code 3, 4 taillight to slot 3 and code 4.
                    if (allAdapter.getData().get(position).getItemType() == 1) {
                        // Un-wears every other item of the same type so at most one per category
                        // is marked 2; items of other types are left as they are.
                        for (int i = 0; i < allAdapter.getData().size(); i++) {
                            if (i != position) {
                                if (allAdapter.getData().get(i).getItemType() == 1) {
                                    allAdapter.getData().get(i).setIsPurse(1);
                                }
                            }
                        }
                        // Toggles the tapped item: 1 becomes 2 and the slot shows its picture;
                        // otherwise it becomes 1, the slot is emptied and -1 is sent as the id.
                        // Example: tapping a worn headwear (isPurse 2) resets it to 1, clears slot
                        // 1 and calls requestChangeDressUpState(0, -1).
                        if (allAdapter.getData().get(position).getIsPurse() == 1) {
                            allAdapter.getData().get(position).setIsPurse(2);
                            GiftKnspackAttiredHadRvBean hadBean = new GiftKnspackAttiredHadRvBean();
                            hadBean.setName(getString(R.string.head_wear));
                            hadBean.setPicUrl(allAdapter.getData().get(position).getPicUrl());
                            // set(1) relies on the four placeholder slots built by
                            // initHadGiftList; it replaces the slot bean rather than editing it.
                            hadAdapter.getData().set(1, hadBean);
                            mPresenter.requestChangeDressUpState(0, allAdapter.getData().get(position).getHeadwearId());
                        } else {
                            allAdapter.getData().get(position).setIsPurse(1);
                            GiftKnspackAttiredHadRvBean hadBean = new GiftKnspackAttiredHadRvBean();
                            hadBean.setName(getString(R.string.head_wear));
                            hadBean.setPicUrl(null);
                            hadAdapter.getData().set(1, hadBean);
                            mPresenter.requestChangeDressUpState(0, -1);
                        }
                        // Both adapters are refreshed because both backing lists were changed in
                        // place.
                        hadAdapter.notifyDataSetChanged();
                        allAdapter.notifyDataSetChanged();
                    } else if (allAdapter.getData().get(position).getItemType() == 2) {
                        for (int i = 0; i < allAdapter.getData().size(); i++) {
                            if (i != position) {
                                if (allAdapter.getData().get(i).getItemType() == 2) {
                                    allAdapter.getData().get(i).setIsPurse(1);
                                }
                            }
                        }
                        if (allAdapter.getData().get(position).getIsPurse() == 1) {
                            allAdapter.getData().get(position).setIsPurse(2);
                            GiftKnspackAttiredHadRvBean hadBean = new GiftKnspackAttiredHadRvBean();
                            hadBean.setName(getString(R.string.enter_effect));
                            hadBean.setPicUrl(allAdapter.getData().get(position).getPicUrl());
                            hadAdapter.getData().set(0, hadBean);
                            mPresenter.requestChangeDressUpState(1, allAdapter.getData().get(position).getCarId());
                        } else {
                            GiftKnspackAttiredHadRvBean hadBean = new GiftKnspackAttiredHadRvBean();
                            hadBean.setName(getString(R.string.enter_effect));
                            hadBean.setPicUrl(null);
                            hadAdapter.getData().set(0, hadBean);
                            allAdapter.getData().get(position).setIsPurse(1);
                            mPresenter.requestChangeDressUpState(1, -1);
                        }
                        hadAdapter.notifyDataSetChanged();
                        allAdapter.notifyDataSetChanged();
                    } else if (allAdapter.getData().get(position).getItemType() == 3) {
                        for (int i = 0; i < allAdapter.getData().size(); i++) {
                            if (i != position) {
                                if (allAdapter.getData().get(i).getItemType() == 3) {
                                    allAdapter.getData().get(i).setIsPurse(1);
                                }
                            }
                        }
                        if (allAdapter.getData().get(position).getIsPurse() == 1) {
                            allAdapter.getData().get(position).setIsPurse(2);
                            GiftKnspackAttiredHadRvBean hadBean = new GiftKnspackAttiredHadRvBean();
                            hadBean.setName(getString(R.string.chat_bubble));
                            hadBean.setPicUrl(allAdapter.getData().get(position).getPicUrl());
                            hadAdapter.getData().set(2, hadBean);
                            mPresenter.requestChangeDressUpState(3, allAdapter.getData().get(position).getBubbleId());
                        } else {
                            GiftKnspackAttiredHadRvBean hadBean = new GiftKnspackAttiredHadRvBean();
                            hadBean.setName(getString(R.string.chat_bubble));
                            hadBean.setPicUrl(null);
                            hadAdapter.getData().set(2, hadBean);
                            allAdapter.getData().get(position).setIsPurse(1);
                            mPresenter.requestChangeDressUpState(3, -1);
                        }
                        hadAdapter.notifyDataSetChanged();
                        allAdapter.notifyDataSetChanged();
                    } else if (allAdapter.getData().get(position).getItemType() == 4) {
                        for (int i = 0; i < allAdapter.getData().size(); i++) {
                            if (i != position) {
                                if (allAdapter.getData().get(i).getItemType() == 4) {
                                    allAdapter.getData().get(i).setIsPurse(1);
                                }
                            }
                        }
                        if (allAdapter.getData().get(position).getIsPurse() == 1) {
                            allAdapter.getData().get(position).setIsPurse(2);
                            GiftKnspackAttiredHadRvBean hadBean = new GiftKnspackAttiredHadRvBean();
                            hadBean.setName(getString(R.string.car_light));
                            hadBean.setPicUrl(allAdapter.getData().get(position).getPicUrl());
                            hadAdapter.getData().set(3, hadBean);
                            mPresenter.requestChangeDressUpState(4, allAdapter.getData().get(position).getTaillightId());
                        } else {
                            GiftKnspackAttiredHadRvBean hadBean = new GiftKnspackAttiredHadRvBean();
                            hadBean.setName(getString(R.string.car_light));
                            hadBean.setPicUrl(null);
                            hadAdapter.getData().set(3, hadBean);
                            allAdapter.getData().get(position).setIsPurse(1);
                            mPresenter.requestChangeDressUpState(4, -1);
                        }
                        hadAdapter.notifyDataSetChanged();
                        allAdapter.notifyDataSetChanged();
                    }
                } else if (view.getId() == R.id.iv_renew) {
                    if (allAdapter.getData().get(position).getItemType() == 1) { // 头像框
                        showRenewDialog(0, allAdapter.getData().get(position).getHeadwearName(), allAdapter.getData().get(position).getHeadwearId(), allAdapter.getData().get(position).getBuyType());
                    } else if (allAdapter.getData().get(position).getItemType() == 2) { // 入场特效
                        showRenewDialog(1, allAdapter.getData().get(position).getCarName(), allAdapter.getData().get(position).getCarId(), allAdapter.getData().get(position).getBuyType());
                    } else if (allAdapter.getData().get(position).getItemType() == 3) { // 聊天气泡
                        showRenewDialog(3, allAdapter.getData().get(position).getBubbleName(), allAdapter.getData().get(position).getBubbleId(), allAdapter.getData().get(position).getBuyType());
                    } else if (allAdapter.getData().get(position).getItemType() == 4) { // 座驾尾灯
                        showRenewDialog(4, allAdapter.getData().get(position).getTaillightName(), allAdapter.getData().get(position).getTaillightId(), allAdapter.getData().get(position).getBuyType());
                    }
                }
            }
        });

        // The category popup is built once, on the first tap, and reused afterwards; its listeners
        // capture the TextViews created here.
        selectTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectTypePopup == null) {
                    selectTypePopup = new EasyPopup(GiftKnapsackAttiredActivity.this);
                    selectTypePopup.setContentView(R.layout.gift_pop_sel_type);
                    selectTypePopup.setFocusAndOutsideEnable(true);
                    selectTypePopup.createPopup();

                    final TextView defaultText = selectTypePopup.getContentView().findViewById(R.id.tv_default);
                    TextView headWearText = selectTypePopup.getContentView().findViewById(R.id.tv_pop_head_wear);
                    TextView carText = selectTypePopup.getContentView().findViewById(R.id.tv_car);
                    TextView carLightText = selectTypePopup.getContentView().findViewById(R.id.tv_car_light);
                    TextView fupingText = selectTypePopup.getContentView().findViewById(R.id.tv_fuping);
                    TextView bubbleText = selectTypePopup.getContentView().findViewById(R.id.tv_bubble);

                    // Default entry returns to append mode and reloads headwear, which chains the
                    // remaining three categories.
                    defaultText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            replaceData = false;
                            mPresenter.requestHeadwearBackpack(1, 100);
                            selectTypeText.setText(defaultText.getText().toString());
                            selectTypePopup.dismiss();
                        }
                    });
                    // Each single-category entry sets replace mode, requests just that category
                    // and copies the entry's text into the selector label.
                    headWearText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            replaceData = true;
                            mPresenter.requestHeadwearBackpack(1, 100);
                            selectTypeText.setText(headWearText.getText().toString());
                            selectTypePopup.dismiss();
                        }
                    });
                    carText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            replaceData = true;
                            mPresenter.requestCarBackpack(1, 100);
                            selectTypeText.setText(carText.getText().toString());
                            selectTypePopup.dismiss();
                        }
                    });
                    bubbleText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            replaceData = true;
                            mPresenter.requestBubbleBackpack(1, 100);
                            selectTypeText.setText(bubbleText.getText().toString());
                            selectTypePopup.dismiss();
                        }
                    });
                    carLightText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            replaceData = true;
                            mPresenter.requestCarLightBackpack(1, 100);
                            selectTypeText.setText(carLightText.getText().toString());
                            selectTypePopup.dismiss();
                        }
                    });
                }
                // A y offset of minus the selector's height shifts the popup up by that height
                // from the position the other arguments choose.
                selectTypePopup.showAtAnchorView(selectTypeLayout, 2, 0, 0, -selectTypeLayout.getHeight());
            }
        });
    }


    /**
     * Reads the current user's profile for the avatar; userInfo is kept because drawSvgaEffect
     * later uses its nickname.
     */
    @Override
    public void setView() {
        userInfo = CoreManager.getService(IUserService.class).getProfile().getUserInfo();
        ImageLoadUtils.loadAvatar(this, userInfo.getAvatar(), headImage);

        initHadGiftList();
        initAllGiftList();
    }

    /**
     * 已装备的装扮列表：入场特效、头像框、聊天气泡、座驾尾灯
     */
    private void initHadGiftList() {
        // The adapter is reused if it already exists; the layout manager, decoration and slots
        // below are added on every call.
        if (hadAdapter == null) {
            hadAdapter = new GiftKnspackAttiredHadRvAdapter();
        }
        hadGiftList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Gives every slot a 25-pixel left gap; onDraw only delegates to the default.
        hadGiftList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = 25;
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        });
        hadGiftList.setAdapter(hadAdapter);
        // Builds the four placeholder slots in a fixed order: 0 entrance effect, 1 headwear, 2
        // chat bubble, 3 taillight. Every set(index) call in this class depends on this order; the
        // last two leave picUrl unset.
        GiftKnspackAttiredHadRvBean hadBean1 = new GiftKnspackAttiredHadRvBean();
        hadBean1.setName(getString(R.string.enter_effect));
        hadBean1.setPicUrl(null);
        GiftKnspackAttiredHadRvBean hadBean2 = new GiftKnspackAttiredHadRvBean();
        hadBean2.setName(getString(R.string.head_wear));
        hadBean2.setPicUrl(null);
        GiftKnspackAttiredHadRvBean hadBean3 = new GiftKnspackAttiredHadRvBean();
        hadBean3.setName(getString(R.string.chat_bubble));
        GiftKnspackAttiredHadRvBean hadBean4 = new GiftKnspackAttiredHadRvBean();
        hadBean4.setName(getString(R.string.car_light));
        hadAdapter.addData(hadBean1);
        hadAdapter.addData(hadBean2);
        hadAdapter.addData(hadBean3);
        hadAdapter.addData(hadBean4);
        hadAdapter.notifyDataSetChanged();
    }

    /**
     * Creates the grid adapter over an empty list, lays it out three items per row and attaches an
     * empty view for when the list has no items.
     */
    private void initAllGiftList() {
        if (allAdapter == null) {
            allAdapter = new GiftKnspackAttiredAllMoreRvAdapter(new ArrayList<>());
        }
        allGiftList.setLayoutManager(new GridLayoutManager(this, 3));
        allGiftList.setAdapter(allAdapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.gift_attired_empty_view, null, false);
        // From the empty view, the shop button opens GiftShopActivity and closes this screen.
        emptyView.findViewById(R.id.iv_go_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftShopActivity.start(GiftKnapsackAttiredActivity.this, true, 0L, 0);
                finish();
            }
        });
        allAdapter.setEmptyView(emptyView);
        allAdapter.notifyDataSetChanged();
        // Item tap is single-select: every select flag is cleared, then only the tapped item is
        // marked, and the grid is redrawn after the preview starts.
        allAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < allAdapter.getData().size(); i++) {
                    allAdapter.getData().get(i).setSelect(false);
                }
                allAdapter.getData().get(position).setSelect(true);
                // Headwear previews on the avatar overlay, as a looping SVGA when it has one and
                // otherwise as a static picture. An empty car name keeps the loop going.
                if (allAdapter.getData().get(position).getItemType() == 1) {
                    if (allAdapter.getData().get(position).isHasVggPic()) {
                        try {
                            playGiftEffect(allAdapter.getData().get(position).getVggUrl(), "", headWearSvga);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ImageLoadUtils.loadImage(GiftKnapsackAttiredActivity.this, allAdapter.getData().get(position).getPicUrl(), headWearSvga);
                    }
                } else {
                    try {
                        playGiftEffect(allAdapter.getData().get(position).getVggUrl(), allAdapter.getData().get(position).getCarName(), giftSvga);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                allAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 播放svga
     * 入场座驾 carName 不为空  地图入场svga播放一次, 消失
     * 其他svga播放为0
     */
    private void playGiftEffect(String url, final String carName, final SVGAImageView svga) throws Exception {
        // While a one-shot entrance effect is running, a toast is shown and the new request is
        // dropped.
        if (isSvgaPlaying) {
            BellToast.show(getString(com.jaldavia.app.R.string.txt_dress_up_car_try));
            return;
        }
        if (StringUtils.isNotEmpty(url) && svga != null) {
            // 非 http 地址是加密串，先解密
            if (!url.contains("https://") && !url.contains("http://")) {
                // Any value without an http or https scheme is treated as an encrypted string and
                // decrypted with DESUtils and a fixed key.
                url = DESUtils.decrypt(url, "DES_KEY_PLACEHOLDER");
            }
            svga.setVisibility(View.VISIBLE);
            if (carName.equals("")) {
                svga.setLoops(0);
            } else {
                isSvgaPlaying = true;
                svga.setLoops(1);
            }
            svga.setCallback(new SVGACallback() {
                @Override
                public void onFinished() {
                    if (!carName.equals("")) {
                        isSvgaPlaying = false;
                        svga.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onStep(int i, double v) {
                }

                @Override
                public void onRepeat() {
                }
            });
            // A synchronous failure, such as new URL rejecting the string, clears the flag set
            // above and rethrows so the caller's catch can log it.
            try {
                drawSvgaEffect(url, userInfo.getNick(), carName, svga);
            } catch (Exception e) {
                isSvgaPlaying = false;
                throw e;
            }
        }
    }

    /**
     * Parsing from the URL finishes in a callback, so playback starts later. For an entrance
     * effect, the animation's "cometip" text slot is filled with the nickname, a fixed "driving"
     * phrase, the car name and a fixed "coming" phrase. The two fixed phrases are wrapped in white
     * font tags and the rest uses the paint's color.
     */
    public void drawSvgaEffect(String svgaUrl, final String nickName, final String carName, final SVGAImageView svga) throws Exception {
        L.debug(TAG, "drawSvgaEffect url: %s",
                svgaUrl);
        SVGAParser parser = new SVGAParser(this);
        parser.decodeFromURL(new URL(svgaUrl), new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();

                TextPaint textPaint = new TextPaint();
                textPaint.setColor(BaseApp.instance.getResources().getColor(R.color.color_ffea95));
                textPaint.setTextSize(24);

                String name = "";
                // Nicknames longer than five characters become their first four plus "...":
                // "Alexandra" (9) shows as "Alex...", while a five-letter name is kept whole.
                if (nickName.length() > 5) {
                    name = nickName.substring(0, 4) + "...";
                } else {
                    name = nickName;
                }

                if (carName.equals("")) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svga.setImageDrawable(drawable);
                    svga.startAnimation();
                } else {
                    String comeTip = name +
                            "<font color='#FFFFFF'>" + getString(R.string.driving) + "</font>"
                            + carName
                            + "<font color='#FFFFFF'>" + getString(R.string.coming) + "</font>";
                    // On API 23 and later the HTML spans are kept in a centered StaticLayout of
                    // width 0. Older versions get plain text from toString(), so the white font
                    // colors are lost and only textPaint applies.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        StaticLayout comeStaticLayout = StaticLayout.Builder.obtain(Html.fromHtml(comeTip), 0, 0, textPaint, 0)
                                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                                .build();
                        dynamicEntity.setDynamicText(comeStaticLayout, "cometip");
                    } else {
                        dynamicEntity.setDynamicText(Html.fromHtml(comeTip).toString(), textPaint, "cometip");
                    }
                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                    svga.setImageDrawable(drawable);
                    svga.startAnimation();
                }
            }

            // Only a one-shot entrance playback set the flag, so only that case clears it here;
            // the view stays visible.
            @Override
            public void onError() {
                L.error(TAG, "drawSvgaEffect onError");
                if (!carName.equals("")) {
                    isSvgaPlaying = false;
                }
            }
        });
    }


    /**
     * Tags every car as type 2 and shows any worn, non-zero-day car in slot 0, then drops expired
     * items and replaces or appends according to replaceData.
     */
    @Override
    public void showCars(List<GiftKnspackAttiredAllRvBean> cars) {
        for (int i = 0; i < cars.size(); i++) {
            cars.get(i).setItemType(2);
            if (cars.get(i).getIsPurse() == 2 && cars.get(i).getDaysRemaining() != 0) {
                GiftKnspackAttiredHadRvBean hadBean = new GiftKnspackAttiredHadRvBean();
                hadBean.setName(getString(R.string.enter_effect));
                hadBean.setPicUrl(cars.get(i).getPicUrl());
                hadAdapter.getData().set(0, hadBean);
                hadAdapter.notifyDataSetChanged();
            }
        }
        if (replaceData) {
            allAdapter.setNewData(removeExpired(cars));
        } else {
            allAdapter.addData(removeExpired(cars));
        }
    }

    /**
     * Removes entries in place from the list it is given and returns that same list; null is
     * returned unchanged. An item whose days cannot be read counts as 0 and is removed. Example:
     * days 3, 0 and -2 leave only the first item.
     */
    private List<GiftKnspackAttiredAllRvBean> removeExpired(List<GiftKnspackAttiredAllRvBean> oneList){
        if(oneList != null){
            Iterator<GiftKnspackAttiredAllRvBean> it = oneList.iterator();
            while(it.hasNext()){
                GiftKnspackAttiredAllRvBean bean = it.next();
                int days = 0;
                try {
                     days  = bean.getDaysRemaining();
                }catch(Exception e)
                {
                    e.printStackTrace();
                }

                if(days <= 0 ) {
                    it.remove();
                }
            }
        }
        return oneList;
    }

    @Override
    public void showFloatScreens(List<GiftKnspackAttiredAllRvBean> floatScreens) {

    }

    /**
     * Same flow as showCars for bubbles: type 3, worn items go to slot 2.
     */
    @Override
    public void showBubbles(List<GiftKnspackAttiredAllRvBean> bubbles) {
        for (int i = 0; i < bubbles.size(); i++) {
            bubbles.get(i).setItemType(3);
            if (bubbles.get(i).getIsPurse() == 2 && bubbles.get(i).getDaysRemaining() != 0) {
                GiftKnspackAttiredHadRvBean hadBean = new GiftKnspackAttiredHadRvBean();
                hadBean.setName(getString(R.string.chat_bubble));
                hadBean.setPicUrl(bubbles.get(i).getPicUrl());
                hadAdapter.getData().set(2, hadBean);
                hadAdapter.notifyDataSetChanged();
            }
        }
        if (replaceData) {
            allAdapter.setNewData(removeExpired(bubbles));
        } else {
            allAdapter.addData(removeExpired(bubbles));
        }
    }

    /**
     * Same flow as showCars for taillights: type 4, worn items go to slot 3.
     */
    @Override
    public void showTaillights(List<GiftKnspackAttiredAllRvBean> taillights) {
        for (int i = 0; i < taillights.size(); i++) {
            taillights.get(i).setItemType(4);
            if (taillights.get(i).getIsPurse() == 2 && taillights.get(i).getDaysRemaining() != 0) {
                GiftKnspackAttiredHadRvBean hadBean = new GiftKnspackAttiredHadRvBean();
                hadBean.setName(getString(R.string.car_light));
                hadBean.setPicUrl(taillights.get(i).getPicUrl());
                hadAdapter.getData().set(3, hadBean);
                hadAdapter.notifyDataSetChanged();
            }
        }
        if (replaceData) {
            allAdapter.setNewData(removeExpired(taillights));
        } else {
            allAdapter.addData(removeExpired(taillights));
        }
    }

    /**
     * Clears the grid's backing list before anything else, so a headwear load starts from empty in
     * both modes. In append mode it then requests the other three categories, whose callbacks add
     * their items after the headwear. Their relative order depends on when the presenter answers.
     */
    @Override
    public void showHeadWears(List<GiftKnspackAttiredAllRvBean> headWears) {

        // No notify here; the setNewData or addData below updates the adapter.
        allAdapter.getData().clear();
        for (int i = 0; i < headWears.size(); i++) {
            headWears.get(i).setItemType(1);
            if (headWears.get(i).getIsPurse() == 2 && headWears.get(i).getDaysRemaining() != 0) {
                // A worn headwear is also drawn on the avatar overlay as a static picture, besides
                // filling slot 1.
                ImageLoadUtils.loadImage(this, headWears.get(i).getPicUrl(), headWearSvga);
                GiftKnspackAttiredHadRvBean hadBean = new GiftKnspackAttiredHadRvBean();
                hadBean.setName(getString(R.string.head_wear));
                hadBean.setPicUrl(headWears.get(i).getPicUrl());
                hadAdapter.getData().set(1, hadBean);
                hadAdapter.notifyDataSetChanged();
            }
        }
        if (replaceData) {
            allAdapter.setNewData(removeExpired(headWears));
        } else {
            allAdapter.addData(removeExpired(headWears));
            mPresenter.requestCarBackpack(1, 100);
            mPresenter.requestBubbleBackpack(1, 100);
            mPresenter.requestCarLightBackpack(1, 100);
        }
    }

    /**
     * After a renewal succeeds the screen goes back to the default combined view. The label is
     * reset only if the popup exists, since that is the only way it could have changed; the full
     * list is then reloaded from headwear.
     */
    @Override
    public void onPurseDressUpSuccess() {
        BellToast.show(getString(R.string.base_renew_success));
        replaceData = false;
        if (selectTypePopup != null) {
            selectTypeText.setText(getString(R.string.base_default));
        }
        mPresenter.requestHeadwearBackpack(1, 100);
    }

    /**
     * Presenter errors are shown as a toast with the given message.
     */
    @Override
    public void showError(String msg) {
        BellToast.show(msg);
    }

    /**
     * The dialog is created lazily, reused, and cannot be dismissed by an outside touch.
     * Confirming sends the type code, id and buyType to requestPurseDressUp, while cancel does
     * nothing. The type codes match those used for equipping.
     */
    private void showRenewDialog(final int type, String name, final int id, final int buyType) {
        if (dialogManager == null) {
            dialogManager = new DialogManager(this);
            dialogManager.setCanceledOnTouchOutside(false);
        }

        dialogManager.showTipWithCallback(getString(R.string.confirm_renewal) + name + " ？", new DialogManager.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                mPresenter.requestPurseDressUp(type, id, buyType);
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
