/*
 * Callbacks through which the publish-moment screen is told to show a picked image or video, add
 * audio or a topic, hide its loading state and react to a finished publish.
 */
package com.jaldavia.home.moment.publish;

import com.jaldavia.service.api.home.bean.AudioBean;
import com.jaldavia.service.api.home.bean.TopicBean;

/**
 * 发布动态
 */
public interface IPublishMomentView {

    void showImage(String localPath);

    void addVideo(String url);

    void showVideo(String url);

    void addAudio(AudioBean audioBean);

    void addTopic(TopicBean data);

    void hideLoading();

    void onPublishFinished();
}
