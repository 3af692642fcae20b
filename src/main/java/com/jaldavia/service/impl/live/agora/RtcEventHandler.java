/*
 * Receives Agora RTC engine callbacks, logs them, and turns a subset into app events or calls on
 * RtcManager. Most callbacks post a Runnable to the manager's handler, so manager methods and the
 * per-uid volumeWorkers map are touched on that handler's thread. Speaker volume flows from
 * onAudioVolumeIndication into reportSpeakerVolume, which sends an OnSpeakerVolume event and
 * reschedules a per-uid VolumeWorkerRunnable. onUserJoined creates these workers in advance,
 * onUserOffline runs and drops one, and onLeaveChannel cancels them all. Network quality is
 * remapped to the app's scale and sent as an event straight from the callback.
 */
package com.jaldavia.service.impl.live.agora;

import android.util.LongSparseArray;

import com.jaldavia.core.BellsCore;
import com.jaldavia.service.api.live.LiveEvent;
import com.jaldavia.service.impl.live.LiveSession;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.LimitClickUtils;
import com.dalvenix.core.util.NetworkUtil;

import io.agora.rtc.IRtcEngineEventHandler;

public class RtcEventHandler extends IRtcEngineEventHandler {
    private final RtcManager manager;
    private final LiveSession session;
    /**
     * Shared by onNetworkQuality and the volume logging; each uses its own key string.
     */
    private final LimitClickUtils limiter = new LimitClickUtils();
    /**
     * Keyed by uid; only read or changed inside Runnables posted to the manager's handler, which
     * keeps access on that handler's thread.
     */
    private final LongSparseArray<VolumeWorkerRunnable> volumeWorkers = new LongSparseArray<>();

    public RtcEventHandler(RtcManager manager, LiveSession session) {
        this.manager = manager;
        this.session = session;
    }

    private void reportSpeakerVolume(long uid, int volume) {
        // A uid of 0 is replaced by the session's own uid, so its worker and event use that uid.
        if (uid == 0) {
            uid = session.getUid();
        }
        VolumeWorkerRunnable volumeWorkerRunnable = this.volumeWorkers.get(uid);
        if (volumeWorkerRunnable == null) {
            volumeWorkerRunnable = new VolumeWorkerRunnable(uid);
            this.volumeWorkers.put(uid, volumeWorkerRunnable);
        }
        // Removing and then reposting resets a 2000 ms timer per uid: the worker only runs once
        // that uid has had no volume report for 2 seconds. The event itself is still sent on every
        // call.
        this.manager.getHandler().removeCallbacks(volumeWorkerRunnable);
        this.manager.getHandler().postDelayed(volumeWorkerRunnable, 2000);
        CoreUtils.send(new LiveEvent.OnSpeakerVolume(uid, volume));
    }

    @Override
    public void onRtcStats(RtcStats rtcStats) {
    }

