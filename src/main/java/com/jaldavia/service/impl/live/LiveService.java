/*
 * Acts as the app-facing live-audio core. It forwards each ILiveService call to a single
 * LiveManager (an RtcManager) that shares one LiveSession. onStart must run first, since it
 * creates the session and the manager. setHandler must then be called before any method that
 * posts, because most calls are queued on that handler so engine work runs on its thread.
 * joinChannel copies the builder's values into the session on that thread, and leaveChannel tells
 * the manager to leave before clearing the session.
 */
package com.jaldavia.service.impl.live;

import android.os.Handler;

import com.jaldavia.service.api.live.IChannelBuilder;
import com.jaldavia.service.api.live.ILiveService;
import com.jaldavia.service.api.live.agora.sound.SoundEffect;
import com.jaldavia.service.impl.live.agora.RtcManager;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;

import java.util.List;

public class LiveService extends AbstractBaseCore implements ILiveService {

    /**
     * mHandler stays null until setHandler runs. mLiveSession and mLiveManager are created in
     * onStart. mChannelBuilder holds the builder used by the one-argument joinChannel.
     */
    private LiveManager mLiveManager;
    private Handler mHandler;
    private IChannelBuilder mChannelBuilder;
    private LiveSession mLiveSession;

    /**
     * Kept as a single reusable Runnable so onLogout can either post it or run it inline.
     */
    private final Runnable mLogout = new Runnable() {
        @Override
        public void run() {
            L.info("LiveService", "onLogout");
            mLiveManager.leaveChannel();
        }
    };


