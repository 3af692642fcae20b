/*
 * A bottom-sheet dialog where the user picks a gift, a count and one or more recipients, then
 * sends through GiftDialogPresenter. The constructor copies the options. onCreate fires the data
 * requests and builds the gift grid. setView chooses between a single-recipient header and a
 * horizontal list of mic members. The tab handlers change tabType and re-render the grid through
 * showGiftList. The presenter calls back through the IGiftDialogView methods. selectedGift,
 * selectedPosition, giftCount, targetUid, tabType and allMicSelected are shared by every handler,
 * and onGiftSendClicked reads them to choose which presenter send call to make.
 */
package com.jaldavia.gift.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.core.service.SC;
import com.jaldavia.gift.R;
import com.jaldavia.gift.R2;
import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.mobile_gm.gift.api.GiftOptions;
import com.jaldavia.mobile_gm.room.api.IRoomModulesSvr;
import com.jaldavia.mobile_gm.ui.common.widget.CircleImageView;
import com.jaldavia.mobile_gm.ui.decoration.GridSpacingItemDecoration;
import com.jaldavia.mobile_gm.ui.decoration.SpacesItemDecoration;
import com.jaldavia.mobile_gm.ui.me.wallet.charge.ChargeAndWithDrawActivity;
import com.jaldavia.mobile_gm.ui.me.wallet.shouchong.ShouChongDialog;
import com.jaldavia.mobile_gm.ui.web.CommonWebViewActivity;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.mobile_gm.utils.TextViewUtils;
import com.jaldavia.service.api.gift.bean.MicMember;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.ui.mvp.MVPBaseDialog;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.pelridor.xchat_core.gift.GiftType;
import com.qualerix.library_ui.widget.DrawableTextView;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.DensityUtil;
import com.pelridor.xchat_core.WebUrl;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.gift.GiftInfo;
import com.pelridor.xchat_core.gift.IGiftCore;
import com.pelridor.xchat_core.pay.IPayCore;
import com.pelridor.xchat_core.pay.bean.ShowCharge;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.BellToast;
import com.pelridor.xchat_framework.util.util.JavaUtil;
import com.zyyoona7.lib.EasyPopup;

import java.util.ArrayList;
import java.util.List;

public class GiftDialog extends MVPBaseDialog<IGiftDialogView, GiftDialogPresenter> implements IGiftDialogView {
    /**
     * Number of gifts per send. It starts at 1 and is changed only through selectNumber.
     */
    private int giftCount = 1;
    @BindView(R2.id.gift_iv_gold)
    ImageView giftIvGold;
    @BindView(R2.id.gift_tv_user_attention)
    TextView giftTvUserAttention;
    @BindView(R2.id.gift_civ_user_head)
    CircleImageView giftCivUserHead;
    @BindView(R2.id.gift_tv_user_info)
    DrawableTextView giftTvUserInfo;
    @BindView(R2.id.gift_ll_charge)
    LinearLayout giftLlCharge;
    @BindView(R2.id.gift_iv_play)
    ImageView giftIvPlay;
    @BindView(R2.id.gift_ll_multiple_user)
    LinearLayout giftLlMultipleUser;
    @BindView(R2.id.gift_rl_single_user)
    RelativeLayout giftRlSingleUser;
    @BindView(R2.id.gift_tv_all_mic)
    TextView giftTvAllMic;
    @BindView(R2.id.count_tv_send)
    TextView mTvSend;
    @BindView(R2.id.mLayout_indicator)
    PageIndicatorView mLayoutIndicator;
    @BindView(R2.id.count_tv_number)
    TextView mNumberText;
    @BindView(R2.id.top_view)
    LinearLayout topView;
    @BindView(R2.id.iv_shou_chong_gift)
    ImageView ivShouChongGift;
    @BindView(R2.id.gift_tv_user_name)
    DrawableTextView giftTvUserName;
    @BindView(R2.id.gift_tv_gold)
    TextView mTvGold;
    @BindView(R2.id.rv_view)
    RecyclerView mRvView;
    @BindView(R2.id.rv_mic_player)
    RecyclerView mRvMicPlayer;
    @BindView(R2.id.rb_packTab)
    RadioButton mRbPackTab;
    @BindView(R2.id.rb_boxTab)
    RadioButton mRbBoxTab;
    @BindView(R2.id.rb_normalTab)
    RadioButton mRbNormalTab;
    @BindView(R2.id.rg_indicator)
    RadioGroup mRgIndicator;
    @BindView(R2.id.cl_root)
    ConstraintLayout mClRoot;
    @BindView(R2.id.rl_container)
    RelativeLayout mRlContainer;
    @BindView(R2.id.empty_view)
    LinearLayout mLlEmpty;
    @BindView(R2.id.rl_send_root)
    RelativeLayout giftRlSendRoot;

