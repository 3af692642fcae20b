// Stand-in server's rooms: the rooms opened (by their owner's uid), their seats, members online, managers and black
// list, served over the room socket (enter, leave, seats, talk) and the HTTP calls of the room screens.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class RoomRoutes {

    private RoomRoutes() {
    }

    /** One room: its info as the app's RoomInfo reads it, its seats (keys -1 for the owner, 0..7), who is in it. */
    static final class Room {
        final JSONObject info = new JSONObject();
        final Map<Integer, JSONObject> seats = new ConcurrentHashMap<>();
        final Set<Long> online = new LinkedHashSet<>();
        final Set<Long> managers = new LinkedHashSet<>();
        final Set<Long> blacks = new LinkedHashSet<>();

        Room(long uid, long roomId) {
            info.put("uid", uid);
            info.put("roomId", roomId);
            info.put("erbanNo", uid);
            for (int key = -1; key < 8; key++) {
                JSONObject micInfo = new JSONObject();
                micInfo.put("position", key);
                micInfo.put("posState", 0);
                micInfo.put("micState", 0);
                JSONObject seat = new JSONObject();
                seat.put("mic_info", micInfo);
                seats.put(key, seat);
            }
        }

        long uid() {
            return info.getLongValue("uid");
        }

        /** The seats as the app's ChairPlayer list reads them: the owner's first. */
        JSONArray queue() {
            JSONArray list = new JSONArray();
            for (int key = -1; key < 8; key++) {
                JSONObject chair = new JSONObject();
                chair.put("key", key);
                chair.put("value", seats.get(key));
                list.add(chair);
            }
            return list;
        }

        /** The key of the seat this user is on, or null. */
        Integer seatOf(long uid) {
            for (Map.Entry<Integer, JSONObject> e : seats.entrySet()) {
                JSONObject member = e.getValue().getJSONObject("member");
                if (member != null && String.valueOf(uid).equals(member.getString("account"))) {
                    return e.getKey();
                }
            }
            return null;
        }

        boolean canManage(long uid) {
            return uid == uid() || managers.contains(uid);
        }
    }

    /** A user as the app's IMChatRoomMember reads it. */
    static JSONObject member(StandInServer.Account a) {
        JSONObject m = new JSONObject();
        m.put("account", String.valueOf(a.uid));
        m.put("nick", a.user.getString("nick"));
        m.put("avatar", a.user.getString("avatar"));
        m.put("gender", a.user.getIntValue("gender"));
        m.put("experLevel", a.user.getIntValue("experLevel"));
        m.put("charmLevel", a.user.getIntValue("charmLevel"));
        m.put("timestamp", System.currentTimeMillis());
        return m;
    }

    /** The room socket, for other routes that tell a room of something (PkRoutes). */
    static volatile RoomSocket open;

    static void install(StandInServer s) {
        Map<Long, Room> rooms = new ConcurrentHashMap<>();
        AtomicLong roomIds = new AtomicLong(5000);
        RoomSocket socket = new RoomSocket(s);
        open = socket;
        try {
            s.roomImUrl = socket.open();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }

        // opening one's room and reading a room's info
        s.route("/live-room/room/openRoom", call -> {
            StandInServer.Account a = s.caller(call);
            Room room = rooms.computeIfAbsent(a.uid, uid -> new Room(uid, roomIds.incrementAndGet()));
            room.info.put("title", call.param("title"));
            room.info.put("type", call.longParam("type"));
            room.info.put("tagId", call.longParam("tagId"));
            room.info.put("roomPwd", call.params.getOrDefault("password", ""));
            room.info.put("nick", a.user.getString("nick"));
            room.info.put("avatar", a.user.getString("avatar"));
            room.info.put("valid", true);
            s.rooms.put(a.uid, room.info);
            return room.info;
        });
        s.route("/room/v5/get", call -> {
            Room room = rooms.get(call.longParam("uid"));
            return room == null ? null : room.info;
        });

        // entering and leaving
        RoomSocket.Route enter = (so, r) -> {
            StandInServer.Account a = r.account();
            Room room = rooms.get(r.data.getLongValue("room_uid"));
            if (room == null) {
                throw new StandInServer.Failure(100203, "the room is not open");
            }
            synchronized (room) {
                if (room.blacks.contains(a.uid)) {
                    throw new StandInServer.Failure(100210, "you are on the room's black list");
                }
                String password = room.info.getString("roomPwd");
                if (a.uid != room.uid() && password != null && !password.isEmpty()
                        && !password.equals(r.data.getString("password"))) {
                    throw new StandInServer.Failure(100206, r.data.containsKey("password") ? "wrong password" : "the room has a password");
                }
                Long before = so.roomOf.put(a.uid, room.uid());
                if (before != null && before != room.uid()) {
                    leave(so, rooms.get(before), a.uid);
                }
                room.online.add(a.uid);
                room.info.put("onlineNum", room.online.size());
                if (a.uid == room.uid()) {
                    room.seats.get(-1).put("member", member(a));
                }
                JSONObject data = new JSONObject();
                data.put("room_info", room.info);
                data.put("queue_list", room.queue());
                data.put("member", member(a));
                JSONObject in = new JSONObject();
                in.put("member", member(a));
                in.put("online_num", room.online.size());
                in.put("timestamp", System.currentTimeMillis());
                r.after.add(() -> so.pushRoom(room.uid(), "chatRoomMemberIn", in));
                return data;
            }
        };
        socket.route("newsEnterChatRoom", enter);
        socket.route("newsReconnectChatRoom", enter);
        socket.route("exitChatRoom", (so, r) -> {
            StandInServer.Account a = r.account();
            Long room = so.roomOf.remove(a.uid);
            if (room != null) {
                r.after.add(() -> leave(so, rooms.get(room), a.uid));
            }
            return null;
        });
        s.route("/imroom/v1/fetchRoomMembers", call -> {
            s.caller(call);
            Room room = byId(rooms, call.longParam("room_id"));
            JSONArray members = new JSONArray();
            synchronized (room) {
                for (long uid : room.online) {
                    members.add(member(s.accounts.get(uid)));
                }
            }
            return members;
        });

        // talk: the room's text and custom messages, to everyone in it
        socket.route("sendText", (so, r) -> {
            StandInServer.Account a = r.account();
            Room room = inRoom(so, rooms, a, r.data.getLongValue("room_id"));
            JSONObject text = new JSONObject();
            text.put("member", member(a));
            text.put("content", r.data.getString("content"));
            r.after.add(() -> so.pushRoom(room.uid(), "sendTextReport", text));
            return null;
        });
        socket.route("sendMessage", (so, r) -> {
            StandInServer.Account a = r.account();
            Room room = inRoom(so, rooms, a, r.data.getLongValue("room_id"));
            JSONObject custom = new JSONObject();
            custom.put("member", member(a));
            custom.put("custom", r.data.getString("custom"));
            r.after.add(() -> so.pushRoom(room.uid(), "sendMessageReport", custom));
            return null;
        });

        // seats: taking one (oneself, or the owner or a manager seating someone), leaving, locking, muting
        socket.route("updateQueue", (so, r) -> {
            StandInServer.Account a = r.account();
            Room room = inRoom(so, rooms, a, r.data.getLongValue("room_id"));
            long uid = r.data.getLongValue("uid");
            int key = r.data.getIntValue("key");
            synchronized (room) {
                JSONObject seat = room.seats.get(key);
                if (seat == null || key < 0 || !room.online.contains(uid)) {
                    throw new StandInServer.Failure(100400, "no such seat or user");
                }
                if (uid != a.uid && !room.canManage(a.uid)) {
                    throw new StandInServer.Failure(100401, "only the owner or a manager seats others");
                }
                if (seat.getJSONObject("mic_info").getIntValue("posState") == 1 && !room.canManage(a.uid)) {
                    throw new StandInServer.Failure(100402, "the seat is locked");
                }
                JSONObject member = seat.getJSONObject("member");
                if (member != null && !String.valueOf(uid).equals(member.getString("account"))) {
                    throw new StandInServer.Failure(100403, "the seat is taken");
                }
                Integer before = room.seatOf(uid);
                if (before != null) {
                    room.seats.get(before).remove("member");
                }
                seat.put("member", member(s.accounts.get(uid)));
                JSONObject update = new JSONObject();
                update.put("type", 1);
                update.put("key", key);
                update.put("value", seat.getJSONObject("member"));
                r.after.add(() -> so.pushRoom(room.uid(), "QueueMemberUpdateNotice", update));
            }
            return null;
        });
        socket.route("pollQueue", (so, r) -> {
            StandInServer.Account a = r.account();
            Room room = inRoom(so, rooms, a, r.data.getLongValue("room_id"));
            int key = r.data.getIntValue("key");
            synchronized (room) {
                JSONObject seat = room.seats.get(key);
                JSONObject member = seat == null ? null : seat.getJSONObject("member");
                if (member == null) {
                    throw new StandInServer.Failure(100400, "the seat is empty");
                }
                if (!String.valueOf(a.uid).equals(member.getString("account")) && !room.canManage(a.uid)) {
                    throw new StandInServer.Failure(100401, "only the owner or a manager takes others off");
                }
                r.after.add(() -> takeOff(so, room, key));
            }
            return null;
        });
        // the owner or a manager changes the room's settings; the room's info reads them back
        s.route("/live-room/room/updateRoom", call -> {
            StandInServer.Account a = s.caller(call);
            Room room = byId(rooms, call.longParam("roomId"));
            if (!room.canManage(a.uid)) {
                throw new StandInServer.Failure(100401, "only the owner or a manager");
            }
            for (String key : new String[]{"title", "roomDesc", "roomPwd", "roomTag", "playInfo"}) {
                if (call.params.containsKey(key)) {
                    room.info.put(key, call.param(key));
                }
            }
            for (String key : new String[]{"tagId", "bgId", "giftEffectSwitch", "giftCarSwitch", "publicChatSwitch", "contribution"}) {
                if (call.params.containsKey(key)) {
                    room.info.put(key, call.longParam(key));
                }
            }
            // the chosen theme's picture is the room's background
            HomeRoutes.published(s, "roomBg").stream().map(JSONObject.class::cast)
                    .filter(bg -> call.params.containsKey("bgId") && bg.getLongValue("id") == call.longParam("bgId"))
                    .forEach(bg -> room.info.put("backPicUrl", bg.getString("picUrl")));
            JSONObject updated = new JSONObject();
            updated.put("room_info", room.info);
            socket.pushRoom(room.uid(), "ChatRoomInfoUpdated", updated);
            return room.info;
        });
        s.route("/room/mic/lockpos", call -> micState(s, socket, rooms, call, "posState", call.longParam("state") == 1 ? 1 : 0));
        s.route("/room/mic/lockmic", call -> micState(s, socket, rooms, call, "micState", call.longParam("state") == 0 ? 1 : 0));
        s.route("/imroom/v1/kickMember", call -> {
            StandInServer.Account a = s.caller(call);
            Room room = byId(rooms, call.longParam("room_id"));
            long uid = call.longParam("account");
            if (!room.canManage(a.uid) || uid == room.uid()) {
                throw new StandInServer.Failure(100401, "no right to kick this user out");
            }
            JSONObject kicked = new JSONObject();
            kicked.put("uid", uid);
            kicked.put("reason_msg", "kicked out of the room");
            socket.push(uid, "ChatRoomMemberKicked", kicked);
            socket.roomOf.remove(uid);
            leave(socket, room, uid);
            return null;
        });

        socket.onClosed = (a, room) -> {
            socket.roomOf.remove(a.uid);
            leave(socket, rooms.get(room), a.uid);
        };
        RoomSettingRoutes.install(s, rooms, socket);
    }

    static Room byId(Map<Long, Room> rooms, long roomId) {
        for (Room room : rooms.values()) {
            if (room.info.getLongValue("roomId") == roomId) {
                return room;
            }
        }
        throw new StandInServer.Failure(100203, "no such room");
    }

    /** The room of this id, which the user must be in. */
    static Room inRoom(RoomSocket socket, Map<Long, Room> rooms, StandInServer.Account a, long roomId) {
        Room room = byId(rooms, roomId);
        if (!Long.valueOf(room.uid()).equals(socket.roomOf.get(a.uid))) {
            throw new StandInServer.Failure(100404, "not in the room");
        }
        return room;
    }

    /** The owner or a manager sets a seat's lock (posState) or mute (micState); the room hears of it. */
    static Object micState(StandInServer s, RoomSocket socket, Map<Long, Room> rooms, StandInServer.Call call, String state, int value) {
        StandInServer.Account a = s.caller(call);
        Room room = rooms.get(call.longParam("roomUid"));
        if (room == null || !room.canManage(a.uid)) {
            throw new StandInServer.Failure(100401, "only the owner or a manager");
        }
        int key = (int) call.longParam("position");
        JSONObject micInfo = room.seats.get(key).getJSONObject("mic_info");
        micInfo.put(state, value);
        JSONObject update = new JSONObject();
        update.put("key", key);
        update.put("mic_info", micInfo.toJSONString());
        socket.pushRoom(room.uid(), "QueueMicUpdateNotice", update);
        return null;
    }

    /** The user leaves the room: off the seat, out of the online list; the others hear of it. */
    static void leave(RoomSocket socket, Room room, long uid) {
        if (room == null) {
            return;
        }
        synchronized (room) {
            Integer key = room.seatOf(uid);
            if (key != null) {
                takeOff(socket, room, key);
            }
            room.online.remove(uid);
            room.info.put("onlineNum", room.online.size());
        }
        JSONObject exit = new JSONObject();
        exit.put("uid", String.valueOf(uid));
        exit.put("online_num", room.online.size());
        socket.pushRoom(room.uid(), "chatRoomMemberExit", exit);
    }

    /** Empties a seat; the room hears of it. */
    static void takeOff(RoomSocket socket, Room room, int key) {
        room.seats.get(key).remove("member");
        JSONObject update = new JSONObject();
        update.put("type", 2);
        update.put("key", key);
        socket.pushRoom(room.uid(), "QueueMemberUpdateNotice", update);
    }
}
