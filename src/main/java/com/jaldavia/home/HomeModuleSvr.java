/*
 * Exposes the home module to other modules through IHomeModuleSvr and registers it with ARouter
 * under the path /home/service, so callers can find it without depending on this module's classes.
 * Each method hands its Context and arguments to a static starter on one screen or dialog. The
 * service keeps no state besides a log tag, and init only logs.
 */
package com.jaldavia.home;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavia.core.service.AbsService;
import com.jaldavia.home.home.hall.page.HomeUsersListActivity;
import com.jaldavia.home.moment.audio.AudioRecordDialog;
import com.jaldavia.home.moment.detail.MomentDetailActivity;
import com.jaldavia.home.moment.message.MessageActivity;
import com.jaldavia.home.moment.publish.PublishMomentActivity;
import com.jaldavia.home.moment.topic.detail.TopicDetailActivity;
import com.jaldavia.home.moment.video.VideoActivity;
import com.jaldavia.home.square.talk.TalkSquareFragment;
import com.jaldavia.mobile_gm.home.api.IHomeModuleSvr;
import com.jaldavia.service.api.home.bean.MomentBean;
import com.dalvenix.core.log.L;

@Route(path = "/home/service")
public class HomeModuleSvr extends AbsService implements IHomeModuleSvr {
    private final String tag = HomeModuleSvr.class.getSimpleName();

    @Override
    public void openUsersList(Context context) {
        // Opens the user list in its LIST_TYPE mode.
        HomeUsersListActivity.start(context, HomeUsersListActivity.LIST_TYPE);
    }

    @Override
    public void openMessages(Context context) {
        MessageActivity.start(context);
    }

    @Override
    public void openAudioRecord(Context context) {
        // Builds a new dialog on each call, so the context must be one that can show a dialog.
        new AudioRecordDialog(context).show();
    }

    @Override
    public void init(Context context) {
        L.info(tag, "init: ");
    }

    @Override
    public void openPublish(Context context) {
        PublishMomentActivity.startPublish(context);
    }

    @Override
    public void openHomeMain(Context context) {
        MainActivity.start(context);
    }

    @Override
    public void openTab(Context activity, int position) {
        // position is passed straight through as the page MainActivity should select.
        MainActivity.startWithPage(activity, position);
    }

    @Override
    public void openTabAtIndex(Context context, int index) {
        // The index argument reaches TopicDetailActivity as a topic id, so callers must supply a
        // topic id here.
        TopicDetailActivity.startWithTopicId(context, index);
    }

    @Override
    public void openMomentDetail(Context context, MomentBean moment) {
        MomentDetailActivity.launch(context, moment);
    }

    @Override
    public void openRepost(Context context, MomentBean moment) {
        PublishMomentActivity.startRepost(context, moment);
    }

    @Override
    public Fragment getTalkSquareFragment() {
        // Returns a fresh fragment on every call, and the caller is the one that attaches it.
        return TalkSquareFragment.newInstance();
    }

    @Override
    public void openVideo(Context context, String url) {
        VideoActivity.start(context, url);
    }
}
