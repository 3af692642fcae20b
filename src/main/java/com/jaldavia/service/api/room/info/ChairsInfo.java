/*
 * Keeps a room's seat state: an ordered list of ChairPlayer beans, per-seat countdown timers keyed
 * by seat key, a list of IntimateBreathe entries, and a charm map keyed by String. Callers replace
 * the seat list with setChairBeans and move a member between seats with setChairPlayer. Lookups
 * scan the list and compare a user id, turned into its decimal string, with each seated member's
 * account. Element 0 of the list is treated as the owner seat: getOwnerBean returns it and
 * getChairBeansOnly drops it. The breathe list and charm map stay null until their setters first
 * receive a non-null value.
 */
package com.jaldavia.service.api.room.info;

import android.util.SparseArray;

import com.jaldavia.service.api.room.bean.ChairTime;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.RoomCharmInfo;
import com.pelridor.xchat_core.im.intimate.IntimateBreathe;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 麦序信息
 */
public class ChairsInfo implements Serializable {
    /**
     * Copy-on-write, so for-each loops such as the one in getChairByKey walk a snapshot, and a
     * concurrent setChairBeans cannot break them with a ConcurrentModificationException.
     */
    private final List<ChairPlayer> mChairBeans = new CopyOnWriteArrayList<>();
    /**
     * Indexed by the seat key, the same int that ChairPlayer.getKey returns.
     */
    private final SparseArray<ChairTime> mCountdown = new SparseArray<>();
    private List<IntimateBreathe> mBreatheList;
    private Map<String, RoomCharmInfo> mLatestCharm;

    /**
     * Returns the key of the first seat in list order whose member account equals the id as a
     * string, or -2 if there is none. For example, userId 42 matches account "42" on key 3 and
     * gives 3.
     */
    public int findChairIdByPlayerId(long userId) {
        int chairId = -2;
        for (int i = 0, counts = mChairBeans.size(); i < counts; i++) {
            ChairPlayer bean = mChairBeans.get(i);
            if (bean.getRoomQueue().getMember() != null) {
                if (String.valueOf(userId).equals(bean.getRoomQueue().getMember().getAccount())) {
                    chairId = bean.getKey();
                    break;
                }
            }
        }
        return chairId;
    }

    /**
     * Same scan as findChairIdByPlayerId, but returns the member's nick, or "Ta" when no seat
     * holds the user.
     */
    public String findChairNameByPlayerId(long userId) {
        String nick = "Ta";
        for (int i = 0, counts = mChairBeans.size(); i < counts; i++) {
            ChairPlayer bean = mChairBeans.get(i);
            if (bean.getRoomQueue().getMember() != null) {
                if (String.valueOf(userId).equals(bean.getRoomQueue().getMember().getAccount())) {
                    nick = bean.getRoomQueue().getMember().getNick();
                    break;
                }
            }
        }
        return nick;
    }

    public List<IntimateBreathe> getBreatheList() {
        return mBreatheList;
    }

    public List<ChairPlayer> getChairBeans() {
        return mChairBeans;
    }

    /**
     * Builds a new list without index 0, the owner seat. An empty list gives an empty result, so
     * removing from the result leaves mChairBeans unchanged; the ChairPlayer objects themselves
     * are shared.
     */
    public List<ChairPlayer> getChairBeansOnly() {
        List<ChairPlayer> openChairs = new CopyOnWriteArrayList<>();
        openChairs.addAll(mChairBeans);
        if (openChairs.size() > 0)
            openChairs.remove(0);
        return openChairs;
    }

    /**
     * Matches by key, not by index; returns null when no seat has that key, or when the matching
     * seat's mic info is unset.
     */
    public ChairPlayer.RoomQueue.MicInfo getChairByKey(int which) {
        for (ChairPlayer chair : mChairBeans) {
            if (chair.getKey() == which)
                return chair.getRoomQueue().getMicInfo();
        }
        return null;
    }

    public SparseArray<ChairTime> getCountdown() {
        return mCountdown;
    }

    public Map<String, RoomCharmInfo> getLatestCharm() {
        return mLatestCharm;
    }

    /**
     * Null when the seat list is empty.
     */
    public ChairPlayer getOwnerBean() {
        ChairPlayer ownerBean = null;
        if (mChairBeans.size() > 0) {
            ownerBean = mChairBeans.get(0);
        }
        return ownerBean;
    }

    public boolean isOnChair(long userId) {
        for (int i = 0, counts = mChairBeans.size(); i < counts; i++) {
            ChairPlayer bean = mChairBeans.get(i);
            if (bean.getRoomQueue().getMember() != null) {
                if (String.valueOf(userId).equals(bean.getRoomQueue().getMember().getAccount())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same check as isOnChair, using the current uid from the auth core at call time.
     */
    public boolean isSelfOnChair() {
        int counts = mChairBeans.size();
        long uid = CoreManager.getCore(IAuthCore.class).getCurrentUid();
        for (int i = 0; i < counts; i++) {
            ChairPlayer bean = mChairBeans.get(i);
            if (bean.getRoomQueue().getMember() != null) {
                if (String.valueOf(uid).equals(bean.getRoomQueue().getMember().getAccount())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A key with no countdown entry counts as not running.
     */
    public boolean isStartTime(int key) {
        ChairTime chairTime = mCountdown.get(key);
        if (chairTime != null)
            return chairTime.isRunning();
        return false;
    }

    /**
     * Null empties the existing list but keeps the instance; a non-null value replaces its
     * contents. The list is created only on the first non-null call.
     */
    public void setBreatheList(List<IntimateBreathe> infos) {
        if (infos == null) {
            if (mBreatheList != null) {
                mBreatheList.clear();
            }
        } else {
            if (mBreatheList == null) {
                mBreatheList = new CopyOnWriteArrayList<>();
            } else {
                mBreatheList.clear();
            }
            mBreatheList.addAll(infos);
        }
    }

    /**
     * Clear and addAll are two separate steps on the shared list, so a reader in between can see
     * an empty seat list.
     */
    public void setChairBeans(List<ChairPlayer> deltaBean) {
        mChairBeans.clear();
        mChairBeans.addAll(deltaBean);
    }

    /**
     * One pass both takes the member off any seat holding the same account and puts the member on
     * the seat whose key equals which. Clearing comes before assigning in each iteration, so a
     * member already on seat which ends up still there. Example: account "42" on key 3 with
     * which=5 leaves key 3 empty and key 5 holding "42". A null member only empties seat which.
     */
    public void setChairPlayer(IMChatRoomMember member, int which) {
        for (ChairPlayer player : mChairBeans) {
            IMChatRoomMember beanMember = player.getRoomQueue().getMember();
            if (beanMember != null && member != null) {
                if (Objects.equals(beanMember.getAccount(), member.getAccount())) {
                    player.getRoomQueue().setMember(null);
                }
            }
            if (player.getKey() == which) {
                player.getRoomQueue().setMember(member);
            }
        }
    }

    /**
     * The ConcurrentHashMap is created on the first call; after that it is cleared and refilled,
     * so the instance returned by getLatestCharm stays the same.
     */
    public void setLatestCharm(Map<String, RoomCharmInfo> chargers) {
        if (mLatestCharm == null)
            mLatestCharm = new ConcurrentHashMap<>();
        else
            mLatestCharm.clear();
        mLatestCharm.putAll(chargers);
    }
}
