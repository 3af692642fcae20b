/*
 * Extends IBaseCore and hands out four managers, for home, topic, moment and comment, each through
 * its own getter.
 */
package com.jaldavia.service.api.home;

import com.jaldavia.service.api.home.moment.IMomentMgr;
import com.jaldavia.service.api.home.moment.comment.ICommentMgr;
import com.jaldavia.service.api.home.moment.topic.ITopicMgr;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

public interface IHomeService extends IBaseCore{
    IHomeMgr getHomeMgr();
    ITopicMgr getTopicMgr();
    IMomentMgr getMomentMgr();
    ICommentMgr getCommentMgr();
}
