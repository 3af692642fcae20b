/*
 * Shows a list of possible recipients for one shop item and, after the user confirms, asks the
 * presenter to give that item to the chosen person. The fragment arguments choose the list. Type 1
 * lists friends taken straight from the IM friend core. Type 2 lists followed users, which the
 * presenter loads page by page and returns through showAttentionList. The arguments also carry the
 * item name, goods id and gift type that the give request uses. bindListeners uses the adapter
 * that initRecyclerView built for the same type. A failed attention load comes back through the
 * onGetAttentionListFail core event.
 */
package com.jaldavia.gift.shop.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.gift.R;
import com.jaldavia.gift.shop.IGiftShopGivenView;
import com.jaldavia.gift.shop.adapter.GiftShopGivenAttentionAdapter;
import com.jaldavia.gift.shop.adapter.GiftShopGivenFriendAdapter;
import com.jaldavia.gift.shop.presenter.GiftShopGivenFrgPresenter;
import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.ui.mvp.MVPBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.im.friend.IIMFriendCore;
import com.pelridor.xchat_core.im_cache.NimUserInfoCache;
import com.pelridor.xchat_core.user.AttentionCoreClient;
import com.pelridor.xchat_core.user.bean.AttentionInfo;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.util.ListUtils;
import com.pelridor.xchat_framework.util.util.BellToast;

import java.util.List;

public class GiftShopGivenFragment extends MVPBaseFragment<IGiftShopGivenView, GiftShopGivenFrgPresenter> implements IGiftShopGivenView {

    private RecyclerView recyclerView;
    private GiftShopGivenFriendAdapter friendAdapter;
    private GiftShopGivenAttentionAdapter attentionAdapter;
    /**
     * Current attention page, starting at 1. It is replaced by the pageNo the presenter reports,
     * and also by the error number on failure.
     */
    private int page = 1;
    /**
     * 1 means friends and 2 means followed users. It stays 0 when there are no arguments, and then
     * initRecyclerView attaches no adapter.
     */
    private int type;
    private String carName;
    /**
     * goodsId and giftType are only read when confirming, where they are passed to requestGift
     * with goodsId turned into a string.
     */
    private int goodsId;
    private int giftType;

    @Override
    public void initView() {
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            type = bundle.getInt("type", 0);
            carName = bundle.getString("carName");
            goodsId = bundle.getInt("goodsId");
            giftType = bundle.getInt("giftType");
        }
        recyclerView = findView(R.id.rv_list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gift_fragment_shop_given;
    }

    @Override
    public void bindListeners() {

        // Only the adapter for the current type gets a listener. The tapped row's account and name
        // are read from that adapter's data at the clicked position.
        if (type == 1) {
            friendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.bu_invite) {
                        showGiftDialog(friendAdapter.getData().get(position).getAccount(), friendAdapter.getData().get(position).getName());
                    }
                }
            });
        } else {
            attentionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.bu_invite) {
                        showGiftDialog(attentionAdapter.getData().get(position).getAccount(), attentionAdapter.getData().get(position).getName());
                    }
                }
            });
        }
    }

    private void requestAttentionList() {
        // Asks for pages of 10 items, which is the size showAttentionList compares against to
        // decide if more pages exist.
        presenter.requestAttention(CoreManager.getCore(IAuthCore.class).getCurrentUid(), page, 10);
    }

    /**
     * 送礼
     */
    private void showGiftDialog(String uid, String nickname) {
        // A new dialog is built on every tap. Confirm logs the values, sends the gift request and
        // closes the dialog without waiting for the result.
        DialogManager giveDialog = new DialogManager(getContext());
        giveDialog.showTipWithCallback(String.format(getString(R.string.buy_and_give), carName, nickname), new DialogManager.OnDialogClickListener() {
            @Override
            public void onCancel() {
                giveDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                L.errorMessage("mGiftType : " + giftType + " uid : " + uid + " mGoodsId : " + goodsId);
                presenter.requestGift(giftType, uid, String.valueOf(goodsId));
                giveDialog.dismiss();
            }
        });
    }

    @Override
    public void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // One empty view is inflated with no parent and given to whichever adapter the type
        // selects.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.gift_attired_empty_view, null);
        if (type == 1) {
            //type=1,表示好友
            if (friendAdapter == null) {
                friendAdapter = new GiftShopGivenFriendAdapter();
            }
            friendAdapter.setEmptyView(view);
            List<NimUserInfo> myFriends = CoreManager.getCore(IIMFriendCore.class).getMyFriends();
            // Friends are set only when the list is non-empty; otherwise the empty view stays
            // visible. An existing adapter is reused rather than replaced.
            if (myFriends.size() != 0) {
                friendAdapter.setNewData(myFriends);
            }
            recyclerView.setAdapter(friendAdapter);
        } else if (type == 2) {
            //type =2,表示关注
            if (attentionAdapter == null) {
                attentionAdapter = new GiftShopGivenAttentionAdapter();
            }
            attentionAdapter.setEmptyView(view);
            recyclerView.setAdapter(attentionAdapter);
            // The request goes out after the adapter is attached, so the reply in
            // showAttentionList always has a target.
            requestAttentionList();
        }
    }

    @Override
    protected GiftShopGivenFrgPresenter createPresenter() {
        return new GiftShopGivenFrgPresenter();
    }


    /**
     * Send results change nothing here, because the confirm dialog was already closed when the
     * request went out.
     */
    @Override
    public void onSendSuccess(ServiceResult data) {

    }

    @Override
    public void onSendFailure(ServiceResult data) {

    }

    @Override
    public void onLoadComplete() {

    }

    /**
     * 加载关注列表
     */
    @Override
    public void showAttentionList(List<AttentionInfo> attentioninfos, int pageNo) {
        // Results are ignored unless this fragment is showing followed users.
        if (type == 2) {
            L.errorMessage("获取Attention列表");
            page = pageNo;
            // If the list is empty on page 1, a "no attention" toast is shown. If it is empty on a
            // later page, loadMoreEnd(true) tells the adapter there is nothing more to load.
            if (ListUtils.isEmpty(attentioninfos)) {
                if (page == 1) {
                    BellToast.show(getString(com.jaldavia.app.R.string.no_attention_text));
                } else {
                    attentionAdapter.loadMoreEnd(true);
                }
            } else {
                // Returned users are added to the shared NIM user cache before they are shown.
                NimUserInfoCache.getInstance().addOrUpdateUsers(attentioninfos, false);
                if (page == 1) {
                    attentionAdapter.setNewData(attentioninfos);
                    // For example, 7 items on page 1 is below the page size of 10, so load-more is
                    // turned off. A full page of 10 leaves it on.
                    if (attentioninfos.size() < 10) {
                        attentionAdapter.setEnableLoadMore(false);
                    }
                } else {
                    // Later pages end the load-more spinner and append rows instead of replacing
                    // them.
                    attentionAdapter.loadMoreComplete();
                    attentionAdapter.addData(attentioninfos);
                }
            }
        }
    }


    @CoreEvent(coreClientClass = AttentionCoreClient.class)
    public void onGetAttentionListFail(String errorString, int errorNo) {
        // errorNo is stored as the page. A value of 1 only shows the message; any other value also
        // marks the adapter's load-more as failed.
        page = errorNo;
        if (errorNo == 1) {
            BellToast.show(errorString);
        } else {
            attentionAdapter.loadMoreFail();
            BellToast.show(errorString);
        }
    }
}
