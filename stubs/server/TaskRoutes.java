// Stand-in server's task center: each account's weekly sign-in days and daily missions, kept with their progress;
// a mission becomes claimable once done (visiting the task center is one), and claiming it adds its coins to the
// account's task coins (Account.wallet mcoinNum). The exchange center sells dress-ups for task coins into the
// account's items (Account.items, as GiftRoutes keeps them); the detail lists a day's claims and exchanges.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class TaskRoutes {

    /** Mission states as the app reads them: to do, done (claimable), claimed. */
    private static final int TODO = 1;
    private static final int DONE = 2;
    private static final int CLAIMED = 3;

    /** The daily missions: id, name, coins. Mission 5 is done by opening the task center. */
    private static final Object[][] DAILY = {{5, "Visit the task center", 10}, {1, "Complete your profile", 20}};

    private static final long DAY = 24L * 3600 * 1000;

    /** The exchange center: item id, its kind in Account.items (and its bean's id/name fields), the app's itemType,
     * name, price in task coins, days, value in gold. */
    private static final Object[][] TOOLS = {
            {1, "headwear", 1, "Crown", 30, 7, 200}, {1, "car", 2, "Rocket", 100, 3, 300}};

    private TaskRoutes() {
    }

    static void install(StandInServer s) {
        Map<Long, JSONObject> tasks = new ConcurrentHashMap<>();
        s.route("/mcoin/v1/getTaskList", call -> {
            StandInServer.Account a = s.caller(call);
            JSONObject t = state(tasks, a.uid);
            synchronized (t) {
                t.put("mcoinNum", a.wallet.getIntValue("mcoinNum"));
                JSONObject visit = find(t.getJSONArray("dailyMissions"), 5);
                if (visit.getIntValue("missionStatus") == TODO) {
                    visit.put("missionStatus", DONE);
                    visit.put("completeDate", System.currentTimeMillis());
                }
                return t;
            }
        });
        s.route("/mcoin/v1/receiveMcoin", call -> {
            JSONObject t = state(tasks, s.caller(call).uid);
            synchronized (t) {
                JSONObject m = find(t.getJSONArray("dailyMissions"), Integer.parseInt(call.param("missionId")));
                if (m.getIntValue("missionStatus") != DONE) {
                    throw new StandInServer.Failure(8001, "mission not done or already claimed");
                }
                return claim(s.caller(call), t, m);
            }
        });
        s.route("/mcoin/v1/completeDailyTasks", call -> {
            JSONObject t = state(tasks, s.caller(call).uid);
            synchronized (t) {
                JSONObject m = find(t.getJSONArray("weeklyMissions"), Integer.parseInt(call.param("missionId")));
                if (m.getIntValue("missionStatus") == CLAIMED) {
                    throw new StandInServer.Failure(8002, "already signed");
                }
                t.put("dayNum", t.getIntValue("dayNum") + 1);
                return claim(s.caller(call), t, m);
            }
        });
        s.route("/mcoin/mall/getExchangeCenter", call -> {
            JSONArray items = new JSONArray();
            for (Object[] tool : TOOLS) {
                items.add(new JSONObject().fluentPut("itemId", tool[0]).fluentPut("itemType", tool[2])
                        .fluentPut("itemName", tool[3]).fluentPut("itemCost", tool[4]).fluentPut("itemDay", tool[5])
                        .fluentPut("itemGold", tool[6]).fluentPut("itemNum", 0).fluentPut("itemPic", tool[1] + "/" + tool[0] + ".png"));
            }
            return new JSONObject().fluentPut("mcoinNum", s.caller(call).wallet.getIntValue("mcoinNum")).fluentPut("items", items);
        });
        s.route("/mcoin/mall/exchange", call -> {
            StandInServer.Account a = s.caller(call);
            Object[] tool = tool((int) call.longParam("itemId"), (int) call.longParam("itemType"));
            synchronized (a) {
                int coins = a.wallet.getIntValue("mcoinNum");
                if (coins < (Integer) tool[4]) {
                    throw new StandInServer.Failure(8003, "Not enough task coins");
                }
                a.wallet.put("mcoinNum", coins - (Integer) tool[4]);
                String kind = (String) tool[1];
                JSONArray owned = a.items.getJSONArray(kind);
                if (owned == null) {
                    owned = new JSONArray();
                    a.items.put(kind, owned);
                }
                JSONObject item = null;
                for (Object o : owned) {
                    if (((JSONObject) o).getIntValue(kind + "Id") == (Integer) tool[0]) {
                        item = (JSONObject) o;
                    }
                }
                if (item == null) {
                    item = new JSONObject().fluentPut(kind + "Id", tool[0]).fluentPut(kind + "Name", tool[3])
                            .fluentPut("picUrl", tool[1] + "/" + tool[0] + ".png").fluentPut("effectiveTime", tool[5]);
                    owned.add(item);
                }
                long from = Math.max(System.currentTimeMillis(), item.getLongValue("expireTime"));
                item.put("expireTime", from + (Integer) tool[5] * DAY);
            }
            record(state(tasks, a.uid), "exchangeDetails", "Exchange", (String) tool[3], (Integer) tool[4])
                    .put("itemPic", tool[1] + "/" + tool[0] + ".png");
            return null;
        });
        s.route("/mcoin/mall/consumeDetail", call -> {
            JSONObject t = state(tasks, s.caller(call).uid);
            JSONObject detail = new JSONObject();
            synchronized (t) {
                for (String list : new String[]{"consumeDetails", "exchangeDetails"}) {
                    JSONArray day = new JSONArray();
                    for (Object o : t.getJSONArray(list)) {
                        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(((JSONObject) o).getLongValue("time")));
                        if (date.compareTo(call.param("startTime")) >= 0 && date.compareTo(call.param("endTime")) <= 0) {
                            day.add(o);
                        }
                    }
                    detail.put(list, day);
                }
            }
            return detail;
        });
    }

    private static Object[] tool(int id, int type) {
        for (Object[] tool : TOOLS) {
            if ((Integer) tool[0] == id && (Integer) tool[2] == type) {
                return tool;
            }
        }
        throw new StandInServer.Failure(8000, "no such item");
    }

    /** Notes a claim or an exchange in the account's task detail. */
    private static JSONObject record(JSONObject t, String list, String consumeName, String itemName, int cost) {
        JSONObject r = new JSONObject().fluentPut("consumeName", consumeName).fluentPut("itemName", itemName)
                .fluentPut("cost", cost).fluentPut("time", System.currentTimeMillis());
        synchronized (t) {
            t.getJSONArray(list).add(r);
        }
        return r;
    }

    private static JSONObject claim(StandInServer.Account a, JSONObject t, JSONObject m) {
        m.put("missionStatus", CLAIMED);
        m.put("completeDate", System.currentTimeMillis());
        synchronized (a) {
            a.wallet.put("mcoinNum", a.wallet.getIntValue("mcoinNum") + m.getIntValue("mcoinAmount"));
        }
        record(t, "consumeDetails", m.getString("missionName"), "Task coins", m.getIntValue("mcoinAmount"));
        return null;
    }

    private static JSONObject find(JSONArray missions, int id) {
        for (int i = 0; i < missions.size(); i++) {
            if (missions.getJSONObject(i).getIntValue("missionId") == id) {
                return missions.getJSONObject(i);
            }
        }
        throw new StandInServer.Failure(8000, "no such mission");
    }

    /** The account's task state, made on first use: seven sign-in days and the daily missions, none done. */
    private static JSONObject state(Map<Long, JSONObject> tasks, long uid) {
        return tasks.computeIfAbsent(uid, k -> {
            JSONObject t = new JSONObject();
            JSONArray week = new JSONArray();
            for (int day = 1; day <= 7; day++) {
                week.add(mission(100 + day, "Sign in day " + day, 5 * day).fluentPut("freebiesDay", day));
            }
            JSONArray daily = new JSONArray();
            for (Object[] d : DAILY) {
                daily.add(mission((Integer) d[0], (String) d[1], (Integer) d[2]));
            }
            t.put("consumeDetails", new JSONArray());
            t.put("exchangeDetails", new JSONArray());
            return t.fluentPut("dayNum", 0).fluentPut("mcoinNum", 0).fluentPut("weeklyMissions", week)
                    .fluentPut("beginnerMissions", new JSONArray()).fluentPut("dailyMissions", daily);
        });
    }

    private static JSONObject mission(int id, String name, int coins) {
        return new JSONObject().fluentPut("missionId", id).fluentPut("missionName", name)
                .fluentPut("mcoinAmount", coins).fluentPut("missionStatus", TODO).fluentPut("completeDate", 0);
    }
}
