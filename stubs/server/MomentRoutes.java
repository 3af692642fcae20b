// Stand-in server's moments API (the /dynamic/... calls): moments with their attachments, likes and comments, the
// topics, the messages about a user's moments; all kept in this install's maps.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

final class MomentRoutes {

    private MomentRoutes() {
    }

    static void install(StandInServer s) {
        // moments by id (newest last), each as published: uid, content, attachments, topicId, location, createTime
        Map<Integer, JSONObject> moments = new ConcurrentSkipListMap<>();
        Map<Integer, Set<Long>> likers = new ConcurrentHashMap<>();
        // comments by id: dynamicId, uid, content, pid (the comment replied to, 0 for a comment on the moment)
        Map<Integer, JSONObject> comments = new ConcurrentSkipListMap<>();
        Map<Integer, Set<Long>> commentLikers = new ConcurrentHashMap<>();
        // the server's topics, as its operators set them up
        Map<Integer, JSONObject> topics = new ConcurrentSkipListMap<>();
        AtomicInteger ids = new AtomicInteger();
        topic(topics, ids.incrementAndGet(), "Music", "Songs you love");
        topic(topics, ids.incrementAndGet(), "Pets", "Show your pets");

        s.route("/dynamic/circle/releaseDynamics", call -> {
            StandInServer.Account a = s.caller(call);
            String content = call.param("content");
            String urls = call.param("dynamicAttachment");
            if (blank(content) && blank(urls)) {
                throw new StandInServer.Failure(400, "empty moment");
            }
            JSONObject m = new JSONObject();
            m.put("dynamicId", ids.incrementAndGet());
            m.put("uid", a.uid);
            m.put("content", content);
            m.put("createTime", System.currentTimeMillis());
            m.put("location", call.param("location"));
            m.put("topicId", (int) call.longParam("topicId"));
            m.put("forwardId", (int) call.longParam("forwardId"));
            JSONArray attachments = new JSONArray();
            if (!blank(urls)) {
                for (String url : urls.split(",")) {
                    JSONObject attachment = new JSONObject();
                    attachment.put("attachmentId", ids.incrementAndGet());
                    attachment.put("attachmentType", (int) call.longParam("attachmentType"));
                    attachment.put("attachmentUrl", url);
                    attachment.put("attachmentOnTime", (int) call.longParam("attachmentOnTime"));
                    attachment.put("dynamicInfoId", m.getIntValue("dynamicId"));
                    attachments.add(attachment);
                }
            }
            m.put("attachments", attachments);
            moments.put(m.getIntValue("dynamicId"), m);
            return null;
        });
        s.route("/dynamic/circle/list", call -> {
            StandInServer.Account a = s.caller(call);
            // type 3: the moments of the users the caller follows; else all
            boolean followed = call.longParam("type") == 3;
            return page(call, "pageNum", shown(s, moments, likers, comments, topics, a,
                    m -> !followed || a.following.contains(m.getLongValue("uid"))));
        });
        s.route("/dynamic/circle/getDynamicByUid", call -> {
            StandInServer.Account a = s.caller(call);
            long owner = call.longParam("queryUid");
            return page(call, "currPage", shown(s, moments, likers, comments, topics, a, m -> m.getLongValue("uid") == owner));
        });
        s.route("/dynamic/circle/getDynamicInfo", call -> {
            StandInServer.Account a = s.caller(call);
            JSONObject m = moments.get((int) call.longParam("dynamicId"));
            if (m == null) {
                throw new StandInServer.Failure(404, "this moment was deleted");
            }
            return shown(s, m, likers, comments, topics, a);
        });
        s.route("/dynamic/circle/praiseOrCancelDynamic", call -> {
            StandInServer.Account a = s.caller(call);
            int id = (int) call.longParam("dynamicId");
            if (!moments.containsKey(id)) {
                throw new StandInServer.Failure(404, "no such moment");
            }
            return toggle(likers, id, a.uid);
        });
        s.route("/dynamic/circle/removeDynamicCircle", call -> {
            StandInServer.Account a = s.caller(call);
            JSONObject m = moments.get((int) call.longParam("dynamicId"));
            if (m == null || m.getLongValue("uid") != a.uid) {
                throw new StandInServer.Failure(403, "not your moment");
            }
            moments.remove(m.getIntValue("dynamicId"));
            comments.values().removeIf(c -> c.getIntValue("dynamicId") == m.getIntValue("dynamicId"));
            return null;
        });
        s.route("/dynamic/circle/reviewDynamics", call -> {
            StandInServer.Account a = s.caller(call);
            int id = (int) call.longParam("dynamicCircleid");
            if (!moments.containsKey(id) || blank(call.param("commentContent"))) {
                throw new StandInServer.Failure(400, "no such moment or empty comment");
            }
            comment(comments, ids.incrementAndGet(), id, a, call.param("commentContent"), null);
            return null;
        });
        s.route("/dynamic/circle/reviewComment", call -> {
            StandInServer.Account a = s.caller(call);
            JSONObject to = comments.get((int) call.longParam("commentId"));
            if (to == null || blank(call.param("commentContent"))) {
                throw new StandInServer.Failure(400, "no such comment or empty reply");
            }
            comment(comments, ids.incrementAndGet(), to.getIntValue("dynamicId"), a, call.param("commentContent"), to);
            return null;
        });
        s.route("/dynamic/circle/getDynamicComments", call -> {
            StandInServer.Account a = s.caller(call);
            int id = (int) call.longParam("dynamicId");
            return page(call, "currPage", shownComments(s, comments, commentLikers, a,
                    c -> c.getIntValue("dynamicId") == id && c.getIntValue("pid") == 0));
        });
        s.route("/dynamic/circle/getChildComments", call -> {
            StandInServer.Account a = s.caller(call);
            int id = (int) call.longParam("commentId");
            return page(call, "currPage", shownComments(s, comments, commentLikers, a, c -> c.getIntValue("pid") == id));
        });
        s.route("/dynamic/circle/praiseOrCancel", call -> {
            StandInServer.Account a = s.caller(call);
            int id = (int) call.longParam("commentId");
            if (!comments.containsKey(id)) {
                throw new StandInServer.Failure(404, "no such comment");
            }
            return toggle(commentLikers, id, a.uid);
        });
        s.route("/dynamic/circle/removeComment", call -> {
            StandInServer.Account a = s.caller(call);
            JSONObject c = comments.get((int) call.longParam("commentId"));
            if (c == null || c.getLongValue("fromUid") != a.uid) {
                throw new StandInServer.Failure(403, "not your comment");
            }
            comments.values().removeIf(o -> o == c || o.getIntValue("pid") == c.getIntValue("commentId"));
            return null;
        });
        s.route("/dynamic/topic/getTopics", call -> {
            s.caller(call);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject t : topics.values()) {
                list.add(shownTopic(t, moments));
            }
            return page(call, "currPage", list);
        });
        s.route("/dynamic/topic/getTopicDetail", call -> {
            s.caller(call);
            JSONObject t = topics.get((int) call.longParam("topicId"));
            if (t == null) {
                throw new StandInServer.Failure(404, "no such topic");
            }
            return shownTopic(t, moments);
        });
        s.route("/dynamic/topic/topicDetail", call -> {
            StandInServer.Account a = s.caller(call);
            int id = (int) call.longParam("topicId");
            return page(call, "pageNum", shown(s, moments, likers, comments, topics, a, m -> m.getIntValue("topicId") == id));
        });
        s.route("/dynamic/topic/getIpLocation", call -> {
            s.caller(call);
            return "";
        });
    }

    private static void topic(Map<Integer, JSONObject> topics, int id, String title, String content) {
        JSONObject t = new JSONObject();
        t.put("topicId", id);
        t.put("title", title);
        t.put("content", content);
        topics.put(id, t);
    }

    /** Stores a comment on the moment, or a reply (to a comment or a reply; kept under the top comment). */
    private static void comment(Map<Integer, JSONObject> comments, int id, int dynamicId, StandInServer.Account from,
                                String content, JSONObject to) {
        JSONObject c = new JSONObject();
        c.put("commentId", id);
        c.put("dynamicId", dynamicId);
        c.put("fromUid", from.uid);
        c.put("content", content);
        c.put("createTime", System.currentTimeMillis());
        c.put("pid", to == null ? 0 : to.getIntValue("pid") == 0 ? to.getIntValue("commentId") : to.getIntValue("pid"));
        c.put("toUid", to == null ? 0 : to.getLongValue("fromUid"));
        c.put("idPath", to == null ? String.valueOf(id) : to.getString("idPath") + "," + id);
        comments.put(id, c);
    }

    /** The comments that pass the filter, oldest first, with their authors, likes and first three replies. */
    private static List<JSONObject> shownComments(StandInServer s, Map<Integer, JSONObject> comments,
                                                  Map<Integer, Set<Long>> likers, StandInServer.Account caller,
                                                  Predicate<JSONObject> filter) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : comments.values()) {
            if (!filter.test(c)) {
                continue;
            }
            JSONObject o = new JSONObject(new java.util.HashMap<>(c));
            JSONObject from = s.accounts.get(c.getLongValue("fromUid")).user;
            o.put("fromNickName", from.getString("nick"));
            o.put("fromAvatar", from.getString("avatar"));
            o.put("fromGender", from.getIntValue("gender"));
            StandInServer.Account to = s.accounts.get(c.getLongValue("toUid"));
            if (to != null) {
                o.put("toNickName", to.user.getString("nick"));
            }
            Set<Long> set = likers.getOrDefault(c.getIntValue("commentId"), Set.of());
            o.put("likeCount", set.size());
            o.put("likeFlag", set.contains(caller.uid));
            o.put("showTimeText", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(c.getLongValue("createTime"))));
            if (c.getIntValue("pid") == 0) {
                List<JSONObject> replies = shownComments(s, comments, likers, caller,
                        r -> r.getIntValue("pid") == c.getIntValue("commentId"));
                o.put("childCommentCount", replies.size());
                o.put("childComment", replies.subList(0, Math.min(3, replies.size())));
            }
            list.add(o);
        }
        return list;
    }

    /** A topic with how many moments it has and how many users posted them. */
    private static JSONObject shownTopic(JSONObject topic, Map<Integer, JSONObject> moments) {
        JSONObject o = new JSONObject(new java.util.HashMap<>(topic));
        int id = topic.getIntValue("topicId");
        o.put("dynamicNum", moments.values().stream().filter(m -> m.getIntValue("topicId") == id).count());
        o.put("partake_count", moments.values().stream().filter(m -> m.getIntValue("topicId") == id)
                .map(m -> m.getLongValue("uid")).distinct().count());
        return o;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Adds or takes back the caller's like; answers the count of likes. */
    private static int toggle(Map<Integer, Set<Long>> likers, int id, long uid) {
        Set<Long> set = likers.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet());
        if (!set.remove(uid)) {
            set.add(uid);
        }
        return set.size();
    }

    /** The moments that pass the filter, newest first, as the caller sees them. */
    private static List<JSONObject> shown(StandInServer s, Map<Integer, JSONObject> moments, Map<Integer, Set<Long>> likers,
                                          Map<Integer, JSONObject> comments, Map<Integer, JSONObject> topics,
                                          StandInServer.Account caller, Predicate<JSONObject> filter) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject m : moments.values()) {
            if (filter.test(m)) {
                list.add(0, shown(s, m, likers, comments, topics, caller));
            }
        }
        return list;
    }

    /** A moment with its author's name, its counts, whether the caller likes it and follows its author (MomentBean's fields). */
    private static JSONObject shown(StandInServer s, JSONObject m, Map<Integer, Set<Long>> likers,
                                    Map<Integer, JSONObject> comments, Map<Integer, JSONObject> topics,
                                    StandInServer.Account caller) {
        JSONObject o = new JSONObject(new java.util.HashMap<>(m));
        int id = m.getIntValue("dynamicId");
        StandInServer.Account author = s.accounts.get(m.getLongValue("uid"));
        o.put("nickName", author.user.getString("nick"));
        o.put("avatar", author.user.getString("avatar"));
        o.put("gender", author.user.getIntValue("gender"));
        Set<Long> set = likers.getOrDefault(id, Set.of());
        o.put("likes", set.size());
        o.put("likeFlag", set.contains(caller.uid));
        o.put("fansFlag", caller.following.contains(author.uid));
        o.put("comments", comments.values().stream().filter(c -> c.getIntValue("dynamicId") == id).count());
        o.put("showTimeText", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(m.getLongValue("createTime"))));
        JSONObject topic = topics.get(m.getIntValue("topicId"));
        if (topic != null) {
            o.put("topicTitle", topic.getString("title"));
        }
        return o;
    }

    /** One page (numbered from 1) of the list. */
    static <T> List<T> page(StandInServer.Call call, String pageParam, List<T> all) {
        int size = (int) call.longParam("pageSize");
        int from = (int) Math.max(0, (call.longParam(pageParam) - 1) * size);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }
}
