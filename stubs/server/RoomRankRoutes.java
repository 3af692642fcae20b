// Stand-in server's room rank and charm records, computed from the gifts sent in each room (StandInServer.giftsSent):
// the wealth rank sums what each user gave, the charm rank what each user was given, today or this week; a user's
// charm record lists who gave to them in the room. Each gift sent in a room tells the room its users' charm; clearing the
// room's charm restarts it (and the charm records) from the gifts sent after.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class RoomRankRoutes {

    /** When each room's charm was last cleared (by roomId): its charm counts the gifts sent since. */
    private static final Map<Long, Long> charmCleared = new ConcurrentHashMap<>();

    private RoomRankRoutes() {
    }

    static void install(StandInServer s) {
        // the room's rank: dataType 1 today, 2 this week; type 1 wealth (the givers), 2 charm (the receivers)
        s.route("/roomctrb/queryByType", call -> {
            JSONObject room = s.rooms.get(call.longParam("uid"));
            if (room == null) {
                throw new StandInServer.Failure(404, "no such room");
            }
            LocalDate today = LocalDate.now();
            LocalDate from = call.longParam("dataType") == 2 ? today.with(DayOfWeek.MONDAY) : today;
            long since = from.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            boolean wealth = call.longParam("type") == 1;
            Map<Long, JSONObject> ranked = new LinkedHashMap<>();
            for (JSONObject sent : s.giftsSent) {
                if (sent.getLongValue("roomId") != room.getLongValue("roomId") || sent.getLongValue("giftSendTime") < since) {
                    continue;
                }
                JSONObject entry = ranked.computeIfAbsent(sent.getLongValue(wealth ? "uid" : "targetUid"), uid -> {
                    JSONObject e = new JSONObject();
                    e.put("ctrbUid", uid);
                    e.put("nick", sent.getString(wealth ? "nick" : "targetNick"));
                    e.put("avatar", sent.getString(wealth ? "avatar" : "targetAvatar"));
                    e.put("sumGold", 0L);
                    return e;
                });
                entry.put("sumGold", entry.getLongValue("sumGold") + worth(sent));
            }
            return sorted(new ArrayList<>(ranked.values()), "sumGold");
        });
        // who gave charm to queryUid in the room, the most first
        s.route("/room/charm/getCharmDetail", call -> {
            s.caller(call);
            Map<Long, JSONObject> records = new LinkedHashMap<>();
            for (JSONObject sent : s.giftsSent) {
                if (sent.getLongValue("roomId") != call.longParam("roomId")
                        || sent.getLongValue("targetUid") != call.longParam("queryUid") || !countsForCharm(sent)) {
                    continue;
                }
                JSONObject record = records.computeIfAbsent(sent.getLongValue("uid"), uid -> {
                    JSONObject r = new JSONObject();
                    r.put("nick", sent.getString("nick"));
                    r.put("avatar", sent.getString("avatar"));
                    r.put("charmNum", 0L);
                    return r;
                });
                record.put("charmNum", record.getLongValue("charmNum") + worth(sent));
            }
            JSONArray answer = sorted(new ArrayList<>(records.values()), "charmNum");
            answer.forEach(r -> ((JSONObject) r).put("charmNum", String.valueOf(((JSONObject) r).getLongValue("charmNum"))));
            return answer;
        });
        // the room's charm starts again from zero, and the room is told so
        s.route("/room/charm/clearRoomCharm", call -> {
            StandInServer.Account a = s.caller(call);
            JSONObject room = s.rooms.get(call.longParam("roomUid"));
            if (room == null || room.getLongValue("roomId") != call.longParam("roomId")) {
                throw new StandInServer.Failure(404, "no such room");
            }
            charmCleared.put(room.getLongValue("roomId"), System.currentTimeMillis());
            tellCharm(s, room, a, System.currentTimeMillis());
            return null;
        });
    }

    /** Tells the room the gift was sent in of its users' charm (custom first 33, second 1), which the seats show. */
    static void charmChanged(StandInServer s, JSONObject sent) {
        long roomId = sent.getLongValue("roomId");
        JSONObject room = s.rooms.values().stream().filter(r -> r.getLongValue("roomId") == roomId).findFirst().orElse(null);
        if (room == null) {
            return;
        }
        tellCharm(s, room, s.accounts.get(sent.getLongValue("uid")), sent.getLongValue("giftSendTime"));
    }

    /** Tells the room its users' charm, counted from the gifts sent in it since its charm was last cleared, as from this member. */
    private static void tellCharm(StandInServer s, JSONObject room, StandInServer.Account from, long timestamps) {
        long roomId = room.getLongValue("roomId");
        JSONObject latestCharm = new JSONObject();
        for (JSONObject gift : s.giftsSent) {
            if (gift.getLongValue("roomId") == roomId && countsForCharm(gift)) {
                JSONObject charm = (JSONObject) latestCharm.computeIfAbsent(gift.getString("targetUid"), uid -> new JSONObject());
                charm.put("value", charm.getLongValue("value") + worth(gift));
            }
        }
        JSONObject data = new JSONObject();
        data.put("latestCharm", latestCharm);
        data.put("timestamps", timestamps);
        JSONObject custom = new JSONObject();
        custom.put("first", 33);
        custom.put("second", 1);
        custom.put("data", data);
        JSONObject message = new JSONObject();
        message.put("member", RoomRoutes.member(from));
        message.put("custom", custom.toJSONString());
        RoomRoutes.open.pushRoom(room.getLongValue("uid"), "sendMessageReport", message);
    }

    /** Whether a gift sent in a room was sent since the room's charm was last cleared. */
    private static boolean countsForCharm(JSONObject sent) {
        return sent.getLongValue("giftSendTime") >= charmCleared.getOrDefault(sent.getLongValue("roomId"), 0L);
    }

    /** The gold a sent gift is worth: its price times its count. */
    private static long worth(JSONObject sent) {
        return sent.getLongValue("goldPrice") * sent.getLongValue("giftNum");
    }

    private static JSONArray sorted(List<JSONObject> entries, String by) {
        entries.sort(Comparator.comparingLong((JSONObject e) -> e.getLongValue(by)).reversed());
        return new JSONArray(new ArrayList<>(entries));
    }
}
