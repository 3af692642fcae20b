package com.jaldavia.service.api.room.manager;

import com.jaldavia.service.api.room.info.ChairPlayer;

public interface IChairCtrl {

    void updateChairState(int chairIndex, boolean inChair, int micState);

    void moveUserToChair(long userId, long uid, int chairIndex);

    ChairPlayer getChairPlayerByUid(long uid);

    void changeChairUser(long uid, int index);

    boolean isOnChair(long uid);

    void setChairMicState(int index, boolean micState);

    void setChairMuted(boolean muted, int index);

    void removeFromChair(long uid);

    void setChairUser(long uid, int index);

    void setChairMode(boolean useOriginalChair);

    void setChairsEnabled(boolean enabled);

    ChairPlayer getChairPlayer(int index);

    int findChairIndexByUid(long uid);

    void assignChair(long uid, int index);
}