    @Override
    public void onAudioMixingStateChanged(int state, int reason) {
        super.onAudioMixingStateChanged(state, reason);
        L.infoFormat("LiveService", "onAudioMixingStateChanged：state：%d,reason:%d ", state,reason);
        //伴奏结束
        if(state == 713 && reason == 723){
            manager.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    CoreUtils.send(new LiveEvent.OnAudioMixingFinished());
                }
            });
        }
    }

    @Override
    public void onAudioRouteChanged(int routing) {
        super.onAudioRouteChanged(routing);
        L.infoFormat( "LiveService", "onAudioRouteChanged -----------> %d", routing);
    }

    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
        manager.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The whole batch is dropped while the device reports no network, so no event is
                // sent and no worker is rescheduled.
                if (NetworkUtil.isNetworkAvailable(BellsCore.context)) {
                    for (AudioVolumeInfo speaker : speakers) {

                        // The log line is written only when the limiter does not report this key
                        // as limited for 3000. Volume reporting below happens either way.
                        if (!limiter.isLimitedFor("onAudioVolumeIndication", 3000)) {
                            L.infoFormat("LiveService", "onAudioVolumeIndication speaker:%d -> %d ", speaker.uid, speaker.volume);
                        }

                        reportSpeakerVolume(speaker.uid, speaker.volume);

                    }
                }
            }
        });

    }

    @Override
    public void onClientRoleChanged(int oldRole, int newRole) {
        L.infoFormat("LiveService", "onClientRoleChanged %d->%d", oldRole, newRole);
        manager.getHandler().post(new Runnable() {
            @Override
            public void run() {
                manager.onRoleChanged(oldRole, newRole);
            }
        });
    }

    @Override
    public void onConnectionLost() {
        L.info("LiveService", "onConnectionLost");
        manager.onConnectLost();
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
        super.onConnectionStateChanged(state, reason);
        L.infoFormat("LiveService", "onConnectionStateChanged:state:%d,reson:%d", state, reason);

        // States 1 and 5 both lead to onConnectLost, called directly on the callback thread
        // instead of being posted.
        if(state == 1 || state == 5){
            manager.onConnectLost();
        }
    }

    @Override
    public void onError(final int err) {
        L.error("LiveService", "onError " + err);
        // Only these two error codes trigger notifyJoinChannelFail on the handler thread; all
        // others are only logged.
        if (err == 101 || err==102) {
            manager.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    manager.notifyJoinChannelFail(err);
                }
            });
        }
    }

    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        L.debug("LiveService", "onFirstLocalVideoFrame " + width + " " + height + " " + elapsed);
    }


    @Override
    public void onJoinChannelSuccess(final String channel, final int uid, int elapsed) {
        L.debug("LiveService", "onJoinChannelSuccess " + channel + " " + uid + " " + toUnsignedUid(uid) + " " + elapsed);
        manager.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // false marks a first join; onRejoinChannelSuccess passes true through the same
                // manager method.
                manager.handleJoinSuccess(channel, false);
            }
        });
    }

    @Override
    public void onLastmileQuality(int quality) {
        L.info("LiveService", "onLastmileQuality " + quality);
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        L.info("LiveService", "onLeaveChannel");
        manager.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Cancelling every pending worker before clearing the map keeps delayed workers
                // from firing after the channel is left.
                if (volumeWorkers != null) {
                    for (int index = 0; index < volumeWorkers.size(); index++) {
                        manager.getHandler().removeCallbacks(volumeWorkers.valueAt(index));
                    }
                    volumeWorkers.clear();
                }

            }
        });
    }

    @Override
    public void onLocalAudioStateChanged(int state, int error) {
        super.onLocalAudioStateChanged(state, error);
        L.infoFormat("LiveService", "onLocalAudioStateChanged：state：%d,error:%d ", state,error);
    }

    @Override
    public void onLocalVideoStats(LocalVideoStats stats) {
        L.debugFormat("LiveService", "onLocalVideoStats bit:%d fps:%d", stats.sentBitrate, stats.sentFrameRate);
    }

    @Override
    public void onMediaEngineLoadSuccess() {
        super.onMediaEngineLoadSuccess();
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        super.onNetworkQuality(uid, txQuality, rxQuality);
        L.debugFormat("LiveService", "onNetworkQuality：uid：%d,txQuality:%d, rxQuality:%d", uid,txQuality,rxQuality);
        // An event goes out only when the limiter does not report this key as limited, and only
        // for uid 0; other uids are only logged.
        if (!this.limiter.isLimited("onNetworkQuality") && uid == 0) {
            // An rxQuality of 0 is sent as quality 1 and returns before the mapping below.
            if (rxQuality == 0) {
                CoreUtils.send(new LiveEvent.OnNetworkQuality(toUnsignedUid(uid), 1));
                return;
            }
            // Map the SDK quality level onto the app's quality scale
            int turnQuality = rxQuality;
            // For example, rxQuality 3 is sent as 2 and rxQuality 4 as 3, while 5, 6 or 8 become
            // 0. Any value not listed, such as 7, falls to the else branch and is sent as 1.
            if (turnQuality == 1) {
                turnQuality = 1;
            } else if (turnQuality == 2) {
                turnQuality = 1;
            } else if (turnQuality == 3) {
                turnQuality = 2;
            } else if (turnQuality == 4) {
                turnQuality = 3;
            } else if (turnQuality == 5 || turnQuality == 6 || turnQuality == 8) {
                turnQuality = 0;
            } else {
                turnQuality = 1;
            }
            CoreUtils.send(new LiveEvent.OnNetworkQuality(toUnsignedUid(uid), turnQuality));
        }
    }

    @Override
    public void onNetworkTypeChanged(int netType) {
        super.onNetworkTypeChanged(netType);
        L.infoFormat("LiveService", "onNetworkTypeChanged: type: %d", netType);
    }

    @Override
    public void onRejoinChannelSuccess(final String channel, final int uid, int elapsed) {
        L.info("LiveService", "onRejoinChannelSuccess " + channel + " " + uid + " " + elapsed);
        manager.getHandler().post(new Runnable() {
            @Override
            public void run() {
                manager.handleJoinSuccess(channel, true);
            }
        });
    }

    @Override
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
        super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
        L.infoFormat("LiveService", "onRemoteAudioStateChanged: uid: %d, state: %d, reason: %d, elapsed: %d", uid, state, reason, elapsed);
    }

    @Override
    public void onRemoteAudioStats(RemoteAudioStats stats) {
        super.onRemoteAudioStats(stats);
        L.infoFormat("LiveService", "onRemoteAudioStats: uid: %d, audioLossRate: %d, frozenRate: %d, jitterBufferDelay: %d, networkTransportDelay: %d, quality: %d", stats.uid, stats.audioLossRate, stats.frozenRate, stats.jitterBufferDelay, stats.networkTransportDelay, stats.quality);
    }

    @Override
    public void onRemoteVideoStats(RemoteVideoStats stats) {
        L.debug("LiveService", "onRemoteVideoStats " + stats);
    }

    @Override
    public void onRequestToken() {
        super.onRequestToken();
        L.info("LiveService", "onRequestToken");
    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        super.onTokenPrivilegeWillExpire(token);
        L.info("LiveService", "onTokenPrivilegeWillExpire");
        // The token argument is not forwarded; the manager is only told the token is expiring, on
        // its handler thread.
        manager.getHandler().post(new Runnable() {
            @Override
            public void run() {
                manager.onTokenExpiring();
            }
        });
    }

    @Override
    public void onUserJoined(final int uid, int elapsed) {
        manager.getHandler().post(new Runnable() {
            @Override
            public void run() {
                L.infoFormat("LiveService", "onUserJoined %d", toUnsignedUid(uid));
                // Creating the worker early lets reportSpeakerVolume reuse it. The int uid is
                // widened with its sign for the key, the same way reportSpeakerVolume widens
                // speaker uids.
                volumeWorkers.put(uid, new VolumeWorkerRunnable(uid));
            }
        });
    }

    @Override
    public void onUserMuteAudio(final int uid, final boolean muted) {
        manager.getHandler().post(new Runnable() {
            @Override
            public void run() {
                L.infoFormat("LiveService", "onUserMuteAudio %d %b", toUnsignedUid(uid), muted);
            }
        });
    }

    @Override
    public void onUserOffline(final int uid, int reason) {
        manager.getHandler().post(new Runnable() {
            @Override
            public void run() {
                L.infoFormat("LiveService", "onUserOffline %d %d", uid, reason);
                // Only positive uid values are handled. A zero or negative int uid sends no
                // offline event and leaves its worker in the map.
                if (uid > 0) {
                    CoreUtils.send(new LiveEvent.OnUserOffline(uid));
                    VolumeWorkerRunnable volumeWorkerRunnable = volumeWorkers.get(uid);
                    if (volumeWorkerRunnable != null) {
                        // Runs the worker at once on the handler thread instead of waiting out its
                        // 2000 ms delay, then drops it from the map.
                        volumeWorkerRunnable.run();
                    }
                    volumeWorkers.remove(uid);
                }

            }
        });
    }

    @Override
    public void onWarning(final int warn) {
        if (warn == 1019) {
            manager.getHandler().post(new Runnable() {
                @Override
                public void run() {
            }
            });
            }
        L.warn("LiveService", "onWarning " + warn);
    }

    private long toUnsignedUid(int uid) {
        // Keeps only the low 32 bits, reading the int as unsigned. For example, -1 becomes
        // 4294967295 and 5 stays 5.
        return ((long) uid) & 4294967295L;
    }
}
