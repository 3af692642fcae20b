/*
 * Gift module service bound to the ARouter path /gift/service, so ARouter can create it from that
 * path. It opens the gift and gift record dialogs, creates the gift view, starts the gift shop and
 * stores Point values: one for the gift view and a table keyed by index. Points are kept and
 * returned exactly as passed in.
 */
package com.jaldavia.gift;

import android.content.Context;
import android.graphics.Point;
import android.util.SparseArray;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavia.core.service.AbsService;
import com.jaldavia.gift.dialog.GiftDialog;
import com.jaldavia.gift.record.GiftRecordDialog;
import com.jaldavia.gift.shop.view.GiftShopActivity;
import com.jaldavia.mobile_gm.gift.api.GiftOptions;
import com.jaldavia.mobile_gm.gift.api.IGiftModuleSvr;
import com.jaldavia.service.api.gift.IGiftService;
import com.jaldavia.ui.widget.BaseViewStub;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

@Route(path = "/gift/service")
public class GiftModuleSvr extends AbsService implements IGiftModuleSvr {

    /**
     * Index to Point; release swaps in an empty table, after which getPositionByIndex returns null
     * for any index until setIndexPosition runs again.
     */
    private SparseArray<Point> indexPositions = new SparseArray<>();
    /**
     * Untouched by release; holds the last point given to setGiftPosition, or null before the
     * first call.
     */
    private Point giftPosition;

    @Override
    public void init(Context context) {
        // 礼物服务随礼物模块启动，接收房间里的礼物消息
        CoreManager.getCore(IGiftService.class);
    }

    @Override
    public void showGiftDialog(Context context, GiftOptions options) {
        Reference<Context> contextReference = new WeakReference<>(context);
        GiftDialog giftDialog = new GiftDialog(contextReference.get(), options);
        giftDialog.show();
    }

    @Override
    public void setGiftPosition(Point point) {
        this.giftPosition = point;
    }

    @Override
    public Point getPositionByIndex(int pos) {
        return indexPositions.get(pos);
    }

    @Override
    public void showGiftRecordDialog(Context context) {
        GiftRecordDialog recordDialog = new GiftRecordDialog(context);
        recordDialog.show();
    }

    @Override
    public void release() {
        indexPositions = new SparseArray<>();
    }

    @Override
    public Point getGiftViewPosition() {
        return giftPosition;
    }

    @Override
    public View createGiftView(Context context, BaseViewStub viewStub) {
        L.debug(TAG, "CreateGiftView: ");
        Reference<Context> contextReference = new WeakReference<>(context);
        GiftView giftView = new GiftView(contextReference.get());
        // viewStub is optional; when present, the new view is also handed to it.
        if (viewStub != null)
            viewStub.setStubView(giftView);
        return giftView;
    }

    @Override
    public void openGiftShop(Context context, boolean isGroup, long uid) {
        // The fourth argument is always 0 here.
        GiftShopActivity.start(context, isGroup, uid, 0);
    }

    @Override
    public void setIndexPosition(int index, Point point) {
        // A second put for the same index replaces the earlier point.
        indexPositions.put(index, point);
    }
}
