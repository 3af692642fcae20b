/*
 * Core service that owns one manager each for moments, home, topics and comments, and hands them
 * out through plain getters. The four managers are only created in onStart, so each getter returns
 * null until the core framework has started this service.
 */
package com.jaldavia.service.impl.home;

import com.jaldavia.service.api.home.IHomeMgr;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.service.api.home.moment.IMomentMgr;
import com.jaldavia.service.api.home.moment.comment.ICommentMgr;
import com.jaldavia.service.api.home.moment.topic.ITopicMgr;
import com.jaldavia.service.impl.home.moment.MomentMgr;
import com.jaldavia.service.impl.home.moment.comment.CommentMgr;
import com.jaldavia.service.impl.home.moment.topic.TopicMgr;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;

public class HomeSvr extends AbstractBaseCore implements IHomeService {

    private IMomentMgr mMomentMgr;
    private IHomeMgr mHomeMgr;
    private ITopicMgr mTopicMgr;
    private ICommentMgr mCommentMgr;

    @Override
    public ICommentMgr getCommentMgr() {
        return mCommentMgr;
    }


    @Override
    public IHomeMgr getHomeMgr() {
        return mHomeMgr;
    }

    @Override
    public IMomentMgr getMomentMgr() {
        return mMomentMgr;
    }

    @Override
    public ITopicMgr getTopicMgr() {
        return mTopicMgr;
    }

    /**
     * The base start-up runs first, then the managers are built. Starting again replaces all four
     * with new instances, so any state kept in the old managers is lost.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mMomentMgr = new MomentMgr();
        mHomeMgr = new HomeMgr();
        mTopicMgr = new TopicMgr();
        mCommentMgr = new CommentMgr();
    }

}
