/*
 * Feeds seat events straight into ChairCtrl, with no room screen, to check its rules. The session
 * is given nine seat entries keyed -1 to 7. alice is placed on seat 0 and then on seat 2; seat 0
 * must be emptied, her position must be 2 and the session's own info must mark her on a seat.
 * Mic-state events for seat 2 then set and clear her ban-speak flag. A type 2 event on seat 2
 * takes her off the seats.
 */
package com.jaldavia.service.impl.room.basicmgr.chair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalvenix.core.util.Json;
import com.google.gson.Gson;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.service.api.connect.ChairEvent;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.service.api.room.info.ChairPlayer;
import com.jaldavia.service.api.room.session.IRoomSession;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** The seat rules the room's socket news go through: one seat per user, and one's own seat sets one's voice state. */
@RunWith(RobolectricTestRunner.class)
public class ChairCtrlTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void aUserHoldsOneSeatAndTheirOwnSeatSetsTheirVoice() throws Exception {
        StandInServer.Account alice = AppRun.login("alice");
        IRoomSession session = CoreManager.getCore(IRoomService.class).getRoomSession();
        ChairCtrl chairs = (ChairCtrl) CoreManager.getCore(IRoomService.class).getRoomBasicMgr().getChairCtrl();
        List<ChairPlayer> seats = new ArrayList<>();
        // Keys -1 through 7 give nine entries, each parsed by Gson into a ChairPlayer whose
        // mic_info.position equals its key; for example, key 3 gives position 3.
        for (int key = -1; key < 8; key++) {
            seats.add(new Gson().fromJson("{\"key\":" + key + ",\"value\":{\"mic_info\":{\"position\":" + key + "}}}", ChairPlayer.class));
        }
        // Set before any event, so the events below have seats to act on.
        session.getChairsInfo().setChairBeans(seats);
        // alice's uid goes in as a string under account, next to her nick.
        String member = "{\"account\":\"" + alice.uid + "\",\"nick\":\"alice\"}";

        // type 1 places the member on the given key; placing alice on seat 2 while she holds seat
        // 0 must move her, not give her both seats.
        chairs.onUpdateMic(new ChairEvent.OnUpdateMic(new Json("{\"type\":1,\"key\":0,\"value\":" + member + "}")));
        chairs.onUpdateMic(new ChairEvent.OnUpdateMic(new Json("{\"type\":1,\"key\":2,\"value\":" + member + "}")));
        // Seat 0's queue member is null after the move, so her earlier seat was cleared.
        assertNull(chairs.getChairPlayerByKey(0).getRoomQueue().getMember());
        assertEquals(2, chairs.getChairPosition(alice.uid));
        assertTrue(session.getMasterInfo().isOnChair());

        // mic_info here is a JSON string nested inside the event JSON, hence the double escaping.
        // micState 1 on her own seat sets isBanSpeak, and micState 0 clears it.
        chairs.onUpdateMicState(new ChairEvent.OnUpdateMicState(new Json("{\"key\":2,\"mic_info\":\"{\\\"position\\\":2,\\\"micState\\\":1}\"}")));
        assertTrue(session.getMasterInfo().isBanSpeak());
        chairs.onUpdateMicState(new ChairEvent.OnUpdateMicState(new Json("{\"key\":2,\"mic_info\":\"{\\\"position\\\":2,\\\"micState\\\":0}\"}")));
        assertFalse(session.getMasterInfo().isBanSpeak());

        // type 2 carries only a key and clears that seat.
        chairs.onUpdateMic(new ChairEvent.OnUpdateMic(new Json("{\"type\":2,\"key\":2}")));
        assertFalse(chairs.isOnChair(alice.uid));
    }
}
