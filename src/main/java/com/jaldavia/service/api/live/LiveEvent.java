/*
 * Groups small event classes for the live channel: joining, leaving, a player leaving a chair,
 * audio mixing finishing, speaker volume, a user going offline and network quality. The classes
 * with no fields only signal that something happened. The others carry ids and values that are set
 * once in the constructor and exposed only through getters.
 */
package com.jaldavia.service.api.live;

public class LiveEvent {

    public static class OnJoinChannelFail {
    }

    public static class OnJoinChannelStart {
    }

    public static class OnJoinChannelSuccess {

    }

    public static class OnPlayerLeaveChair {
    }

    public static class OnLeaveChannel {
    }

    public static class OnAudioMixingFinished {

    }

    public static class OnSpeakerVolume {
        private final long mPlayerId;
        private float mVolume = 0.f;

        /**
         * The 0 initializer on mVolume is always replaced here.
         */
        public OnSpeakerVolume(long mPlayerId, float mVolume) {
            this.mPlayerId = mPlayerId;
            this.mVolume = mVolume;
        }

        public long getPlayerId() {
            return mPlayerId;
        }

        public float getVolume() {
            return mVolume;
        }

        /**
         * True only when the volume is strictly above 1.0, so a volume of exactly 1.0 counts as
         * silent.
         */
        public boolean hasSound() {
            return mVolume > 1.f;
        }

    }

    public static class OnUserOffline {
        private final long mUid;

        public OnUserOffline(long uid) {
            mUid = uid;
        }

        public long getUid() {
            return mUid;
        }
    }

    public static class OnNetworkQuality {
        private final long uid;
        private final int type;

        public OnNetworkQuality(long uid, int type) {
            this.uid = uid;
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public long getUid() {
            return uid;
        }
    }

}
