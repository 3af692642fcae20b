package com.jaldavia.mobile_gm.home.api;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.jaldavia.service.api.home.bean.MomentBean;

public interface IHomeModuleSvr extends IProvider {
    void openHomeMain(Context context);

    void openTab(Context context , int index);

    void openTabAtIndex(Context context , int index);

    void openMomentDetail(Context context , MomentBean momentBean);

    void openMomentComment(Context context , MomentBean momentBean);



    Fragment getHomeFragment();

    void openMomentList(Context context);

    void openPublish(Context context);

    void openFriends(Context context);

    void openNearby(Context context);

    void openUserHome(Context context , String uid);
}
