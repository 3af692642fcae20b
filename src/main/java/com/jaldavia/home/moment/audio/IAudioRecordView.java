/*
 * Callbacks the recording presenter uses to drive its screen: show one of four state screens, show
 * or hide upload progress, start timers, check the permission and close.
 */
package com.jaldavia.home.moment.audio;

public interface IAudioRecordView {

    /**
     * 检测录制权限
     *
     * @return 当前是否有权限
     */
    boolean checkRecordPermission();

    /**
     * 显示录制界面
     */
    void showRecordingState();

    /**
     * 显示录制完成界面
     */
    void showRecordCompleteState();

    void showLoading();

    void dismissLoading();

    void onPlayPrepared();

    void onRecordStarted();

    void onPlaybackCompleted();

    void showIdleState();

    void showPreviewState();

    void closeView();

}
