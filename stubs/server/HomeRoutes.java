// Stand-in server's home hall: the rooms opened (by their owner's uid, created by the open-room call) listed by tag,
// the hall's head and banners and activities (from what the operators publish), its recommended rooms (the rooms
// pushed to it first, the latest push first), the newest users, the room types
// and tags a new room picks from, the search of users and rooms, and the rankings of the gifts sent.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void install(StandInServer s) {
        // the rooms opened (RoomRoutes), each one's info as the app's room beans read it
        Map<Long, JSONObject> rooms = s.rooms;

        // the hall: its tabs (the room tags), the rooms of a tag (tag 0: all, most online first), its head
        s.route("/room/tag/v2/classification", call -> published(s, "roomTags"));
        s.route("/v2/home/rooms", call -> {
            long tagId = call.longParam("tagId");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject room : byOnline(rooms)) {
                if (tagId == 0 || room.getLongValue("tagId") == tagId) {
                    list.add(room);
                }
            }
            int size = (int) Math.max(1, call.longParam("pageSize"));
            int from = (int) Math.max(0, call.longParam("pageNum") - 1) * size;
            return list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()));
        });
        // the rooms pushed to the hall (by their owner's uid: when)
        Map<Long, Long> pushed = new ConcurrentHashMap<>();
        s.route("/meet/pushRoom", call -> {
            s.caller(call);
            JSONObject room = rooms.values().stream().filter(r -> r.getLongValue("roomId") == call.longParam("roomId")).findFirst()
                    .orElseThrow(() -> new StandInServer.Failure(404, "no such room"));
            pushed.put(room.getLongValue("uid"), System.currentTimeMillis());
            return null;
        });
        s.route("/v2/home/index", call -> {
            JSONObject head = new JSONObject();
            head.put("banners", published(s, "hallBanners"));
            List<JSONObject> recommended = byOnline(rooms);
            recommended.sort(Comparator.comparingLong((JSONObject room) -> pushed.getOrDefault(room.getLongValue("uid"), 0L)).reversed());
            head.put("recommendRooms", recommended);
            return head;
        });
        // activities (type 1) and the banners of the home page (type 3)
        s.route("/activity/query", call -> {
            JSONArray list = new JSONArray();
            for (Object o : published(s, "activities")) {
                if (((JSONObject) o).getLongValue("type") == call.longParam("type")) {
                    list.add(o);
                }
            }
            return list;
        });
        // the newest users first
        s.route("/meet/getUsersMeetInfoHistory", call -> {
            s.caller(call);
            List<StandInServer.Account> accounts = new ArrayList<>(s.accounts.values());
            accounts.sort(Comparator.comparingLong((StandInServer.Account a) -> a.uid).reversed());
            JSONArray list = new JSONArray();
            for (StandInServer.Account a : accounts) {
                JSONObject user = new JSONObject();
                user.put("uid", a.uid);
                user.put("erBanNo", a.user.getLongValue("erbanNo"));
                user.put("nick", a.user.getString("nick"));
                user.put("avatar", a.user.getString("avatar"));
                user.put("gender", a.user.getIntValue("gender"));
                list.add(user);
            }
            return list;
        });
        // opening one's room: the types and the tags of a type it picks from (RoomRoutes opens it)
        s.route("/live-room/room/type/getRoomType", call -> published(s, "roomTypes"));
        s.route("/live-room/room/type/getRoomTypeByTag", call -> {
            JSONArray list = new JSONArray();
            for (Object o : published(s, "roomTags")) {
                if (((JSONObject) o).getLongValue("roomType") == call.longParam("roomType")) {
                    list.add(o);
                }
            }
            return list;
        });
        // users whose nick holds the text, or whose id it is
        s.route("/search/user", call -> {
            String key = call.param("key") == null ? "" : call.param("key");
            JSONArray list = new JSONArray();
            for (StandInServer.Account a : s.accounts.values()) {
                String nick = a.user.getString("nick");
                if ((nick != null && nick.toLowerCase().contains(key.toLowerCase())) || key.equals(a.user.getString("erbanNo"))) {
                    list.add(a.user);
                }
            }
            return list;
        });
        // rankings of a period (dateType 0 day, 1 week, 2 month): type 1 the gold given in gifts, else the gold received
        s.route("/allrank/geth5", call -> {
            JSONObject result = new JSONObject();
            result.put("rankVoList", ranking(s, call));
            return result;
        });
        s.route("/allrank/getMeH5Rank", call -> {
            StandInServer.Account a = s.caller(call);
            for (JSONObject rank : ranking(s, call)) {
                if (rank.getLongValue("uid") == a.uid) {
                    return rank;
                }
            }
            JSONObject rank = rankOf(a);
            rank.put("totalNum", 0);
            return rank;
        });
        // each gift's king: who received the most of it, gifts with the biggest kings first
        s.route("/allrank/giftTotalRank", call -> {
            Map<Long, Map<Long, Long>> received = new ConcurrentHashMap<>();
            Map<Long, JSONObject> giftOf = new ConcurrentHashMap<>();
            for (JSONObject gift : s.giftsSent) {
                giftOf.put(gift.getLongValue("giftId"), gift);
                received.computeIfAbsent(gift.getLongValue("giftId"), id -> new ConcurrentHashMap<>())
                        .merge(gift.getLongValue("targetUid"), gift.getLongValue("giftNum"), Long::sum);
            }
            List<JSONObject> kings = new ArrayList<>();
            for (Map.Entry<Long, Map<Long, Long>> gift : received.entrySet()) {
                Map.Entry<Long, Long> most = gift.getValue().entrySet().stream().max(Map.Entry.comparingByValue()).get();
                JSONObject king = rankOf(s.accounts.get(most.getKey()));
                king.put("erBanNo", king.get("uid"));
                king.put("giftId", gift.getKey());
                king.put("giftName", giftOf.get(gift.getKey()).getString("giftName"));
                king.put("giftUrl", giftOf.get(gift.getKey()).getString("giftUrl"));
                king.put("totalNum", most.getValue());
                kings.add(king);
            }
            kings.sort(Comparator.comparingLong((JSONObject king) -> king.getLongValue("totalNum")).reversed());
            for (int i = 0; i < kings.size(); i++) {
                kings.get(i).put("rank", i + 1);
            }
            return kings;
        });
        // rooms whose title holds the text, or whose id it is
        s.route("/home/keyword", call -> {
            String key = call.param("key") == null ? "" : call.param("key");
            JSONArray list = new JSONArray();
            for (JSONObject room : byOnline(rooms)) {
                String title = room.getString("title");
                if ((title != null && title.toLowerCase().contains(key.toLowerCase())) || key.equals(room.getString("erbanNo"))) {
                    list.add(room);
                }
            }
            return list;
        });
    }

    /** The users with gold given (type 1) or received in the period, most first; distance: how far behind the one above. */
    private static List<JSONObject> ranking(StandInServer s, StandInServer.Call call) {
        long[] periods = {24L * 3600 * 1000, 7L * 24 * 3600 * 1000, 30L * 24 * 3600 * 1000};
        long since = System.currentTimeMillis() - periods[(int) Math.min(2, Math.max(0, call.longParam("dateType")))];
        Map<Long, Long> totals = new ConcurrentHashMap<>();
        for (JSONObject gift : s.giftsSent) {
            if (gift.getLongValue("giftSendTime") >= since) {
                long uid = gift.getLongValue(call.longParam("type") == 1 ? "uid" : "targetUid");
                totals.merge(uid, gift.getLongValue("goldPrice") * gift.getLongValue("giftNum"), Long::sum);
            }
        }
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<Long, Long> total : totals.entrySet()) {
            JSONObject rank = rankOf(s.accounts.get(total.getKey()));
            rank.put("totalNum", total.getValue());
            list.add(rank);
        }
        list.sort(Comparator.comparingLong((JSONObject rank) -> rank.getLongValue("totalNum")).reversed());
        for (int i = 1; i < list.size(); i++) {
            list.get(i).put("distance", list.get(i - 1).getLongValue("totalNum") - list.get(i).getLongValue("totalNum"));
        }
        return list;
    }

    private static JSONObject rankOf(StandInServer.Account a) {
        JSONObject rank = new JSONObject();
        rank.put("uid", a.uid);
        rank.put("nick", a.user.getString("nick"));
        rank.put("avatar", a.user.getString("avatar"));
        rank.put("gender", a.user.getIntValue("gender"));
        return rank;
    }

    /** What the operators published of a kind (empty if nothing). */
    static JSONArray published(StandInServer s, String kind) {
        return s.content.getOrDefault(kind, new JSONArray());
    }

    private static List<JSONObject> byOnline(Map<Long, JSONObject> rooms) {
        List<JSONObject> list = new ArrayList<>(rooms.values());
        list.sort(Comparator.comparingInt((JSONObject room) -> room.getIntValue("onlineNum")).reversed());
        return list;
    }
}