    /**
     * Like most setters here, this captures the argument and posts the call, so it returns before
     * the manager has applied the volume.
     */
    @Override
    public void adjustAudioMixingVolume(final int volume) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.adjustAudioMixingVolume(volume);
            }
        });
    }

    @Override
    public void adjustPlaybackSignalVolume(final int volume) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.adjustPlaybackSignalVolume(volume);
            }
        });
    }

    @Override
    public void adjustRecordingSignalVolume(final int volume) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.adjustRecordingSignalVolume(volume);
            }
        });
    }

    @Override
    public void changeRoomType(final int roomType) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.changeRoomType(roomType);
            }
        });
    }

    /**
     * Not posted: this runs on the caller's thread, as do enableLastmileTest, the audio-mixing
     * getters, setAudioMixingPosition and startAccompany.
     */
    @Override
    public void disableLastmileTest() {
        mLiveManager.disableLastmileTest();
    }

    @Override
    public void disableMic() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.disableMic();
            }
        });
    }

    @Override
    public void downloadSoundEffectData() {
    }

    @Override
    public void enableInEarMonitoring(final boolean enabled) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.enableInEarMonitoring(enabled);
            }
        });
    }

    @Override
    public void enableLastmileTest() {
        mLiveManager.enableLastmileTest();
    }

    @Override
    public void enableMic() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.enableMic();
            }
        });
    }

    /**
     * Reads must return a value straight away, so they call the manager directly instead of going
     * through the handler.
     */
    @Override
    public int getAudioMixingCurrentPosition() {
        return mLiveManager.getAudioMixingCurrentPosition();
    }

    @Override
    public int getAudioMixingDuration() {
        return mLiveManager.getAudioMixingDuration();
    }

    @Override
    public List<SoundEffect> getSoundEffectList() {
        return mLiveManager.getSoundEffectList();
    }

    @Override
    public boolean isBroadcaster() {
        return mLiveManager.isBroadcaster();
    }

    @Override
    public boolean isConnected() {
        return mLiveManager.isConnected();
    }

    @Override
    public boolean isOW() {
        return mLiveManager.isOW();
    }

    /**
     * A null builder is rejected at once on the caller's thread. Everything else happens later on
     * the handler thread, where initLiveManager makes sure a manager exists before the session is
     * filled in and the start event is posted.
     */
    @Override
    public void joinChannel(final IChannelBuilder channelBuilder, final OnJoinCallback callback) {
        if (channelBuilder == null) {
            throw new RuntimeException("channelBuilder is not initialize");
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                L.infoFormat("LiveService", "joinChannel(uid:%d,roomId:%s,master:%b,roomAudio:%s)",
                        channelBuilder.uid(), channelBuilder.channelId(), channelBuilder.isBroadcaster(), channelBuilder.roomType());
                initLiveManager();
                mLiveSession.setJoinCallback(callback);
                mLiveSession.setChannelName(channelBuilder.channelId());
                mLiveSession.setUid(channelBuilder.uid());
                mLiveSession.setBroadcaster(channelBuilder.isBroadcaster());
                mLiveSession.setRoomType(channelBuilder.roomType());
                mLiveSession.setExtraInfo(channelBuilder.dynamicKey());
                mLiveSession.setToken(channelBuilder.permissionKey());
                mLiveManager.notifyJoinChannelStart();
            }
        });
    }

    /**
     * Uses the builder stored by setChannelBuilder. If none was set, the null check in the
     * two-argument overload throws.
     */
    @Override
    public void joinChannel(OnJoinCallback callback) {
        joinChannel(mChannelBuilder, callback);
    }

    /**
     * The manager is told to leave first, then the session is reset, so the leave runs while the
     * session still holds the channel state.
     */
    @Override
    public void leaveChannel() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.leaveChannel();
                mLiveSession.reset();
            }
        });
    }

    @Override
    public void muteAllRemoteAudioStreams(final boolean mute) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.muteAllRemoteAudioStreams(mute);
            }
        });
    }

    @Override
    public void muteLocalAudioStream(final boolean enabled) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.muteLocalAudioStream(enabled);
            }
        });
    }

    @Override
    public void muteRemoteAudioStream(final long uid, final boolean mute) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.muteRemoteAudioStream(uid, mute);
            }
        });
    }

    @Override
    public void onConnectLost() {
        mLiveManager.onConnectLost();
    }

    /**
     * Without a handler, the logout work runs inline on the calling thread instead of being
     * queued.
     */
    public void onLogout() {
        if (mHandler != null) {
            mHandler.post(mLogout);
        } else {
            mLogout.run();
        }
    }

    /**
     * The session is created before initLiveManager because the RtcManager constructor takes it.
     */
    @Override
    public void onStart() {
        L.info("LiveService", "LiveService onStart");
        mLiveSession = new LiveSession();
        initLiveManager();
    }

    /**
     * Returns 0 right away, before the posted pause has run, so the value says nothing about the
     * engine's result. resumeAccompany behaves the same way.
     */
    @Override
    public int pauseAccompany() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.pauseAccompany();
            }
        });
        return 0;
    }

    @Override
    public void renewToken(final String token) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.renewToken(token);
            }
        });
    }

    @Override
    public int resumeAccompany() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.resumeAccompany();
            }
        });
        return 0;
    }

    @Override
    public void setAudioMixingPosition(int position) {
        mLiveManager.setAudioMixingPosition(position);
    }

    @Override
    public void setChannelBuilder(IChannelBuilder channelBuilder) {
        mChannelBuilder = channelBuilder;
    }

    /**
     * Updates the manager's handler too, so both post to the same thread. mLiveManager must
     * already exist, so this belongs after onStart.
     */
    @Override
    public void setHandler(Handler h) {
        mHandler = h;
        mLiveManager.setHandler(h);
    }

    @Override
    public void setSoundType(final SoundEffect soundEffect) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.setSoundType(soundEffect);
            }
        });
    }

    /**
     * Runs on the caller's thread and returns the manager's own result; the base LiveManager
     * returns 0.
     */
    @Override
    public int startAccompany(String filePath, boolean loopback, boolean replace, int cycle) {
        return mLiveManager.startAccompany(filePath, loopback, replace, cycle);
    }

    @Override
    public void stopAccompany(final int index) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.stopAccompany(index);
            }
        });
    }

    @Override
    public void switchRole(final boolean broadcaster) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.switchRole(broadcaster);
            }
        });
    }


    /**
     * Synchronized because it is reached from onStart and from the handler thread in joinChannel.
     * The null check means only one RtcManager is ever built, and its init runs only once.
     */
    private synchronized void initLiveManager() {
        if (mLiveManager == null) {
            mLiveManager = new RtcManager(mLiveSession);
            mLiveManager.init();
        }
    }
}
