/*
 * Contract through which the topic header presenter hands a loaded topic to its view.
 */
package com.jaldavia.home.moment.topic.detail.head;

import com.jaldavia.home.moment.IBaseView;
import com.jaldavia.service.api.home.bean.TopicBean;

public interface ITopicDetailHeadView extends IBaseView {

    void showTopicDetail(TopicBean topic);

}
