// Stand-in server's settings calls: the user's language and feedback.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class SettingRoutes {

    private SettingRoutes() {
    }

    static void install(StandInServer s) {
        s.route("/sensitiveWord/setLanguage", call -> {
            s.caller(call).user.put("language", call.param("language"));
            return null;
        });
        List<JSONObject> feedback = new CopyOnWriteArrayList<>();
        s.route("/feedback", call -> {
            String text = call.param("feedbackDesc");
            if (text == null || text.trim().isEmpty()) {
                throw new StandInServer.Failure(400, "feedback is empty");
            }
            JSONObject f = new JSONObject();
            f.put("uid", s.caller(call).uid);
            f.put("feedbackDesc", text);
            f.put("contact", call.param("contact"));
            feedback.add(f);
            return null;
        });
    }
}
