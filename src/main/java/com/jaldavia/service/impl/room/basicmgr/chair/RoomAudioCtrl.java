/*
 * Drives the live audio service from room and chair state. It joins the live channel when room IM
 * info is dispatched and leaves it on refresh. It switches the local user between broadcaster and
 * listener from the master's chair, ban and speak flags, and mutes or unmutes remote streams by
 * each chair's mic state. The chair callbacks and event-bus handlers all funnel into
 * updateMasterAudio, resetSelfAudio or the remote mute calls. Most paths first check
 * isRoomEntered, which reads the inherited roomSession.
 */
package com.jaldavia.service.impl.room.basicmgr.chair;

import com.jaldavia.service.api.live.DefaultChannelBuilder;
import com.jaldavia.service.api.live.ILiveService;
import com.jaldavia.service.api.live.LiveEvent;
import com.jaldavia.service.api.room.RoomEvent;
import com.jaldavia.service.api.room.info.ChairPlayer;
import com.jaldavia.service.api.room.info.RoomIMInfo;
import com.jaldavia.service.impl.room.RoomSession;
import com.jaldavia.service.impl.room.basicmgr.BaseCtrl;
import com.jaldavia.service.impl.room.basicmgr.chair.pattern.IChairObserver;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.WorkerHandler;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.JavaUtil;

import org.greenrobot.eventbus.Subscribe;

public class RoomAudioCtrl extends BaseCtrl implements IChairObserver {

    private static final String TAG = "RoomAudioCtrl";

    /**
     * Fetched once from CoreManager when the object is built; every join, leave, role and mute
     * call in this class goes through this one instance.
     */
    private final ILiveService liveService = CoreManager.getCore(ILiveService.class);

    /**
     * Logs and returns false when the session is null, so callers skip audio work instead of
     * dereferencing it; otherwise reports the session's enter flag.
     */
    private boolean isRoomEntered() {
        RoomSession roomSession = this.roomSession;
        if (roomSession == null) {
            L.error(TAG,  "isEnterRoom: mRoomSession is null.");
            return false;
        }

        return roomSession.getEnterInfo().isEnterRoom();
    }

    /**
     * Reads the auth core's current uid on every call rather than caching it, so a change of
     * logged-in user is seen immediately.
     */
    private boolean isCurrentUser(long playerId) {
        return playerId == CoreManager.getCore(IAuthCore.class).getCurrentUid();
    }

    /**
     * Puts the local user in the listener role, mutes the stream under the local id, and posts
     * OnPlayerLeaveChair. Used both when the master is off a chair and when a chair change removes
     * them.
     */
    private void resetSelfAudio() {
        liveService.switchRole(false);
        liveService.muteRemoteAudioStream((int) getMasterInfo().getMyId(), true);
        CoreUtils.send(new LiveEvent.OnPlayerLeaveChair());
    }

    /**
     * Acts only when sound is reported for a player whose chair lookup gives -2. For example, a
     * volume event for uid 123 with sound while 123 is unseated mutes 123's stream; a seated
     * player or a silent report leaves the stream untouched.
     */
    private void muteNonChairPlayer(long playerId, boolean status) {
        // -2 means the player is not on any chair
        if (roomSession.getChairsInfo().findChairIdByPlayerId(playerId) == -2 && status) {
            L.warnFormat(TAG, "%s is not On Chair!!!!", playerId);
            liveService.muteRemoteAudioStream((int) playerId, true);
        }
    }

    /**
     * If the master is on a chair and banned, the role becomes listener. If on a chair and not
     * banned, the role becomes broadcaster exactly when speak is on. If off a chair,
     * resetSelfAudio runs. A null session or null master info logs and leaves audio unchanged.
     */
    private void updateMasterAudio() {
        if (roomSession == null) {
            L.error(TAG, "mLiveService or mRoomSession is null.");
            return;
        }

        if (getMasterInfo() == null) {
            L.error(TAG, "updateMasterAudio, getMasterInfo() is null");
            return;
        }

        L.infoFormat(TAG, "updateMasterAudio:%s", getMasterInfo());

        if (getMasterInfo().isOnChair()) {
            if (getMasterInfo().isBanSpeak()) {
                liveService.switchRole(false);
            }
            else {
                liveService.switchRole(getMasterInfo().isSpeakOnOff());
            }
        }
        else {
            resetSelfAudio();
        }
    }

    /**
     * Reapplies the mic state of every chair bean, and only once the room is entered.
     */
    private void updateAllRemoteAudio() {
        L.info(TAG, "updateRemoteAudioState");

        if (isRoomEntered()) {
            for (ChairPlayer chairPlayer : getRoomSession().getChairsInfo().getChairBeans()) {
                updateRemotePlayerAudio(chairPlayer);
            }
        }
    }

