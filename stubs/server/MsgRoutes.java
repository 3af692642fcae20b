// Stand-in server's IM part: the NIM stand-in's login, its message relay (the sender posts a message, the receiver
// pulls its inbox), friends (users who follow each other) and black lists, and the app's follow and fans calls, on the
// accounts' own follow record (Account.following).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

final class MsgRoutes {

    /** NIM's codes: wrong token, no such account, the receiver has the sender in its black list. */
    private static final int CODE_TOKEN_WRONG = 302;
    private static final int CODE_NO_ACCOUNT = 404;
    private static final int CODE_IN_BLACK_LIST = 7101;

    private MsgRoutes() {
    }

    static void install(StandInServer s) {
        Map<Long, List<JSONObject>> inboxes = new ConcurrentHashMap<>();
        Map<Long, Set<Long>> blacks = new ConcurrentHashMap<>();

        // the NIM stand-in: the account is the uid, the token the netEaseToken the app's login answered
        // the words private texts may not carry; the app gets them as one regex
        Set<String> sensitiveWords = new CopyOnWriteArraySet<>(java.util.Arrays.asList("fuck", "shit"));
        s.route("/sensitiveWord/regex", call -> {
            StringBuilder regex = new StringBuilder();
            for (String word : sensitiveWords) {
                regex.append(regex.length() == 0 ? "" : "|").append(java.util.regex.Pattern.quote(word));
            }
            return "(?s).*(" + regex + ").*";
        });
        // the app records each private text before it sends it over IM
        List<JSONObject> chatRecords = new java.util.concurrent.CopyOnWriteArrayList<>();
        s.route("/live-room/private/chat/chatRecord", call -> {
            StandInServer.Account a = s.caller(call);
            if (!s.accounts.containsKey(call.longParam("receiveUid"))) {
                throw new StandInServer.Failure(CODE_NO_ACCOUNT, "no such user");
            }
            JSONObject record = new JSONObject();
            record.put("uid", a.uid);
            record.put("receiveUid", call.longParam("receiveUid"));
            record.put("content", call.param("content"));
            chatRecords.add(record);
            return null;
        });
        s.route("/nim/login", call -> imCaller(s, call).uid);
        s.route("/nim/msg/send", call -> {
            StandInServer.Account from = imCaller(s, call);
            JSONObject msg = JSON.parseObject(call.param("msg"));
            StandInServer.Account to = s.accounts.get(msg.getLongValue("to"));
            if (to == null) {
                throw new StandInServer.Failure(CODE_NO_ACCOUNT, "no such account");
            }
            if (of(blacks, to.uid).contains(from.uid)) {
                throw new StandInServer.Failure(CODE_IN_BLACK_LIST, "in the receiver's black list");
            }
            msg.put("from", String.valueOf(from.uid));
            msg.put("time", System.currentTimeMillis());
            inboxes.computeIfAbsent(to.uid, k -> new ArrayList<>());
            synchronized (inboxes.get(to.uid)) {
                inboxes.get(to.uid).add(msg);
            }
            return msg.getLongValue("time");
        });
        s.route("/nim/msg/pull", call -> {
            StandInServer.Account a = imCaller(s, call);
            JSONObject answer = new JSONObject();
            List<JSONObject> inbox = inboxes.computeIfAbsent(a.uid, k -> new ArrayList<>());
            synchronized (inbox) {
                answer.put("msgs", new JSONArray(new ArrayList<>(inbox)));
                inbox.clear();
            }
            JSONArray friends = new JSONArray();
            for (Long uid : a.following) {
                if (s.accounts.get(uid).following.contains(a.uid)) {
                    friends.add(nimUser(s.accounts.get(uid)));
                }
            }
            answer.put("friends", friends);
            JSONArray blackUsers = new JSONArray();
            for (Long uid : of(blacks, a.uid)) {
                blackUsers.add(nimUser(s.accounts.get(uid)));
            }
            answer.put("blacks", blackUsers);
            return answer;
        });
        s.route("/nim/black/add", call -> of(blacks, imCaller(s, call).uid).add(call.longParam("target")));
        s.route("/nim/black/remove", call -> of(blacks, imCaller(s, call).uid).remove(call.longParam("target")));
        // the app's follows: type 1 follows likedUid, type 2 unfollows
        s.route("/fans/like", call -> {
            StandInServer.Account a = s.caller(call);
            if (!s.accounts.containsKey(call.longParam("likedUid"))) {
                throw new StandInServer.Failure(CODE_NO_ACCOUNT, "no such user");
            }
            if (call.longParam("type") == 1) {
                a.following.add(call.longParam("likedUid"));
            } else {
                a.following.remove(call.longParam("likedUid"));
            }
            return null;
        });
        s.route("/fans/islike", call -> following(s, call.longParam("uid")).contains(call.longParam("isLikeUid")));
        s.route("/fans/following", call -> {
            List<Long> followed = new ArrayList<>(following(s, call.longParam("uid")));
            return page(s, followed, call, call.longParam("uid"));
        });
        s.route("/fans/fanslist", call -> {
            List<Long> fans = new ArrayList<>();
            for (StandInServer.Account fan : s.accounts.values()) {
                if (fan.following.contains(call.longParam("uid"))) {
                    fans.add(fan.uid);
                }
            }
            JSONObject answer = new JSONObject();
            answer.put("fansList", page(s, fans, call, call.longParam("uid")));
            return answer;
        });
    }

