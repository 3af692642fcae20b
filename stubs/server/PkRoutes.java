package server;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Room PK: the owner starts a PK between two users; the room hears of it over the socket (custom first 19). */
final class PkRoutes {

    static void install(StandInServer s) {
        Map<Long, JSONObject> pks = new ConcurrentHashMap<>();

        s.route("/live-room/room/pk/initiateRoomPk", call -> {
            StandInServer.Account a = s.caller(call);
            long roomId = call.longParam("roomId");
            JSONObject room = s.rooms.values().stream().filter(r -> r.getLongValue("roomId") == roomId).findFirst()
                    .orElseThrow(() -> new StandInServer.Failure(404, "no such room"));
            if (room.getLongValue("uid") != a.uid) {
                throw new StandInServer.Failure(100401, "only the owner starts a PK");
            }
            if (pks.containsKey(roomId)) {
                throw new StandInServer.Failure(100402, "a PK is on already");
            }
            StandInServer.Account red = s.accounts.get(call.longParam("initiateUid"));
            StandInServer.Account blue = s.accounts.get(call.longParam("receiveUid"));
            if (red == null || blue == null || red == blue) {
                throw new StandInServer.Failure(100403, "a PK needs two users");
            }
            JSONObject pk = new JSONObject();
            pk.put("initiateUid", red.uid);
            pk.put("initiateNick", red.user.getString("nick"));
            pk.put("initiateAvatar", red.user.getString("avatar"));
            pk.put("receiveUid", blue.uid);
            pk.put("receiveNick", blue.user.getString("nick"));
            pk.put("receiveAvatar", blue.user.getString("avatar"));
            pk.put("timing", call.longParam("timing"));
            pk.put("pkType", call.longParam("pkType"));
            pk.put("redCamp", 0);
            pk.put("blueCamp", 0);
            pks.put(roomId, pk);
            tell(a, 1, pk);
            return null;
        });
        // the owner ends the PK: the side with more votes wins (second 2, its user), even votes end it (second 3)
        s.route("/live-room/room/pk/finishCurrentRoomPk", call -> {
            StandInServer.Account a = s.caller(call);
            JSONObject pk = pks.get(call.longParam("roomId"));
            JSONObject room = s.rooms.get(a.uid);
            if (pk == null || room == null || room.getLongValue("roomId") != call.longParam("roomId")) {
                throw new StandInServer.Failure(100404, "no PK of yours is on");
            }
            pks.remove(call.longParam("roomId"));
            long red = pk.getLongValue("redCamp");
            long blue = pk.getLongValue("blueCamp");
            if (red == blue) {
                tell(a, 3, pk);
                return null;
            }
            String side = red > blue ? "initiate" : "receive";
            JSONObject win = new JSONObject();
            win.put("uid", pk.getLongValue(side + "Uid"));
            win.put("nick", pk.getString(side + "Nick"));
            win.put("avatar", pk.getString(side + "Avatar"));
            win.put("timestamp", System.currentTimeMillis());
            tell(a, 2, win);
            return null;
        });
        s.route("/live-room/room/pk/getRoomPkInfo", call -> pks.getOrDefault(call.longParam("roomId"), new JSONObject()));
    }

    /** Tells the room of this owner of the PK (custom first 19, second: 1 started, 2 won, 3 ended even). */
    private static void tell(StandInServer.Account owner, int second, JSONObject data) {
        JSONObject custom = new JSONObject();
        custom.put("first", 19);
        custom.put("second", second);
        custom.put("data", data);
        JSONObject message = new JSONObject();
        message.put("member", RoomRoutes.member(owner));
        message.put("custom", custom.toJSONString());
        RoomRoutes.open.pushRoom(owner.uid, "sendMessageReport", message);
    }
}
