// Stand-in server's user pages: profiles, glory, labels, medals, tasks and guilds, kept in the accounts and here.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class UserRoutes {

    private UserRoutes() {
    }

    static void install(StandInServer s) {
        // profile editing: the fields the app sends change the account's profile; a nick can't be empty
        s.route("/user/update", call -> {
            StandInServer.Account a = s.caller(call);
            if (call.param("nick") != null && call.param("nick").trim().isEmpty()) {
                throw new StandInServer.Failure(400, "nick can't be empty");
            }
            for (String field : new String[]{"nick", "avatar", "userDesc", "signture", "region", "userVoice", "shareCode"}) {
                if (call.param(field) != null) {
                    a.user.put(field, call.param(field));
                }
            }
            for (String field : new String[]{"gender", "voiceDura"}) {
                if (call.param(field) != null) {
                    a.user.put(field, Integer.valueOf(call.param(field)));
                }
            }
            if (call.param("birth") != null && !call.param("birth").isEmpty()) {
                a.user.put("birthStr", call.param("birth"));
                a.user.put("birth", LocalDate.parse(call.param("birth")).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
            }
            return a.user;
        });
        // the album: an uploaded picture's url joins the profile's privatePhoto under a new pid; delPhoto removes one by pid
        AtomicLong photoIds = new AtomicLong();
        s.route("/photo/upload", call -> {
            StandInServer.Account a = s.caller(call);
            if (call.param("photoStr") == null || call.param("photoStr").isEmpty()) {
                throw new StandInServer.Failure(400, "no photo");
            }
            a.user.getJSONArray("privatePhoto").add(new JSONObject().fluentPut("pid", photoIds.incrementAndGet()).fluentPut("photoUrl", call.param("photoStr")));
            return null;
        });
        s.route("/photo/delPhoto", call -> {
            StandInServer.Account a = s.caller(call);
            JSONArray photos = a.user.getJSONArray("privatePhoto");
            if (!photos.removeIf(photo -> ((JSONObject) photo).getLongValue("pid") == call.longParam("pid"))) {
                throw new StandInServer.Failure(404, "no such photo");
            }
            return null;
        });
        // glory: the gifts a user received (the server's record of gifts sent), by gift with its name, picture and count
        s.route("/giftwall/get", call -> {
            s.caller(call);
            JSONArray walls = new JSONArray();
            for (JSONObject gift : received(s, user(s, call).uid)) {
                JSONObject wall = new JSONObject();
                wall.put("picUrl", gift.get("picUrl"));
                walls.add(wall);
            }
            JSONObject glory = new JSONObject();
            glory.put("giftWalls", walls);
            return glory;
        });
        s.route("/giftwall/getUserWall", call -> {
            s.caller(call);
            JSONObject glory = new JSONObject();
            glory.put("usersGiftWalls", received(s, user(s, call).uid));
            return glory;
        });
        // medals: each account's records (medalStatus 1 not activated, 2 activated, 3 worn); one worn at a time
        Map<Long, JSONArray> medals = new ConcurrentHashMap<>();
        s.route("/live-user/medal/getRecord", call -> {
            JSONArray records = medals(medals, s.caller(call));
            JSONObject current = new JSONObject();
            for (Object o : records) {
                JSONObject record = (JSONObject) o;
                if (record.getIntValue("medalStatus") == 3) {
                    current.put("equipment", record.getString("name"));
                    current.put("labelUrl", record.getString("labelUrl"));
                    current.put("iconUrl", record.getString("iconUrl"));
                    current.put("medalId", record.get("medalId"));
                    current.put("recordId", record.get("recordId"));
                    current.put("originalContent", record.getString("originalContent"));
                }
            }
            JSONObject list = new JSONObject();
            list.put("currMedal", current.toJSONString());
            list.put("recordList", records.toJSONString());
            return list;
        });
        s.route("/live-user/medal/updateStatus", call -> {
            StandInServer.Account a = s.caller(call);
            JSONArray records = medals(medals, a);
            JSONObject chosen = null;
            for (Object o : records) {
                JSONObject record = (JSONObject) o;
                if (record.getLongValue("recordId") == call.longParam("medalId")) {
                    chosen = record;
                }
            }
            if (chosen == null) {
                throw new StandInServer.Failure(404, "no such medal");
            }
            int status = (int) call.longParam("type");
            if (status == 2) {
                for (Object o : records) {
                    if (((JSONObject) o).getIntValue("medalStatus") == 3) {
                        ((JSONObject) o).put("medalStatus", 2);
                    }
                }
                chosen.put("medalStatus", 3);
                a.user.put("labelUrl", chosen.getString("labelUrl"));
                return "medal worn";
            }
            if (status == 3) {
                chosen.put("medalStatus", 2);
                a.user.remove("labelUrl");
                return "medal taken off";
            }
            // activating (1) or recasting (4): the medal with the user's words and the picture they uploaded
            chosen.put("medalStatus", 2);
            chosen.put("originalContent", call.param("name"));
            chosen.put("labelUrl", call.param("wearUrl"));
            return "medal activated";
        });
        s.route("/user/usersAchievementWallInfo", call -> {
            JSONArray worn = new JSONArray();
            s.caller(call);
            for (Object o : medals(medals, user(s, call))) {
                JSONObject record = (JSONObject) o;
                if (record.getIntValue("medalStatus") >= 2) {
                    JSONObject medal = new JSONObject();
                    medal.put("name", record.getString("name"));
                    medal.put("url", record.getString("labelUrl"));
                    worn.add(medal);
                }
            }
            return worn;
        });
        // labels: the catalogue by type (the wear page's tabs) and the ids each user wears, at most 10
        JSONArray labels = new JSONArray();
        String[][] names = {{"Singer", "Gamer", "Night owl"}, {"Cheerful", "Calm"}, {"Music", "Travel", "Films"}};
        for (int type = 1; type <= names.length; type++) {
            for (String name : names[type - 1]) {
                JSONObject label = new JSONObject();
                label.put("id", labels.size() + 1);
                label.put("type", type);
                label.put("name", name);
                labels.add(label);
            }
        }
        Map<Long, JSONArray> worn = new ConcurrentHashMap<>();
        s.route("/label/labelList", call -> {
            s.caller(call);
            JSONArray ofType = new JSONArray();
            for (Object label : labels) {
                if (((JSONObject) label).getLongValue("type") == call.longParam("type")) {
                    ofType.add(label);
                }
            }
            return ofType;
        });
        s.route("/label/wearList", call -> {
            s.caller(call);
            return worn.getOrDefault(user(s, call).uid, new JSONArray());
        });
        s.route("/label/wearLabel", call -> {
            StandInServer.Account a = s.caller(call);
            JSONArray wearing = new JSONArray();
            for (String id : call.param("labelIds").split(",")) {
                for (Object label : labels) {
                    if (!id.isEmpty() && ((JSONObject) label).getLongValue("id") == Long.parseLong(id)) {
                        wearing.add(label);
                    }
                }
            }
            if (wearing.size() > 10) {
                throw new StandInServer.Failure(400, "at most 10 labels");
            }
            worn.put(a.uid, wearing);
            return null;
        });
    }

    /** The gifts a user received, one entry per gift with the count received (the gift walls' UsersGiftWall). */
    private static List<JSONObject> received(StandInServer s, long uid) {
        Map<Long, JSONObject> walls = new LinkedHashMap<>();
        for (JSONObject sent : s.giftsSent) {
            if (sent.getLongValue("targetUid") == uid) {
                JSONObject wall = walls.computeIfAbsent(sent.getLongValue("giftId"), giftId -> {
                    JSONObject gift = new JSONObject();
                    gift.put("giftId", giftId);
                    gift.put("giftName", sent.get("giftName"));
                    gift.put("picUrl", sent.get("picUrl"));
                    gift.put("reciveCount", 0L);
                    return gift;
                });
                wall.put("reciveCount", wall.getLongValue("reciveCount") + sent.getLongValue("giftNum"));
            }
        }
        return new ArrayList<>(walls.values());
    }

    /** The user a call asks about (queryUid). */
    private static StandInServer.Account user(StandInServer s, StandInServer.Call call) {
        StandInServer.Account a = s.accounts.get(call.longParam("queryUid"));
        if (a == null) {
            throw new StandInServer.Failure(404, "no such user");
        }
        return a;
    }

    /** An account's medal records: every account has the four level medals, the first activated. */
    private static JSONArray medals(Map<Long, JSONArray> medals, StandInServer.Account a) {
        return medals.computeIfAbsent(a.uid, uid -> {
            JSONArray records = new JSONArray();
            for (int level = 1; level <= 4; level++) {
                JSONObject record = new JSONObject();
                record.put("recordId", level);
                record.put("medalId", level);
                record.put("name", "Level " + level);
                record.put("labelFlag", 1);
                record.put("medalStatus", level == 1 ? 2 : 1);
                record.put("iconUrl", "medal/" + level + ".png");
                record.put("labelUrl", level == 1 ? "medal/label" + level + ".png" : null);
                record.put("originalContent", "Level " + level);
                record.put("activeDate", System.currentTimeMillis());
                records.add(record);
            }
            return records;
        });
    }
}
