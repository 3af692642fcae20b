/*
 * ARouter provider interface through which other modules open home screens from a Context: tabs by
 * index, moment detail or repost for a MomentBean, users, messages, audio recording, publishing,
 * the main home and a video by URL. It also hands out the talk square fragment.
 */
package com.jaldavia.mobile_gm.home.api;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.jaldavia.service.api.home.bean.MomentBean;

public interface IHomeModuleSvr extends IProvider {
    void openUsersList(Context context);

    void openTab(Context context , int index);

    void openTabAtIndex(Context context , int index);

    void openMomentDetail(Context context , MomentBean momentBean);

    void openRepost(Context context , MomentBean momentBean);



    Fragment getTalkSquareFragment();

    void openMessages(Context context);

    void openAudioRecord(Context context);

    void openPublish(Context context);

    void openHomeMain(Context context);

    void openVideo(Context context , String url);
}
