package com.jaldavia.service.api.home.moment;

import com.jaldavia.service.api.home.bean.MomentBean;
import com.jaldavia.service.api.home.bean.MomentForm;

public interface IMomentMgr {

    void publishMoment(MomentForm form);

    void deleteMoment(int momentId, MomentBean momentBean, int position);

    void loadMoments(int loadWay);

    void refreshMoments();

    void reportMoment(int momentId, MomentBean momentBean, int reportType);

    void followUser(int action, int uid);

    void blockUser(int action, int uid);

    void likeMoment(int action, int momentId, int momentAuthor);

    void cancelLikeMoment(int action, int momentId, int momentAuthor);

    void shareMoment(int momentId, MomentBean momentBean, int way);

    void uploadMomentMedia(long publishTime, int action, int index, String momentId);
}
