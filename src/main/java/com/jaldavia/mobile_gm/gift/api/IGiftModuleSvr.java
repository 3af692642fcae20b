/*
 * ARouter provider interface for the gift module. It reads and sets screen points for gift slots
 * by index and for the gift bar, and creates the gift bar view from a view stub. It also opens the
 * gift shop, the gift dialog and the record dialog, and releases the module.
 */
package com.jaldavia.mobile_gm.gift.api;

import android.content.Context;
import android.graphics.Point;
import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.jaldavia.ui.widget.BaseViewStub;

public interface IGiftModuleSvr extends IProvider {

    /**
     * 获取礼物位置
     */
    Point getPositionByIndex(int index);


    /**
     * 设置礼物位置
     */
    void setIndexPosition(int index , Point point);


    /**
     * 设置某一栏的位置
     *
     */
    void setGiftPosition(Point position);

    /**
     * 获取礼物栏位置
     */
    Point getGiftViewPosition();


    /**
     * 创建礼物栏
     */
    View createGiftView(Context context, BaseViewStub giftCustomViewStub);


    /**
     * 展现礼物列表
     */
    void openGiftShop(Context context, boolean isGroup, long uid);

    /**
     * 展现礼物列表
     */
    void showGiftDialog(Context context, GiftOptions options);


    void showGiftRecordDialog(Context context);


    /**
     * 释放
     */
    void release();
}
