/*
 * View contract for the video screen, adding nothing to IBaseView.
 */
package com.jaldavia.home.moment.video;

import com.jaldavia.home.moment.IBaseView;

public interface IVideoView extends IBaseView {
}
