/*
 * Presenter for the video screen with no behavior beyond BasePresenter.
 */
package com.jaldavia.home.moment.video;

import com.jaldavia.ui.mvp.BasePresenter;

public class VideoPersenter extends BasePresenter<IVideoView> {
}
