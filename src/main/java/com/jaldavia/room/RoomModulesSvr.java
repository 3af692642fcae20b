/*
 * Routed room-module service that other modules use to enter or leave a room, open a user card,
 * register chat view-holder factories and get a list of seat placeholders. Entering throttles
 * repeated calls and closes the current room UI if the user is already inside. It then asks the
 * room basic manager to enter with the ticket and opens RoomActivity on the main thread without
 * waiting for the join result. init registers the chat factories and subscribes this service to
 * the event bus. The bus then drives DaemonService, which starts one second after a successful
 * join if the user is still in the room and stops on leave.
 */
package com.jaldavia.room;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavia.core.service.AbsService;
import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.room.api.IRoomModulesSvr;
import com.jaldavia.room.talk.manager.TalkFactoryInit;
import com.jaldavia.room.talk.manager.TalkManager;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.service.api.room.RoomConstants;
import com.jaldavia.service.api.room.RoomEvent;
import com.jaldavia.service.api.room.info.ChairPlayer;
import com.jaldavia.service.api.room.session.RoomTicket;
import com.jaldavia.ui.recyclerview.AbsBaseViewHolder;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.dalvenix.core.thread.ExecutorCenter;
import com.dalvenix.core.thread.WorkRunnable;
import com.dalvenix.core.util.LimitClickUtils;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/room/service")
public class RoomModulesSvr extends AbsService implements IRoomModulesSvr {
    /**
     * 进入房间频率限制
     */
    private final LimitClickUtils clickLimiter = new LimitClickUtils();
    private List<ChairPlayer> chairPlayers;

    @Override
    public void enterRoom(Context context, RoomTicket roomTicket) {
        // Both entry paths use the same limiter key, "RoomModulesSvr", so a ticket entry and a
        // bundle entry throttle each other.
        if (clickLimiter.isLimited("RoomModulesSvr", 800)) {
            return;
        }
        // A null ticket ends the call without logging or entering.
        if (roomTicket == null) {
            return;
        }
        L.infoFormat("RoomModulesSvr", "enterRoom roomId: %d, followId: %d", roomTicket.getRoomUid(), roomTicket.getFollowId());
        // When a room is already entered, OnCloseRoomUI is broadcast first so
        // RoomPresenter.onCloseRoom closes the old screen before the new entry starts.
        if (CoreManager.getCore(IRoomService.class).getRoomSession().getEnterInfo().isEnterRoom()) {
            CoreUtils.send(new RoomAction.OnCloseRoomUI());
        }
        CoreManager.getCore(IRoomService.class).getRoomBasicMgr().enterRoom(roomTicket);
        // The activity is posted to the main thread straight after the enter request, and the join
        // result arrives later through RoomEvent.
        CoreUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                // A flag of 0 opens the room screen plainly. Any other flag value is handed to
                // launchRoom.
                if (roomTicket.getFlag() == 0) {
                    RoomActivity.start(context);
                } else {
                    RoomActivity.launchRoom(context, roomTicket.getFlag());
                }
            }
        });
    }

    /**
     * Builds a ticket with only the source and room uid set, so followId and the flag keep their
     * defaults and the plain start path is taken.
     */
    @Override
    public void enterRoom(Context context, long roomUid, String source) {
        RoomTicket ticket = new RoomTicket();
        ticket.setSource(source);
        ticket.setRoomUid(roomUid);
        enterRoom(context, ticket);
    }

    /**
     * Same ticket building, but routed to the bundle entry path.
     */
    @Override
    public void enterRoomWithBundle(Context context, long roomUid, Bundle bundle, String source) {
        RoomTicket ticket = new RoomTicket();
        ticket.setSource(source);
        ticket.setRoomUid(roomUid);
        enterRoomWithBundle(context, ticket, bundle);
    }

    @Override
    public List<ChairPlayer> getChairPlayers() {
        // Created lazily on first call with RoomConstants.maxSeatCount empty ChairPlayer
        // placeholders. Later calls return that same list, so all callers share one instance.
        if (chairPlayers == null) {
            chairPlayers = new ArrayList<>();
            for (int index = 0; index < RoomConstants.maxSeatCount; index++) {
                chairPlayers.add(new ChairPlayer());
            }
        }
        return chairPlayers;
    }

    /**
     * Mirrors the ticket entry, but the ticket's flag is not read. The screen always opens via
     * launchWithExtras with the caller's bundle.
     */
    public void enterRoomWithBundle(final Context context, RoomTicket roomTicket, final Bundle bundle) {
        if (clickLimiter.isLimited("RoomModulesSvr", 800)) {
            return;
        }
        if (roomTicket == null) {
            return;
        }
        L.infoFormat("RoomModulesSvr", "enterRoom roomId: %d, followId: %d", roomTicket.getRoomUid(), roomTicket.getFollowId());
        if (CoreManager.getCore(IRoomService.class).getRoomSession().getEnterInfo().isEnterRoom()) {
            CoreUtils.send(new RoomAction.OnCloseRoomUI());
        }
        CoreManager.getCore(IRoomService.class).getRoomBasicMgr().enterRoom(roomTicket);
        CoreUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                RoomActivity.launchWithExtras(context, bundle);
            }
        });
    }

    @Override
    public void registerViewHolderFactory(int holderType, AbsBaseViewHolder.ViewHolderFactory factory) {
        TalkManager.getInstance().registerFactory(holderType, factory);
    }

    @Override
    public void openUserInfo(long uid) {
        CoreUtils.send(new RoomAction.OnShowUserInfo(uid));
    }

    @Override
    public void exitRoom() {
        // Leaves through the manager first, then broadcasts OnLeaveRoom. RoomPresenter.onLeaveRoom
        // reacts by calling leaveRoom on the manager and closing the room UI.
        CoreManager.getCore(IRoomService.class).getRoomBasicMgr().leaveRoom();
        CoreUtils.send(new RoomAction.OnLeaveRoom());
    }

    @Override
    public void init(Context context) {
        // Factories are registered before bus registration, so chat view holders are available
        // once room events start arriving.
        TalkFactoryInit.registerFactories();
        CoreUtils.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomJoinSuccess(RoomEvent.OnEnterRoomSuccess success) {
        // 延迟一秒，仍在房间内时启动 DaemonService
        ExecutorCenter.getInstance().executeDelayed(new WorkRunnable() {
            @Override
            public void run() {
                // Checked again after the delay because the user may have left within that second.
                // In that case the service is not started.
                if (CoreManager.getCore(IRoomService.class).getRoomSession().getEnterInfo().isEnterRoom()) {
                    DaemonService.start(BaseApp.instance);
                }
            }

            @NonNull
            @Override
            public String getTag() {
                // Tag the executor uses to identify this delayed task.
                return "RoomModulesSvr";
            }
        }, 1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomLeave(RoomEvent.OnRoomLeave event) {
        // Stopped on every leave event, whether or not the delayed start ever ran.
        DaemonService.stop(BaseApp.instance);
    }
}
