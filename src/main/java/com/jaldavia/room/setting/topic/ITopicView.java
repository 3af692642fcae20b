/*
 * Callback telling the topic editor that its save has completed.
 */
package com.jaldavia.room.setting.topic;

public interface ITopicView {
    void onSaveSuccess();
}
