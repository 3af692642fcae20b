// Stand-in server's room settings: a room's managers and black list (the room IM server's HTTP API, /imroom/v1/...),
// and the room themes (backgrounds) the operators publish (content kind "roomBg": id, picUrl).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.Set;

final class RoomSettingRoutes {

    private RoomSettingRoutes() {
    }

    static void install(StandInServer s, Map<Long, RoomRoutes.Room> rooms, RoomSocket socket) {
        // the owner makes a user a manager (is_add 1) or not (0); the room hears of it
        s.route("/imroom/v1/markChatRoomManager", call -> {
            StandInServer.Account a = s.caller(call);
            RoomRoutes.Room room = RoomRoutes.byId(rooms, call.longParam("room_id"));
            if (a.uid != room.uid()) {
                throw new StandInServer.Failure(100401, "only the owner sets managers");
            }
            mark(s, socket, room, room.managers, call, "ChatRoomManagerAdd", "ChatRoomManagerRemove");
            return null;
        });
        // the owner or a manager puts a user on the black list (is_add 1), who is put out of the room, or takes them off
        s.route("/imroom/v1/markChatRoomBlackList", call -> {
            StandInServer.Account a = s.caller(call);
            RoomRoutes.Room room = RoomRoutes.byId(rooms, call.longParam("room_id"));
            long uid = call.longParam("account");
            if (!room.canManage(a.uid) || uid == room.uid()) {
                throw new StandInServer.Failure(100401, "no right to black-list this user");
            }
            mark(s, socket, room, room.blacks, call, "ChatRoomMemberBlackAdd", "ChatRoomMemberBlackRemove");
            if (room.blacks.contains(uid) && Long.valueOf(room.uid()).equals(socket.roomOf.remove(uid))) {
                RoomRoutes.leave(socket, room, uid);
            }
            return null;
        });
        s.route("/imroom/v1/fetchRoomManagers", call -> {
            RoomRoutes.Room room = RoomRoutes.byId(rooms, call.longParam("room_id"));
            return members(s, room, room.managers, call);
        });
        s.route("/imroom/v1/fetchRoomBlackList", call -> {
            RoomRoutes.Room room = RoomRoutes.byId(rooms, call.longParam("room_id"));
            return members(s, room, room.blacks, call);
        });
        s.route("/live-room/room/bg/getRoomBgList", call -> {
            s.caller(call);
            return HomeRoutes.published(s, "roomBg");
        });
    }

    /** Adds the call's account to the room's list or takes it off (is_add); the room hears of it with the member. */
    private static void mark(StandInServer s, RoomSocket socket, RoomRoutes.Room room, Set<Long> list,
                             StandInServer.Call call, String added, String removed) {
        StandInServer.Account user = s.accounts.get(call.longParam("account"));
        if (user == null) {
            throw new StandInServer.Failure(404, "no such user");
        }
        boolean add = call.longParam("is_add") == 1;
        synchronized (room) {
            if (add ? !list.add(user.uid) : !list.remove(user.uid)) {
                return;
            }
        }
        JSONObject news = new JSONObject();
        news.put("member", RoomRoutes.member(user));
        socket.pushRoom(room.uid(), add ? added : removed, news);
    }

    private static JSONArray members(StandInServer s, RoomRoutes.Room room, Set<Long> uids, StandInServer.Call call) {
        s.caller(call);
        JSONArray list = new JSONArray();
        synchronized (room) {
            for (long uid : uids) {
                list.add(RoomRoutes.member(s.accounts.get(uid)));
            }
        }
        return list;
    }
}
