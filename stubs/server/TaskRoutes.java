// Stand-in server's task center: each account's weekly sign-in days and daily missions, kept with their progress;
// a mission becomes claimable once done (visiting the task center is one), and claiming it adds its coins to the
// account's task coins (mcoinNum).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class TaskRoutes {

    /** Mission states as the app reads them: to do, done (claimable), claimed. */
    private static final int TODO = 1;
    private static final int DONE = 2;
    private static final int CLAIMED = 3;

    /** The daily missions: id, name, coins. Mission 5 is done by opening the task center. */
    private static final Object[][] DAILY = {{5, "Visit the task center", 10}, {1, "Complete your profile", 20}};

    private TaskRoutes() {
    }

    static void install(StandInServer s) {
        Map<Long, JSONObject> tasks = new ConcurrentHashMap<>();
        s.route("/mcoin/v1/getTaskList", call -> {
            JSONObject t = state(tasks, s.caller(call).uid);
            synchronized (t) {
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
                return claim(t, m);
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
                return claim(t, m);
            }
        });
    }

    private static JSONObject claim(JSONObject t, JSONObject m) {
        m.put("missionStatus", CLAIMED);
        m.put("completeDate", System.currentTimeMillis());
        t.put("mcoinNum", t.getIntValue("mcoinNum") + m.getIntValue("mcoinAmount"));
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
            return t.fluentPut("dayNum", 0).fluentPut("mcoinNum", 0).fluentPut("weeklyMissions", week)
                    .fluentPut("beginnerMissions", new JSONArray()).fluentPut("dailyMissions", daily);
        });
    }

    private static JSONObject mission(int id, String name, int coins) {
        return new JSONObject().fluentPut("missionId", id).fluentPut("missionName", name)
                .fluentPut("mcoinAmount", coins).fluentPut("missionStatus", TODO).fluentPut("completeDate", 0);
    }
}
