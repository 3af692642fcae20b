/*
 * Declares the seat controller: it finds seated players by uid or key and their positions, and it
 * sits, leaves, locks, mutes, invites and kicks. It also handles countdowns, remote mute, speaking
 * on or off and refresh dispatch.
 */
package com.jaldavia.service.api.room.manager;

import com.dalvenix.core.util.WorkerHandler;
import com.jaldavia.service.api.room.info.ChairPlayer;

public interface IChairCtrl {

    ChairPlayer getChairPlayerByUid(long uid);

    boolean isOnChair(long uid);

    /**
     * Gives the implementation the WorkerHandler it is to use.
     */
    void setWorkerHandler(WorkerHandler workerhandler);

    void remoteMute(boolean isMute);

    void lockChair(boolean lock, int position);

    void muteChair(int position, boolean mute);

    void kickoutPlayer(long uid);

    void inviteChair(long uid, int micPosition);

    void kickoutChair(long uid, long roomId, int position);

    int getChairPosition(long uid);

    ChairPlayer getChairPlayerByKey(int key);

    void sitChair(long uid, int position);

    void leaveChair(long roomId, int position);

    void setChairCountdown(int position, boolean isOpen, int second);

    void setSpeakOnOff(boolean isOnOff);

    void dispatchRefresh();
}
