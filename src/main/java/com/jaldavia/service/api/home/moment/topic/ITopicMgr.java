/*
 * Declares topic requests: topic lists, a topic's moments, loading one topic and supporting a
 * topic with a support type; only loadTopic takes a long id.
 */
package com.jaldavia.service.api.home.moment.topic;

public interface ITopicMgr {

    void requestTopicMoments(int topicId, int type, int pageNum, int pageSize);

    void loadTopic(long topicId);

    void supportTopic(int topicId, int supportType);

    void requestTopicList(int currPage, int pageSize);
}