    private EasyPopup numberPopup;
    /**
     * Columns per page of the gift grid. It is static, so every GiftDialog instance shares it.
     * showGiftList overwrites it before building a layout manager.
     */
    public static int spanCount = 4;
    /**
     * Shown instead of goldBalance when tabType is 5. It is never assigned here, so it keeps its
     * default of 0.
     */
    private int awardGold;
    private GiftAdapter giftAdapter;
    private GiftMicAdapter micAdapter;
    private GiftInfo selectedGift;

    /**
     * Selects the grid's data source and many send rules: 0 normal, 1 box, 2 limited, 3 magic, 4
     * crystals, 5 award, 6 bag.
     */
    private int tabType;
    private final int dialogType;
    /**
     * Index of the selected gift in giftAdapter's data. clearGiftSelection uses it to reset that
     * item's flag.
     */
    private int selectedPosition = 0;
    /**
     * A value above 0 means a single fixed recipient. setupMicList sets it to 0, which makes later
     * sends use the mic selection.
     */
    private long targetUid;
    private double goldBalance;
    private boolean attentionState = false;
    /**
     * True when every mic member is selected. It drives the all-mic button's look and is passed to
     * the multi-recipient send.
     */
    private boolean allMicSelected = false;

    @Override
    protected GiftDialogPresenter createPresenter() {
        return new GiftDialogPresenter();
    }

    /**
     * The Context and GiftOptions come from the caller. No views exist yet, so the constructor
     * only stores the option values.
     */
    public GiftDialog(@NonNull Context context, GiftOptions options) {
        super(context, R.style.GiftBottomSheetDialog);
        this.targetUid = options.getTargetUid();
        this.tabType = options.getTabType();
        this.dialogType = options.getType();
    }