    /**
     * Skips empty chairs, the local user's own chair (its audio is set by updateMasterAudio) and
     * chairs without mic info. Otherwise the account string becomes the stream id, and any mic
     * state other than 1 unmutes it. For example, account "1001" with mic state 1 gives
     * muteRemoteAudioStream(1001, true).
     */
    private void updateRemotePlayerAudio(ChairPlayer player) {
        if (player.getRoomQueue().getMember() == null ||
            isCurrentUser(JavaUtil.toLong(player.getRoomQueue().getMember().getAccount()))) {
            return;
        }

        if (player.getRoomQueue().getMicInfo() == null) {
            return;
        }

        L.infoFormat(
            TAG, "updateRemoteAudioState: %d, uid: %s, name: %s",
            player.getRoomQueue().getMicInfo().getMicState(),
            player.getRoomQueue().getMember().getAccount(),
            player.getRoomQueue().getMember().getNick()
        );

        // mic state 1 mutes the remote stream
        liveService.muteRemoteAudioStream(
            JavaUtil.toLongObject(player.getRoomQueue().getMember().getAccount()).intValue(),
            player.getRoomQueue().getMicInfo().getMicState() == 1
        );
    }

    /**
     * Joins after the base dispatch. The builder's methods read the session when the live service
     * calls them, so they reflect the state at that moment.
     */
    @Override
    public void dispatchIMMessage(RoomIMInfo ctrlInfo) {
        super.dispatchIMMessage(ctrlInfo);
        L.info(TAG, "onEnterRoom");

        L.debug(TAG, "onEnterRoom, agoraKey present: " + (roomSession.getRoomInfo().getAgoraKey() != null));
        liveService.joinChannel(
            new DefaultChannelBuilder() {

                @Override
                public String channelId() {
                    // The channel id is the room id in decimal; room 5 gives "5".
                    return String.format("%s", Long.valueOf(roomSession.getRoomInfo().getRoomId()));
                }

                @Override
                public boolean isBroadcaster() {
                    // Uses the same conditions under which updateMasterAudio picks broadcaster, so
                    // the role at join matches the role later updates would set.
                    return roomSession.getMasterInfo().isOnChair() && roomSession.getMasterInfo().isSpeakOnOff()
                            && !roomSession.getMasterInfo().isBanSpeak();
                }

                @Override
                public String permissionKey() {
                    return roomSession.getRoomInfo().getAgoraKey();
                }

                @Override
                public int roomType() {
                    return roomSession.getRoomInfo().getAudioChannel();
                }

                @Override
                public long uid() {
                    return getMasterInfo().getMyId();
                }
            },
            new ILiveService.OnJoinCallback() {
                // Both join callbacks are empty, so nothing here reacts to the join result.
                @Override
                public void onJoinFail(int i) {
                }

                @Override
                public void onJoinSuccess() {
                }
            }
        );
    }

    /**
     * Leaves the live channel after the base refresh.
     */
    @Override
    public void dispatchRefresh() {
        super.dispatchRefresh();
        L.info(TAG, "onLeaveRoom");

        liveService.leaveChannel();
    }

    @Override
    public void setWorkerHandler(WorkerHandler workerHandler) {
        // The same handler is passed on to the live service.
        super.setWorkerHandler(workerHandler);
        liveService.setHandler(workerHandler);
    }

    /**
     * Does nothing until the room is entered. isRoomEntered is evaluated twice, once for the log
     * and once for the check.
     */
    public void muteAllRemote(boolean isMute) {
        L.infoFormat(TAG, "remoteMute isMute: %b, isEnterRoom: %b", isMute, isRoomEntered());
        if (isRoomEntered()) {
            liveService.muteAllRemoteAudioStreams(isMute);
        }
    }

    /**
     * For the local user, the isMute flag is ignored and the role is recomputed from master info.
     * For anyone else, the flag is applied directly to that player's stream.
     */
    public void onChairMute(boolean isMute, long playerId) {
        L.infoFormat(TAG, "onChairMute isMute: %b, playerId: %d", isMute, playerId);
        if (isRoomEntered()) {
            if (isCurrentUser(playerId)) {
                updateMasterAudio();
            }
            else {
                liveService.muteRemoteAudioStream((int) playerId, isMute);
            }
        }
    }

    /**
     * True recomputes the local role and false always resets it. Remote streams are then resynced,
     * and that resync does nothing until the room is entered.
     */
    public void onChairPlayerChange(boolean isAddMaster) {
        L.infoFormat(TAG, "onChairPlayerChange isMasterChanged: %b", isAddMaster);
        if (isAddMaster) {
            updateMasterAudio();
        }
        else {
            resetSelfAudio();
        }

        updateAllRemoteAudio();
    }

    /**
     * The speakOnOff argument is only logged; the role comes from master info.
     */
    public void onSpeakOnOff(boolean speakOnOff) {
        L.infoFormat(TAG, "onSpeakOnOff speakOnOff: %b", speakOnOff);
        if (isRoomEntered()) {
            updateMasterAudio();
        }
    }

    @Subscribe
    public void mutePlayerIsNotOnChairSpeak(LiveEvent.OnSpeakerVolume onSpeakerVolume) {
        if (isRoomEntered()) {
            muteNonChairPlayer(onSpeakerVolume.getPlayerId(), onSpeakerVolume.hasSound());
        }
    }

    /**
     * Only the local user's own arrival triggers a role update; other players' arrivals are
     * ignored here.
     */
    @Subscribe
    public void onRoomPlayerComeIn(RoomEvent.OnRoomPlayerComeIn event) {
        L.infoFormat(TAG, "onRoomPlayerComeIn, playerId: %s", event.getPlayerId());

        if (isRoomEntered() && JavaUtil.toLong(event.getPlayerId()) == getMasterInfo().getMyId()) {
            updateMasterAudio();
        }
    }
}
