package com.jaldavia.room.setting.topic;

import com.jaldavia.room.RoomBasePresenter;

public class TopicPresenter extends RoomBasePresenter<ITopicView> {
}
