package com.jaldavia.service.api.home.moment.topic;

public interface ITopicMgr {

    void loadTopicList(int page, int limit, int type, int sortType);

    void loadTopic(long topicId);

    void followTopic(int id, int action);

    void unfollowTopic(int id, int action);
}
