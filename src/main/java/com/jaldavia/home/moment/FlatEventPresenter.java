/*
 * Keeps one receive flag that is changed by start and stop events from the home event bus and by
 * the presenter's own resume and pause, so whichever of these runs last decides its value.
 * canReceiveEvent exposes the negated flag to subclasses.
 */
package com.jaldavia.home.moment;

import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FlatEventPresenter<UIInterface> extends BasePresenter<UIInterface> {
    private boolean mReceiveEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnStartReceiveEvent(HomeEvent.OnStartReceiveEvent event) {
        mReceiveEvent = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnStopReceiveEvent(HomeEvent.OnStopReceiveEvent event) {
        mReceiveEvent = false;
    }

    protected boolean canReceiveEvent() {
        return !mReceiveEvent;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is cleared only after the base class's pause handling has run.
        mReceiveEvent = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        mReceiveEvent = true;
    }
}