    @Override
    public int getContentViewId() {
        return R.layout.gift_dialog_view;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setView() {
        // The play/rules button is hidden for dialog types 1 and 2.
        if (isDialogTypeOne() || isDialogTypeTwo()) {
            giftIvPlay.setVisibility(View.GONE);
        } else {
            giftIvPlay.setVisibility(View.VISIBLE);
        }
        if (targetUid > 0) {//指定人送礼
            if (isDialogTypeOne() || isDialogTypeTwo()) {
                giftLlMultipleUser.setVisibility(View.GONE);
                giftRlSingleUser.setVisibility(View.VISIBLE);
                requestUserInfo(targetUid);
            } else {
                // With a target, this asks whether that user is in a room chair. If so, the mic
                // list is shown instead of the single-user header.
                boolean onChair = CoreManager.getCore(IRoomService.class).getRoomSession().getChairsInfo().isOnChair(targetUid);
                if (onChair) {//在麦上
                    giftLlMultipleUser.setVisibility(View.VISIBLE);
                    giftRlSingleUser.setVisibility(View.GONE);
                    // getChairPlayers(targetUid) runs before setupMicList clears targetUid, so the
                    // lookup still gets the original uid.
                    setupMicList(mPresenter.getChairPlayers(targetUid));
                } else {
                    giftLlMultipleUser.setVisibility(View.GONE);
                    giftRlSingleUser.setVisibility(View.VISIBLE);
                    requestUserInfo(targetUid);
                }
            }
        } else {//展示所有麦序
            giftLlMultipleUser.setVisibility(View.VISIBLE);
            giftRlSingleUser.setVisibility(View.GONE);
            setupMicList(mPresenter.getChairPlayers());
        }
    }

    /**
     * 请求用户信息
     */
    private void requestUserInfo(long uid) {
        mPresenter.requestUserInfoWithSendGiftStatus(uid);
    }

    private boolean isDialogTypeOne() {
        return dialogType == 1;
    }

    private boolean isDialogTypeTwo() {
        return dialogType == 2;
    }

    /**
     * 是否只选中当前麦
     *
     * @param position 当前麦序下标
     */
    private boolean isOnlySelectedMic(int position) {
        boolean isSelected = false;
        boolean onlySelectedOne = false;
        int selectedTotal = 0;
        for (int i = 0; i < micAdapter.getData().size(); i++) {
            if (micAdapter.getData().get(i).isSelected()) {
                if (i == position) {
                    isSelected = true;
                }
                selectedTotal++;
            }
            // The result is recomputed on every pass, so the value after the last item is the one
            // returned.
            onlySelectedOne = isSelected && selectedTotal == 1;
        }
        return onlySelectedOne;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gift catalogue and wallet requests start here. Their results come back through the view
        // callbacks, such as showGold and showBagGifts.
        CoreManager.getCore(IGiftCore.class).requestGiftInfos();
        long currentUid = CoreManager.getCore(IAuthCore.class).getCurrentUid();
        CoreManager.getCore(IPayCore.class).getWalletInfo(currentUid);
        // This uses the same call as the target-user request. showUserInfo ignores any result
        // whose uid differs from targetUid.
        mPresenter.requestUserInfoWithSendGiftStatus(currentUid);
        // Checks the normal tab by default. setupGiftList re-checks the radio button that matches
        // the incoming tabType.
        mRgIndicator.check(mRbNormalTab.getId());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setupGiftList();
        mPresenter.requestWalletInfo();
        mPresenter.requestShowCharge();
        // The flag tells the presenter whether the bag tab is the one being opened.
        mPresenter.requestGiftBack(tabType == 6);
        mPresenter.requestGiftBoxInfo();
        mPresenter.requestLimitedGifts();
        // If the presenter already holds wallet data, the balance is drawn at once instead of
        // waiting for a callback.
        if (mPresenter.getWalletInfo() != null) {
            showGold(mPresenter.getWalletInfo().getGoldNum());
        }
        updateAllMicButton();
        checkAttention();
    }

    private void checkAttention() {
        if (targetUid > 0) {
            mPresenter.checkAttention(targetUid);
        }
    }


    private void setupGiftList() {
        // The adapter, its decoration and its click listener are created once. Later calls only
        // re-attach the snap helper and reload data.
        if (giftAdapter == null) {
            giftAdapter = new GiftAdapter(new ArrayList<>());
            mRvView.addItemDecoration(new GridSpacingItemDecoration(DensityUtil.dip2px(getContext(), 5), DensityUtil.dip2px(getContext(), 3), false));
            mRvView.setAdapter(giftAdapter);
            // A click clears the old item's flag before setting the new one, so at most one gift
            // in the list shows as selected.
            giftAdapter.setOnItemClickListener((adapter, view, position) -> {
                clearGiftSelection();
                selectedGift = giftAdapter.getData().get(position);
                giftAdapter.getData().get(position).setSelected(true);
                giftAdapter.notifyDataSetChanged();
                selectedPosition = position;
            });
        }
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(mRvView);

        // Tab values 0, 1 and 6 also sync the radio group. Tabs 3 and 4 only load their lists. Any
        // other tabType loads nothing here.
        if (tabType == 0) {
            mRgIndicator.check(mRbNormalTab.getId());
            showGiftList(mPresenter.getGiftInfo());
        } else if (tabType == 1) {
            mRgIndicator.check(mRbBoxTab.getId());
            showGiftList(mPresenter.getBoxInfo());
        } else if (tabType == 6) {
            mRgIndicator.check(mRbPackTab.getId());
            showGiftList(mPresenter.getBagInfos());
        } else if (tabType == 3) {
            showGiftList(mPresenter.getMagicGiftInfo());
        } else if (tabType == 4) {
            showGiftList(mPresenter.getCrystalsGiftInfo());
        }
    }


    @Override
    public void showBagGifts() {
        showGiftList(mPresenter.getBagInfos());
    }

    private void showGiftList(List<GiftInfo> giftInfo) {
        // Tab 5 shows the award gold amount and hides the charge entry. Every other tab shows the
        // wallet balance and the charge entry.
        if (tabType == 5) {
            giftIvGold.setImageResource(R.drawable.common_task_award_gold);
            mTvGold.setText(awardGold + "");
            giftLlCharge.setVisibility(View.GONE);
        } else {
            giftIvGold.setImageResource(R.drawable.icon_gold);
            mTvGold.setText(goldBalance + "");
            giftLlCharge.setVisibility(View.VISIBLE);
        }
        // The previous selection is cleared before new data arrives. selectedPosition still points
        // into the old list here, which clearGiftSelection bounds-checks.
        selectedGift = null;
        clearGiftSelection();
        // The adapter is told whether to draw per-gift counts (bag tab) and which currency to draw
        // (tab 5).
        giftAdapter.setShowPurseCount(tabType == 6);
        giftAdapter.setUseHigoCurrency(tabType == 5);
        if (giftInfo != null && giftInfo.size() > 0) {
            selectedGift = giftInfo.get(0);
            if (selectedGift != null) {
                // 默认选中第一个礼物
                selectedGift.setSelected(true);
                selectedPosition = 0;
                showGiftContent();
                giftAdapter.setNewData(giftInfo);
                // The first gift decides the layout. An empty infoId gives 4 columns per page,
                // otherwise 2.
                if (TextUtils.isEmpty(selectedGift.getInfoId())) {
                    spanCount = 4;
                } else {
                    spanCount = 2;
                }
            } else {
                // A null first element is treated like an empty list. The method returns before
                // any layout manager or page count is set.
                showEmptyView();
                return;
            }
            // A new layout manager is built on every call because spanCount may have changed since
            // the last list.
            PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(2, spanCount, 1);
            layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
                @Override
                public void onPageSelect(int pageIndex) {
                    mLayoutIndicator.setSelectedPage(pageIndex);
                }

                @Override
                public void onPageSizeChanged(int pageIndex) {

                }
            });
            mRvView.setLayoutManager(layoutManager);
            // The page count assumes 2 rows of spanCount items per page. Example: 13 gifts at
            // spanCount 4 give ceil(13/8) = 2 pages. At spanCount 2 they give ceil(13/4) = 4
            // pages.
            mLayoutIndicator.setPageCount((int) Math.ceil((float) giftInfo.size() / (spanCount * 2)));
        } else {
            showEmptyView();
        }
    }

    private void setupMicList(List<MicMember> micMembers) {
        // Clearing targetUid sends later gifts to the selected mic members rather than to a single
        // user.
        targetUid = 0L;
        if (micAdapter == null) {
            micAdapter = new GiftMicAdapter();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRvMicPlayer.setLayoutManager(linearLayoutManager);
            mRvMicPlayer.addItemDecoration(new SpacesItemDecoration(10, 0));
            mRvMicPlayer.setAdapter(micAdapter);
            micAdapter.setOnItemClickListener((adapter, view, position) -> {

                // The size check skips clicks on a position no longer in the data.
                if (micAdapter.getData().size() > position) {
                    //是否只选中当前麦
                    if (isOnlySelectedMic(position)) return;
                    MicMember micMember = micAdapter.getData().get(position);
                    micMember.setIsSelected(!micMember.isSelected());
                    micAdapter.notifyDataSetChanged();

                    int selectedTotal = countSelectedMics();
                    // Example: after a click, 3 of 3 members selected makes allMicSelected true. 2
                    // of 3 makes it false, and updateAllMicButton redraws the button to match.
                    allMicSelected = selectedTotal == micAdapter.getData().size();
                    updateAllMicButton();
                }
            });
        }
        // A null list keeps whatever members the adapter already holds.
        if (micMembers != null) {
            micAdapter.setNewData(micMembers);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        L.info(TAG, "onDetachedFromWindow: ");
        // 清除选中的礼物状态
        clearGiftSelection();
    }

    private void clearGiftSelection() {
        // selectedPosition can point past the end when the list has shrunk, so it is
        // bounds-checked before indexing.
        if (giftAdapter != null
                && selectedPosition > -1
                && giftAdapter.getData().size() > selectedPosition) {
            giftAdapter.getData().get(selectedPosition).setSelected(false);
        }
    }


    @Override
    public void showGiftSent(int giftId, long targetUid) {

    }

    @Override
    public void closeIfShowing() {
        if (isShowing()) {
            dismiss();
        }

    }

    @Override
    public void showCharge(ShowCharge charge) {
        // The first-charge icon is shown only when the charge type is 1.
        if (charge.getType() == 1) {
            ivShouChongGift.setVisibility(View.VISIBLE);
        } else {
            ivShouChongGift.setVisibility(View.GONE);
        }
    }

    @Override
    public void showGold(double goldCount) {
        // The balance is always stored, so showGiftList can show it later. The label is not
        // overwritten on tab 5, which displays award gold instead.
        goldBalance = goldCount;
        if (tabType != 5) {
            mTvGold.setText(getContext().getString(R.string.gold_num_text, goldCount));
        }
    }


    @Override
    public void selectGiftNumber(String number) {
        if (!TextUtils.isEmpty(number)) {
            // This is the path for a count chosen outside the fixed popup options. Empty input
            // leaves giftCount unchanged.
            selectNumber(JavaUtil.parseInt(number));
        }
    }

    @Override
    public void showUserInfo(UserInfo chairUserInfo) {
        // Replies for any other uid are ignored, including the current user's info requested in
        // onCreate.
        if (chairUserInfo != null && chairUserInfo.getUid() == targetUid) {
            ImageLoadUtils.loadAvatar(getContext(), chairUserInfo.getAvatar(), giftCivUserHead, R.drawable.ic_default_avatar_e);
            giftTvUserName.setText(chairUserInfo.getNick());
        }

    }

    @OnClick(R2.id.iv_shou_chong_gift)
    public void onShouChongClicked(View v) {
        ShouChongDialog chongDialog = new ShouChongDialog(getContext());
        chongDialog.show();
    }

    @OnClick(R2.id.count_4)
    public void onGiftNumberClicked(View v) {
        // Box and magic tabs ignore the count selector, so their count stays as it was.
        if (tabType == 1 || tabType == 3) {
            return;
        }
        showNumberPopup();
    }

    @Override
    public void closeDialog() {
        dismiss();
    }

    @Override
    public void setUserAttention(long uid, boolean isAttention) {
        // Only updates for the current target are applied. The stored state is passed back to
        // doAttention so the next click can toggle it.
        if (uid > 0 && uid == targetUid) {
            attentionState = isAttention;
            if (isAttention) {
                giftTvUserAttention.setText(getContext().getString(R.string.main_attentioned));
                giftTvUserAttention.setBackgroundResource(R.drawable.gift_is_attention_bg_shape);
            } else {
                giftTvUserAttention.setBackgroundResource(R.drawable.gift_attention_bg_shape);
                giftTvUserAttention.setText(getContext().getString(R.string.main_attention));
            }
        }
    }

    @OnClick(R2.id.count_tv_send)
    public void onGiftSendClicked(View view) {
        if (selectedGift == null) {
            BellToast.show(getContext().getString(R.string.choose_gift));
            return;
        }
        // Dialog types 1 and 2 always send to targetUid as a personal gift. They choose between
        // the moment and personal presenter calls, or a confirmation dialog.
        if (isDialogTypeOne() || isDialogTypeTwo()) {
            boolean isNeedConfirm = (selectedGift != null && selectedGift.getGiftType() == GiftType.GIFT_TYPE_BLESSING_CRYSTALS);

            // Example for this chain: on tab 4 a count of 3 only shows a toast. A count of 1 falls
            // to the else branch and asks for confirmation. A blessing-crystals gift on another
            // tab also asks for confirmation.
            if (tabType == 4 && giftCount > 1) {
                BellToast.show(getContext().getString(R.string.gem_can_send_one));
            } else if (tabType != 4 && !isNeedConfirm) {
                if (isDialogTypeTwo()){
                    mPresenter.sendMomentGiftToNIM(selectedGift.getGiftId(), targetUid, giftCount,
                            selectedGift.getGoldPrice(), selectedGift.getGiftType(),
                            selectedGift.getInfoId(), tabType == 2, tabType == 6);
                }else {
                    mPresenter.sendPersonalGiftToNIM(selectedGift.getGiftId(), targetUid, giftCount,
                            selectedGift.getGoldPrice(), selectedGift.getGiftType(),
                            selectedGift.getInfoId(), tabType == 2, tabType == 6);
                }
            } else {
                showConfirmSendDialog(true);
            }
        } else {
            // The box tab sends through its own call, using targetUid and ignoring giftCount.
            if (tabType == 1) {
                mPresenter.sendGiftBox(selectedGift, targetUid);
            } else {
                //如果是背包礼物 要判断个数
                if (tabType == 6) {
                    // The bag list must be non-empty. A blessing-crystals bag gift may go to only
                    // one mic member and only with a count of 1.
                    if (((GiftDialogPresenter) mPresenter).getBagInfos() == null || ((GiftDialogPresenter) mPresenter).getBagInfos().size() <= 0) {
                        BellToast.show(getContext().getString(R.string.choose_gift));
                        return;
                    }
                    if (selectedGift.getGiftType() == GiftType.GIFT_TYPE_BLESSING_CRYSTALS && (mPresenter.getSelectMicSize() > 1 || giftCount > 1)) {
                        BellToast.show(getContext().getString(R.string.gem_can_send_one));
                        return;
                    }
                }
                // With more than one selected mic, the send goes to the mic selection. Tab 4 is
                // refused there.
                if (mPresenter.getSelectMicSize() > 1) {
                    if (tabType == 4) {
                        BellToast.show(getContext().getString(R.string.gem_can_send_one));
                    } else {
                        mPresenter.sendGift(giftCount, selectedGift, allMicSelected, tabType);
                    }
                } else {
                    boolean isNeedConfirm = selectedGift.getGiftType() == GiftType.GIFT_TYPE_BLESSING_CRYSTALS;
                    if (tabType == 4 && giftCount > 1) {
                        BellToast.show(getContext().getString(R.string.gem_can_send_one));
                    } else if (tabType != 4 && !isNeedConfirm) {
                        // A single send goes to targetUid when one is set, otherwise to the mic
                        // selection.
                        if (targetUid > 0) {
                            mPresenter.sendGift(giftCount, selectedGift, targetUid, tabType);
                        } else {
                            mPresenter.sendGift(giftCount, selectedGift, allMicSelected, tabType);
                        }
                    } else {
                        showConfirmSendDialog(false);
                    }
                }
                // This closes the dialog for magic-tab or double-hit gifts. It runs whichever
                // branch above was taken, including a toast or a pending confirmation.
                if (tabType == 3
                        || selectedGift.isDoubleHit()) {
                    // 点击发送按钮后关闭弹窗
                    dismiss();
                }
            }
        }
    }


    @OnClick(R2.id.rb_packTab)
    public void onBackpackerClicked() {
        // The early return keeps the current selection when the active tab is tapped again.
        if(tabType == 6) return;
        giftIvPlay.setImageDrawable(null);
        L.info(TAG, "onBackpackerClicked");
        tabType = 6;
        showGiftList(mPresenter.getBagInfos());
    }

    @OnClick(R2.id.rb_boxTab)
    public void onBoxClicked() {
        if(tabType == 1) return;
        giftIvPlay.setImageResource(R.drawable.gift_dialog_box_play);
        // The box tab always resets the count to 1, because onGiftNumberClicked blocks changing it
        // there.
        selectNumber(1);
        L.info(TAG, "onBackpackerClicked");
        tabType = 1;
        showGiftList(mPresenter.getBoxInfo());

    }

    @OnClick(R2.id.rb_normalTab)
    public void onNormalClicked() {
        if(tabType == 0) return;
        L.info(TAG, "onNormalClicked");
        giftIvPlay.setImageDrawable(null);
        tabType = 0;
        showGiftList(mPresenter.getGiftInfo());
    }

    @OnClick(R2.id.iv_pay)
    public void onRechargeClicked(View view) {
        ChargeAndWithDrawActivity.start(getContext(), "直播间");
    }

    @OnClick(R2.id.gift_tv_all_mic)
    public void onAllMicClicked(View view) {
        // Toggles the flag, redraws the button, then applies the new state to every mic member.
        allMicSelected = !allMicSelected;
        updateAllMicButton();
        setAllMicSelected(allMicSelected);
    }

    @OnClick(R2.id.gift_iv_play)
    public void onPlayClicked(View view) {
        // Tabs 3, 1 and 4 open their own web page. Every other tab treats the button as a close
        // action.
        if (tabType == 3) {
            CommonWebViewActivity.start(getContext(), WebUrl.USER_INTIMATE_MAGIC);
        } else if (tabType == 1) {
            CommonWebViewActivity.start(getContext(), WebUrl.GIFT_RULES);
        } else if (tabType == 4) {
            CommonWebViewActivity.start(getContext(), WebUrl.USER_INTIMATE_GIFT_FRIEND);
        } else {
            dismiss();
        }
    }

    @OnClick(R2.id.gift_tv_user_info)
    public void onGiftTvUserInfoClicked() {
        if (targetUid > 0) {
            // Dialog types 1 and 2 open the profile directly. Other types hand off to the room
            // module and close this dialog.
            if (isDialogTypeOne() || isDialogTypeTwo()) {
                CommonConstant.gotoUserInfo(getContext(), targetUid);
            } else {
                SC.get(IRoomModulesSvr.class).openUserInfo(targetUid);
                dismiss();
            }
        }
    }

    @OnClick(R2.id.gift_tv_user_attention)
    public void onGiftTvUserAttentionClicked() {
        if (targetUid > 0) {
            mPresenter.doAttention(targetUid, attentionState);
        }
    }

    private void selectNumber(int count) {
        giftCount = count;
        mNumberText.setText(String.valueOf(giftCount));
        // Choosing a count also closes the count popup if one was created.
        if (numberPopup != null) {
            numberPopup.dismiss();
        }
    }

    private int countSelectedMics() {
        int selectedTotal = 0;
        for (MicMember memberInfo : micAdapter.getData()) {
            if (memberInfo.isSelected()) {
                selectedTotal++;
            }
        }
        return selectedTotal;
    }

    /**
     * 设置或取消全麦标志
     *
     * @param set 是否选中全麦
     */
    private void setAllMicSelected(boolean set) {
        allMicSelected = set;
        if (micAdapter != null) {
            int size = micAdapter.getData().size();
            for (int i = 0; i < size; i++) {
                MicMember memberInfo = micAdapter.getData().get(i);
                if (i == 0) {
                    memberInfo.setIsSelected(true);
                }else {
                    memberInfo.setIsSelected(set);
                }
            }
            micAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新背包或限定礼物列表
     *
     * @param reset 是否重新选中第一个礼物
     */
    @Override
    public void refreshGifts(boolean reset) {
        if (giftAdapter == null) {
            return;
        }
        L.info(TAG, "refreshGift: " + reset);
        if (tabType == 6) {
            if (reset) {
                selectedPosition = 0;
                if (mPresenter.getBagInfos().size() > 0) {
                    selectedGift = mPresenter.getBagInfos().get(0);
                }
            }
            //更新背包礼物
            if (mPresenter.getBagInfos() == null || mPresenter.getBagInfos().size() == 0) {
                showEmptyView();
            } else {
                showGiftContent();
            }
            giftAdapter.setNewData(mPresenter.getBagInfos());
        } else if (tabType == 2) {
            if (mPresenter.getLimit() == null || mPresenter.getLimit().size() == 0) {
                showEmptyView();
            } else {
                showGiftContent();
                if (reset) {
                    selectedPosition = 0;
                    if (mPresenter.getLimit().size() > 0) {
                        selectedGift = mPresenter.getLimit().get(0);
                    }
                } else if (selectedGift != null) {
                    List<GiftInfo> localLimitList = mPresenter.getLimit();
                    for (GiftInfo item :
                            localLimitList) {
                        if (item.getGiftId() == selectedGift.getGiftId()) {
                            item.setSelected(true);
                        }
                    }
                }
                giftAdapter.setNewData(mPresenter.getLimit());
            }
        }
    }

    private void showGiftContent() {
        mRlContainer.setVisibility(View.VISIBLE);
        mLlEmpty.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        mRlContainer.setVisibility(View.GONE);
        mLlEmpty.setVisibility(View.VISIBLE);
    }

    private void updateAllMicButton() {
        if (allMicSelected) {
            giftTvAllMic.setBackgroundResource(R.drawable.gift_dialog_selected_all_shape);
        } else {
            giftTvAllMic.setBackgroundResource(R.drawable.gift_dialog_un_selected_all_shape);
        }
    }

    private void showNumberPopup() {
        // A new popup is built on every open. Storing it in the field lets selectNumber and the
        // customize option dismiss it.
        EasyPopup numberPopup = new EasyPopup(getContext());
        numberPopup.setContentView(R.layout.dialog_gift_number)
                .setFocusAndOutsideEnable(true)
                .createPopup();
        this.numberPopup = numberPopup;
        numberPopup.getView(R.id.number_tv_customize)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The fixed popup is closed first, then a GiftInputPop opens below topView
                        // for a custom count.
                        if (GiftDialog.this.numberPopup != null) {
                            GiftDialog.this.numberPopup.dismiss();
                        }
                        GiftInputPop pop = new GiftInputPop(getContext());
                        pop.showAsDropDown(topView);
                    }
                });
        numberPopup.getView(R.id.number_1)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectNumber(1);
                    }
                });
        numberPopup.getView(R.id.number_10)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectNumber(10);
                    }
                });
        numberPopup.getView(R.id.number_66)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectNumber(66);
                    }
                });
        numberPopup.getView(R.id.number_99)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectNumber(99);
                    }
                });
        numberPopup.getView(R.id.number_188)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectNumber(188);
                    }
                });
        numberPopup.getView(R.id.number_520)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectNumber(520);
                    }
                });
        numberPopup.getView(R.id.number_666)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectNumber(666);
                    }
                });
        numberPopup.getView(R.id.number_1314)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectNumber(1314);
                    }
                });
        numberPopup.showAtAnchorView(giftRlSendRoot, 1, 0, 0, -10);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is pinned to the bottom at full width. Dim and background are cleared, so
        // only the layout's own background shows over the room.
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setDimAmount(0.0f);
            int color = ContextCompat.getColor(BaseApp.appContext, android.R.color.transparent);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(color));

        }
    }

    /**
     * 显示送礼确认对话框
     *
     * @param style 是否以个人礼物方式发送
     */
    private void showConfirmSendDialog(boolean style) {
        SpannableStringBuilder spanString = new SpannableStringBuilder("");
        spanString.append(getContext().getString(R.string.if_buy));
        TextViewUtils.appendColorText(spanString, selectedGift.getGiftName(), "#F595FF");
        spanString.append(getContext().getString(R.string.and_send_2_friend));
        new DialogManager(getContext())
                .showTipWithTitle(spanString.toString(), getContext().getString(R.string.base_tip_title),
                        new DialogManager.OnDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                if (style) {
                                    mPresenter.sendPersonalGiftToNIM(selectedGift.getGiftId(),
                                            targetUid,
                                            giftCount,
                                            selectedGift.getGoldPrice(),
                                            selectedGift.getGiftType(),
                                            selectedGift.getInfoId(),
                                            tabType == 2,
                                            tabType == 6);
                                } else if (targetUid > 0) {
                                    mPresenter.sendGift(giftCount, selectedGift, targetUid, tabType);
                                } else {
                                    mPresenter.sendGift(giftCount, selectedGift, allMicSelected, tabType);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
    }
}