    private static Set<Long> of(Map<Long, Set<Long>> relation, long uid) {
        return relation.computeIfAbsent(uid, k -> new CopyOnWriteArraySet<>());
    }

    /** The uids a user follows (none for no such user). */
    private static Set<Long> following(StandInServer s, long uid) {
        StandInServer.Account a = s.accounts.get(uid);
        return a == null ? java.util.Collections.<Long>emptySet() : a.following;
    }

    /** The caller of an IM call: its accid and token must be an account's uid and netEaseToken. */
    private static StandInServer.Account imCaller(StandInServer s, StandInServer.Call call) {
        StandInServer.Account a = s.accounts.get(call.longParam("accid"));
        if (a == null || !a.netEaseToken.equals(call.param("token"))) {
            throw new StandInServer.Failure(CODE_TOKEN_WRONG, "wrong account or token");
        }
        return a;
    }

    private static JSONObject nimUser(StandInServer.Account a) {
        JSONObject o = new JSONObject();
        o.put("accid", String.valueOf(a.uid));
        o.put("name", a.user.getString("nick"));
        o.put("avatar", a.user.getString("avatar"));
        o.put("gender", a.user.getIntValue("gender"));
        return o;
    }

    /** One page (pageNo from 1, pageSize) of the users, each with whether the list's owner follows them. */
    private static JSONArray page(StandInServer s, List<Long> uids, StandInServer.Call call, long owner) {
        int size = call.param("pageSize") == null ? 20 : (int) call.longParam("pageSize");
        int from = Math.max(0, ((int) Math.max(call.longParam("pageNo"), 1) - 1) * size);
        JSONArray list = new JSONArray();
        for (int i = from; i < Math.min(uids.size(), from + size); i++) {
            StandInServer.Account a = s.accounts.get(uids.get(i));
            JSONObject o = new JSONObject();
            o.put("uid", a.uid);
            o.put("erbanNo", a.uid);
            o.put("nick", a.user.getString("nick"));
            o.put("avatar", a.user.getString("avatar"));
            o.put("gender", a.user.getIntValue("gender"));
            o.put("fansNum", 0);
            o.put("isLike", following(s, owner).contains(a.uid));
            o.put("isMyFriend", following(s, owner).contains(a.uid) && a.following.contains(owner));
            o.put("valid", true);
            list.add(o);
        }
        return list;
    }
}
