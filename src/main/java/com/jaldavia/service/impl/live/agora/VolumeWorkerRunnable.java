/*
 * Sends a zero speaker-volume event for its fixed uid whenever run, marking that speaker as
 * silent.
 */
package com.jaldavia.service.impl.live.agora;

import com.jaldavia.service.api.live.LiveEvent;
import com.dalvenix.core.CoreUtils;

public class VolumeWorkerRunnable implements Runnable {
    private final long uid;

    public VolumeWorkerRunnable(long uid) {
        this.uid = uid;
    }

    @Override
    public void run() {
        CoreUtils.send(new LiveEvent.OnSpeakerVolume(this.uid, 0.0f));
    }
}
