package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The talk square (make-friends square) and the broadcast wall: the accounts enter a square room over the room socket,
 * each line sent there is pushed to every account in it (custom first 45, second 4) and kept for the square's history;
 * each gift sent in a room goes on the broadcast wall and is pushed to the square (45/2, or 45/1 when it is the most
 * valuable gift yet: the wall's headline); one worth at least BIG_GIFT is pushed to every connected account instead,
 * as the backend's public notice.
 */
final class SquareRoutes {

    /** What seizing the square's text headline costs, in gold (the backend's price can't be had). */
    static final int HEADLINE_PRICE = 100;
    /** A gift worth at least this much gold is told to every connected account (the app's BELL_SERVER_APP_AMOUNT). */
    static final long BIG_GIFT = 100000;

    /** The square of this server, for the gift routes that tell it of a gift sent. */
    static volatile SquareRoutes open;

    private final StandInServer server;
    private final RoomSocket socket;
    /** The square's lines and gifts, newest first, as the app's HomeTalkInfo reads them. */
    private final List<JSONObject> talk = new CopyOnWriteArrayList<>();
    /** The gifts on the broadcast wall, newest first, as the app's BroadcastBean reads them. */
    private final List<JSONObject> wall = new CopyOnWriteArrayList<>();
    private volatile JSONObject headline;
    /** The square's text headline, as the app's LobbyChatInfo.SquareTopBean reads it. */
    private volatile JSONObject textHeadline;

    private SquareRoutes(StandInServer server, RoomSocket socket) {
        this.server = server;
        this.socket = socket;
    }

    static void install(StandInServer s) {
        SquareRoutes square = new SquareRoutes(s, RoomRoutes.open);
        open = square;
        square.socket.route("enterMakeFriendsSquareRoom", (so, r) -> {
            s.squareEntered.put(r.account().uid, r.data.getLongValue("room_id"));
            return null;
        });
        square.socket.route("exitMakeFriendsSquareRoom", (so, r) -> {
            s.squareEntered.remove(r.account().uid, r.data.getLongValue("room_id"));
            return null;
        });
        square.socket.route("sendMakeFriendsSquareMsg", (so, r) -> {
            StandInServer.Account a = r.account();
            long roomId = r.data.getLongValue("room_id");
            if (!Long.valueOf(roomId).equals(s.squareEntered.get(a.uid))) {
                throw new StandInServer.Failure(100203, "not in the square");
            }
            String content = JSON.parseObject(r.data.getString("custom")).getJSONObject("data").getString("content");
            if (content == null || content.trim().isEmpty()) {
                throw new StandInServer.Failure(400, "empty line");
            }
            JSONObject line = square.say(a, content, 0);
            r.after.add(() -> square.push(roomId, 4, pushed(line)));
            return null;
        });
        s.route("/make/friends/getLobbyChatInfo", call -> {
            s.caller(call);
            JSONObject info = new JSONObject();
            info.put("chatInfoVOS", square.talk);
            // copies: the same object twice in one answer would be written as a reference the app can't read
            info.put("textHeadlinesMsg", square.textHeadline == null ? null : square.textHeadline.clone());
            return info;
        });
        // the text headline: a line that stays on top of the square, bought for its price
        s.route("/make/friends/getTextHeadlinesPrice", call -> {
            s.caller(call);
            return HEADLINE_PRICE;
        });
        s.route("/make/friends/seizeHeadlinesInfo", call -> {
            StandInServer.Account a = s.caller(call);
            String content = call.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw new StandInServer.Failure(400, "empty line");
            }
            if (call.longParam("price") != HEADLINE_PRICE) {
                throw new StandInServer.Failure(400, "the price has changed");
            }
            GiftRoutes.pay(a, HEADLINE_PRICE);
            JSONObject line = square.say(a, content, HEADLINE_PRICE);
            square.textHeadline = line;
            s.squareEntered.values().stream().distinct().forEach(roomId -> square.push(roomId, 3, pushed(line)));
            return null;
        });
        s.route("/confession/wall/historyNewRecord", call -> {
            s.caller(call);
            JSONObject his = new JSONObject();
            his.put("headlinesRecord", square.headline == null ? null : square.headline.clone());
            his.put("ordinaryRecords", square.wall);
            return his;
        });
    }

    /** A gift sent (as the send-gift call answers it): on the wall and told to the square, if it was sent in a room. */
    static void giftSent(JSONObject sent) {
        SquareRoutes square = open;
        JSONObject room = square.server.rooms.values().stream()
                .filter(r -> r.getLongValue("roomId") == sent.getLongValue("roomId")).findFirst().orElse(null);
        if (room == null) {
            return;
        }
        StandInServer.Account sender = square.server.accounts.get(sent.getLongValue("uid"));
        StandInServer.Account receiver = square.server.accounts.get(sent.getLongValue("targetUid"));
        JSONObject bean = new JSONObject();
        bean.put("sendUid", sender.uid);
        bean.put("erbanNo", sender.uid);
        bean.put("sendNick", sender.user.getString("nick"));
        bean.put("sendAvatar", sender.user.getString("avatar"));
        bean.put("sendGender", sender.user.getIntValue("gender"));
        bean.put("receiveUid", receiver.uid);
        bean.put("receiveNick", receiver.user.getString("nick"));
        bean.put("receiveAvatar", receiver.user.getString("avatar"));
        bean.put("receiveGender", receiver.user.getIntValue("gender"));
        bean.put("giftName", sent.get("giftName"));
        bean.put("giftUrl", sent.get("giftUrl"));
        bean.put("giftNumber", sent.get("giftNum"));
        bean.put("goldNum", sent.get("goldPrice"));
        bean.put("roomUid", room.getLongValue("uid"));
        synchronized (square) {
            JSONObject top = square.headline;
            bean.put("head", top == null || value(bean) > value(top));
            if (bean.getBooleanValue("head")) {
                square.headline = bean;
            }
            square.wall.add(0, bean);
        }
        JSONObject line = square.talkOf(sender, 2);
        line.putAll(bean);
        square.talk.add(0, line);
        int second = bean.getBooleanValue("head") ? 1 : 2;
        if (value(bean) >= BIG_GIFT) {
            JSONObject notice = notice(second, bean);
            square.socket.connections.keySet().forEach(uid -> square.socket.push(uid, "sendPublicMsgNotice", notice));
            return;
        }
        square.server.squareEntered.values().stream().distinct().forEach(roomId -> square.push(roomId, second, bean));
    }

    /** A line said in the square (at a price for a headline), kept in its history as the app's HomeTalkInfo reads it. */
    private JSONObject say(StandInServer.Account a, String content, int price) {
        JSONObject line = talkOf(a, 1);
        line.put("content", content);
        line.put("price", price);
        talk.add(0, line);
        return line;
    }

    /** A line as the square pushes it (the app's PublicChatRoomAttachment). */
    private static JSONObject pushed(JSONObject line) {
        JSONObject data = new JSONObject();
        data.put("uid", line.get("sendUid"));
        data.put("nick", line.get("sendNick"));
        data.put("avatar", line.get("sendAvatar"));
        data.put("content", line.get("content"));
        data.put("price", line.get("price"));
        data.put("experLevel", line.get("wealthLevel"));
        data.put("charmLevel", line.get("charmLevel"));
        data.put("sendTime", line.get("sendTime"));
        return data;
    }

    private static long value(JSONObject bean) {
        return bean.getLongValue("goldNum") * bean.getLongValue("giftNumber");
    }

    /** An entry of the square's history sent by this account, of this type (1 a line, 2 a gift). */
    private JSONObject talkOf(StandInServer.Account a, int type) {
        JSONObject line = new JSONObject();
        line.put("type", type);
        line.put("sendUid", a.uid);
        line.put("sendNick", a.user.getString("nick"));
        line.put("sendAvatar", a.user.getString("avatar"));
        line.put("sendGender", a.user.getIntValue("gender"));
        line.put("wealthLevel", a.user.getIntValue("experLevel"));
        line.put("charmLevel", a.user.getIntValue("charmLevel"));
        line.put("sendTime", System.currentTimeMillis());
        return line;
    }

    /** Pushes a square message (custom first 45) to every account in this square room. */
    private void push(long roomId, int second, JSONObject data) {
        JSONObject notice = notice(second, data);
        server.squareEntered.forEach((uid, room) -> {
            if (room == roomId) {
                socket.push(uid, "sendMakeFriendsSquareMsgNotice", notice);
            }
        });
    }

    /** A square message (custom first 45) as it is pushed. */
    private static JSONObject notice(int second, JSONObject data) {
        JSONObject custom = new JSONObject();
        custom.put("first", 45);
        custom.put("second", second);
        custom.put("data", data);
        JSONObject notice = new JSONObject();
        notice.put("custom", custom.toJSONString());
        return notice;
    }
}
