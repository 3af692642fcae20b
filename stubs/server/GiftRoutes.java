// Stand-in server's gift and dress-up shop API: the shop's catalogue, buying, renewing, giving, wearing and the
// accounts' items (Account.items), paid from the accounts' gold (Account.wallet goldNum); a gift's receiver gets
// diamonds (diamondNum) for it; gift boxes, opened for a receiver, give one of their gifts.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class GiftRoutes {

    private static final long DAY = 24L * 3600 * 1000;

    /** Diamonds the receiver of a gift gets for each gold it cost. */
    private static final double DIAMONDS_PER_GOLD = 1;

    /** Seconds a magic gift's sender has to choose its play. */
    private static final int MAGIC_COUNTDOWN = 10;

    private GiftRoutes() {
    }

    /** One kind of dress-up: its name in Account.items, its bean's id and name fields, its routes' folder. */
    private static final class Kind {
        final String name;
        final String id;
        final String title;
        final JSONArray catalogue = new JSONArray();

        Kind(String name, String id, String title) {
            this.name = name;
            this.id = id;
            this.title = title;
        }

        JSONObject add(int id, String title, int goldPrice, int days, String picUrl) {
            JSONObject item = new JSONObject();
            item.put(this.id, id);
            item.put(this.title, title);
            item.put("goldPrice", goldPrice);
            item.put("effectiveTime", days);
            item.put("buyType", 1);
            item.put("picUrl", picUrl);
            item.put("vggUrl", picUrl);
            catalogue.add(item);
            return item;
        }

        JSONObject find(long id) {
            for (Object o : catalogue) {
                if (((JSONObject) o).getLongValue(this.id) == id) {
                    return (JSONObject) o;
                }
            }
            throw new StandInServer.Failure(404, "no such " + name);
        }
    }

    static void install(StandInServer s) {
        Map<String, Kind> kinds = new ConcurrentHashMap<>();
        Kind car = new Kind("car", "carId", "carName");
        car.add(1, "Rocket", 300, 7, "car/rocket.png");
        car.add(2, "Roadster", 1000, 30, "car/roadster.png");
        Kind headwear = new Kind("headwear", "headwearId", "headwearName");
        headwear.add(1, "Crown", 200, 7, "headwear/crown.png");
        headwear.add(2, "Halo", 500, 30, "headwear/halo.png");
        Kind bubble = new Kind("bubble", "bubbleId", "bubbleName");
        bubble.add(1, "Heart", 100, 7, "bubble/heart.png");
        Kind taillight = new Kind("taillight", "taillightId", "taillightName");
        taillight.add(1, "Flame", 100, 7, "taillight/flame.png");
        // the shop's lists, what the caller owns marked
        s.route("/giftCar/v2/list", call -> shopList(s.caller(call), car));
        s.route("/headwear/v2/list", call -> shopList(s.caller(call), headwear));
        s.route("/bubble/mall/list", call -> shopList(s.caller(call), bubble));
        s.route("/taillight/mall/list", call -> shopList(s.caller(call), taillight));
        // buying and renewing: the item's days added, its price paid
        for (String path : new String[]{"/giftCar/v2/purse", "/giftCar/renewal"}) {
            s.route(path, call -> buy(s.caller(call), s.caller(call), car, call.longParam("carId")));
        }
        for (String path : new String[]{"/headwear/v2/purse", "/headwear/renewal"}) {
            s.route(path, call -> buy(s.caller(call), s.caller(call), headwear, call.longParam("headwearId")));
        }
        for (String path : new String[]{"/bubble/purchase", "/bubble/renewal"}) {
            s.route(path, call -> buy(s.caller(call), s.caller(call), bubble, call.longParam("bubbleId")));
        }
        for (String path : new String[]{"/taillight/purchase", "/taillight/renewal"}) {
            s.route(path, call -> buy(s.caller(call), s.caller(call), taillight, call.longParam("taillightId")));
        }
        // giving: bought by the caller for the target
        s.route("/giftCar/give", call -> buy(s.caller(call), target(s, call), car, call.longParam("carId")));
        s.route("/headwear/give", call -> buy(s.caller(call), target(s, call), headwear, call.longParam("headwearId")));
        s.route("/bubble/give", call -> buy(s.caller(call), target(s, call), bubble, call.longParam("bubbleId")));
        s.route("/taillight/give", call -> buy(s.caller(call), target(s, call), taillight, call.longParam("taillightId")));
        // the caller's items (the knapsack; expired ones have daysRemaining 0) and wearing one (-1: none)
        s.route("/giftCar/user/list", call -> owned(s.caller(call), car));
        s.route("/headwear/user/list", call -> owned(s.caller(call), headwear));
        s.route("/bubble/user/list", call -> owned(s.caller(call), bubble));
        s.route("/taillight/user/list", call -> owned(s.caller(call), taillight));
        s.route("/giftCar/use", call -> use(s.caller(call), car, call.longParam("carId")));
        s.route("/headwear/use", call -> use(s.caller(call), headwear, call.longParam("headwearId")));
        s.route("/bubble/use", call -> use(s.caller(call), bubble, call.longParam("bubbleId")));
        s.route("/taillight/use", call -> use(s.caller(call), taillight, call.longParam("taillightId")));

        // gifts: the list (giftType 2 the normal ones, 10 the magic ones) and sending, paid by price x count x receivers
        JSONArray gifts = new JSONArray();
        gifts.add(gift(s, 1, 2, "Rose", 10));
        gifts.add(gift(s, 2, 2, "Yacht", 1000));
        gifts.add(gift(s, 3, 10, "Magic wand", 50));
        s.route("/gift/listV3", call -> {
            s.caller(call);
            JSONObject list = new JSONObject();
            list.put("gift", gifts);
            return list;
        });
        s.route("/v2/gift/sendGift", call -> {
            StandInServer.Account sender = s.caller(call);
            JSONObject sent = send(sender, target(s, call), find(gifts, call.longParam("giftId")), (int) call.longParam("giftNum"), 1, call);
            s.giftsSent.add(sent);
            RoomRankRoutes.charmChanged(s, sent);
            SquareRoutes.giftSent(sent);
            return sent;
        });
        s.route("/v2/gift/sendWholeWheat", call -> {
            StandInServer.Account sender = s.caller(call);
            String[] uids = call.param("targetUids").split(",");
            JSONObject gift = find(gifts, call.longParam("giftId"));
            int count = (int) call.longParam("giftNum");
            pay(sender, gift.getLongValue("goldPrice") * count * uids.length);
            JSONObject sent = null;
            for (String uid : uids) {
                StandInServer.Account target = s.accounts.get(Long.parseLong(uid));
                if (target == null) {
                    throw new StandInServer.Failure(404, "no such user");
                }
                sent = send(sender, target, gift, count, 0, call);
                s.giftsSent.add(sent);
                SquareRoutes.giftSent(sent);
            }
            RoomRankRoutes.charmChanged(s, sent);
            sent.put("targetUids", uids);
            return sent;
        });
        // a magic gift's play, chosen by its sender within the countdown the send answered (magicId one of MAGICS'),
        // told to the room (custom first 38, second 2); or called off
        s.route("/magic/giveAway", call -> {
            StandInServer.Account sender = s.caller(call);
            JSONObject magic = magic(call.longParam("magicId"));
            List<String> targets = Arrays.asList(call.param("targetUids").split(","));
            for (JSONObject sent : pendingMagics(s, sender, call.longParam("roomId"))) {
                if (sent.getLongValue("giftId") == call.longParam("giftId") && targets.contains(sent.getString("targetUid"))) {
                    sent.put("magicId", magic.get("id"));
                    tellRoom(s, sent, magic);
                }
            }
            return null;
        });
        s.route("/magic/cancel", call -> {
            for (JSONObject sent : pendingMagics(s, s.caller(call), call.longParam("roomId"))) {
                sent.put("magicId", 0);
            }
            return null;
        });

        // gift boxes (the gift dialog's box tab lists them as its limited gifts): opening one for a receiver pays the
        // box's price and gives one of the box's gifts, drawn at random, as a gift sent (the receiver's diamonds)
        JSONArray boxes = new JSONArray();
        boxes.add(box(gift(s, 101, 2, "Lucky box", 100), 1, 2));
        boxes.add(box(gift(s, 102, 2, "Golden box", 1000), 2));
        Random random = new Random();
        s.route("/gift/limitedGifts", call -> {
            s.caller(call);
            return boxes;
        });
        s.route("/user/giftPurse/doGiftBox", call -> {
            StandInServer.Account sender = s.caller(call);
            JSONObject box = find(boxes, call.longParam("boxId"));
            pay(sender, box.getLongValue("goldPrice"));
            JSONArray inside = box.getJSONArray("gifts");
            JSONObject gift = find(gifts, inside.getLongValue(random.nextInt(inside.size())));
            JSONObject sent = send(sender, target(s, call), gift, 1, 0, call);
            sent.put("giftPic", gift.get("giftUrl"));
            sent.put("giftBoxName", box.get("giftName"));
            sent.put("giftBoxPrice", box.get("goldPrice"));
            sent.put("giftBoxVggUrl", box.get("vggUrl"));
            s.giftsSent.add(sent);
            RoomRankRoutes.charmChanged(s, sent);
            SquareRoutes.giftSent(sent);
            return sent;
        });
        // the gifts' and boxes' effects (vggUrl): a blank SVGA movie (a zip with its movie.spec)
        s.serve("/effects/", exchange -> {
            ByteArrayOutputStream svga = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(svga)) {
                zip.putNextEntry(new ZipEntry("movie.spec"));
                zip.write("{\"movie\":{\"viewBox\":{\"width\":750,\"height\":750},\"fps\":20,\"frames\":20}}".getBytes(StandardCharsets.UTF_8));
            }
            exchange.sendResponseHeaders(200, svga.size());
            try (OutputStream out = exchange.getResponseBody()) {
                svga.writeTo(out);
            }
        });
    }

    /** The magic gifts' plays: random, interact and punish, as the magic dialog numbers them. */
    private static final JSONArray MAGICS = new JSONArray();

    static {
        String[] names = {"Random", "Interact", "Punish"};
        for (int i = 0; i < names.length; i++) {
            JSONObject magic = new JSONObject();
            magic.put("id", i + 1);
            magic.put("name", names[i]);
            magic.put("namespaces", names[i].toLowerCase());
            magic.put("state", 1);
            magic.put("url", "magic/" + (i + 1) + ".svga");
            MAGICS.add(magic);
        }
    }

    private static JSONObject magic(long id) {
        for (Object o : MAGICS) {
            if (((JSONObject) o).getLongValue("id") == id) {
                return (JSONObject) o;
            }
        }
        throw new StandInServer.Failure(400, "no such magic");
    }

    /** The magic gifts the sender sent in the room whose play is still to choose (none after their countdown). */
    private static List<JSONObject> pendingMagics(StandInServer s, StandInServer.Account sender, long roomId) {
        List<JSONObject> pending = new ArrayList<>();
        for (JSONObject sent : s.giftsSent) {
            if (sent.getLongValue("uid") == sender.uid && sent.getLongValue("roomId") == roomId
                    && sent.containsKey("countdown") && !sent.containsKey("magicId")
                    && System.currentTimeMillis() <= sent.getLongValue("giftSendTime") + sent.getLongValue("countdown") * 1000) {
                pending.add(sent);
            }
        }
        if (pending.isEmpty()) {
            throw new StandInServer.Failure(8000, "no magic gift to play");
        }
        return pending;
    }

    /** Tells the room (when someone is in it on the room socket) of the play chosen for a magic gift. */
    private static void tellRoom(StandInServer s, JSONObject sent, JSONObject magic) {
        JSONObject info = new JSONObject();
        info.put("giftId", sent.get("giftId"));
        info.put("giftName", sent.get("giftName"));
        info.put("picUrl", sent.get("picUrl"));
        info.put("nick", sent.get("nick"));
        info.put("targetNick", sent.get("targetNick"));
        info.put("magicName", magic.get("name"));
        info.put("magicUrl", magic.get("url"));
        info.put("message", sent.get("nick") + " -> " + sent.get("targetNick"));
        JSONObject custom = new JSONObject();
        custom.put("first", 38);
        custom.put("second", 2);
        custom.put("data", info);
        for (Map.Entry<Long, JSONObject> room : s.rooms.entrySet()) {
            if (RoomRoutes.open != null && room.getValue().getLongValue("roomId") == sent.getLongValue("roomId")) {
                JSONObject message = new JSONObject();
                message.put("member", RoomRoutes.member(s.accounts.get(sent.getLongValue("uid"))));
                message.put("custom", custom.toJSONString());
                RoomRoutes.open.pushRoom(room.getKey(), "sendMessageReport", message);
            }
        }
    }

    private static JSONObject gift(StandInServer s, int id, int type, String name, int goldPrice) {
        JSONObject gift = new JSONObject();
        gift.put("giftId", id);
        gift.put("giftType", type);
        gift.put("giftName", name);
        gift.put("goldPrice", goldPrice);
        gift.put("giftUrl", "gift/" + id + ".png");
        gift.put("vggUrl", s.url() + "/effects/gift" + id + ".svga");
        gift.put("hasEffect", true);
        return gift;
    }

    /** A gift box: the ids of the gifts it may give. */
    private static JSONObject box(JSONObject box, Integer... gifts) {
        box.put("gifts", Arrays.asList(gifts));
        return box;
    }

    private static JSONObject find(JSONArray gifts, long giftId) {
        for (Object o : gifts) {
            if (((JSONObject) o).getLongValue("giftId") == giftId) {
                return (JSONObject) o;
            }
        }
        throw new StandInServer.Failure(8000, "no such gift");
    }

    /** One gift sent to one receiver, paid for that receiver (receivers 0: paid already for all). */
    private static JSONObject send(StandInServer.Account sender, StandInServer.Account target, JSONObject gift,
                                   int count, int receivers, StandInServer.Call call) {
        if (count <= 0) {
            throw new StandInServer.Failure(400, "bad gift count");
        }
        pay(sender, gift.getLongValue("goldPrice") * count * receivers);
        double diamonds = gift.getLongValue("goldPrice") * count * DIAMONDS_PER_GOLD;
        target.wallet.put("diamondNum", target.wallet.getDoubleValue("diamondNum") + diamonds);
        JSONObject sent = new JSONObject();
        sent.put("uid", sender.uid);
        sent.put("nick", sender.user.getString("nick"));
        sent.put("avatar", sender.user.getString("avatar"));
        sent.put("targetUid", target.uid);
        sent.put("targetNick", target.user.getString("nick"));
        sent.put("targetAvatar", target.user.getString("avatar"));
        sent.put("giftId", gift.get("giftId"));
        sent.put("giftName", gift.get("giftName"));
        sent.put("giftType", gift.get("giftType"));
        sent.put("goldPrice", gift.get("goldPrice"));
        sent.put("picUrl", gift.get("giftUrl"));
        sent.put("giftUrl", gift.get("giftUrl"));
        sent.put("giftVggUrl", gift.get("vggUrl"));
        sent.put("giftNum", count);
        sent.put("diamondNum", diamonds);
        sent.put("roomId", call.longParam("roomId"));
        sent.put("giftSendTime", System.currentTimeMillis());
        sent.put("userWalletGold", sender.wallet.getLongValue("goldNum"));
        if (gift.getIntValue("giftType") == 10) {
            sent.put("magicGiftGameConfigs", MAGICS);
            sent.put("countdown", MAGIC_COUNTDOWN);
        }
        return sent;
    }

    private static StandInServer.Account target(StandInServer s, StandInServer.Call call) {
        StandInServer.Account target = s.accounts.get(call.longParam("targetUid"));
        if (target == null) {
            throw new StandInServer.Failure(404, "no such user");
        }
        return target;
    }

    /** Takes the price from the payer's gold; refused when the gold is short. */
    static void pay(StandInServer.Account payer, long price) {
        long gold = payer.wallet.getLongValue("goldNum");
        if (gold < price) {
            throw new StandInServer.Failure(2103, "Not enough gold coins");
        }
        payer.wallet.put("goldNum", gold - price);
    }

    private static JSONArray items(StandInServer.Account a, Kind kind) {
        JSONArray items = a.items.getJSONArray(kind.name);
        if (items == null) {
            items = new JSONArray();
            a.items.put(kind.name, items);
        }
        return items;
    }

    private static JSONObject item(StandInServer.Account a, Kind kind, long id) {
        for (Object o : items(a, kind)) {
            if (((JSONObject) o).getLongValue(kind.id) == id) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static int daysRemaining(JSONObject item) {
        long left = item.getLongValue("expireTime") - System.currentTimeMillis();
        return left <= 0 ? 0 : (int) ((left + DAY - 1) / DAY);
    }

    private static String buy(StandInServer.Account payer, StandInServer.Account owner, Kind kind, long id) {
        JSONObject offer = kind.find(id);
        pay(payer, offer.getLongValue("goldPrice"));
        JSONObject item = item(owner, kind, id);
        if (item == null) {
            item = (JSONObject) offer.clone();
            items(owner, kind).add(item);
        }
        long from = Math.max(System.currentTimeMillis(), item.getLongValue("expireTime"));
        item.put("expireTime", from + offer.getIntValue("effectiveTime") * DAY);
        return owner.uid + ":" + id;
    }

    private static JSONArray shopList(StandInServer.Account a, Kind kind) {
        JSONArray list = new JSONArray();
        for (Object o : kind.catalogue) {
            JSONObject offer = (JSONObject) ((JSONObject) o).clone();
            JSONObject item = item(a, kind, offer.getLongValue(kind.id));
            offer.put("isPurse", item != null && daysRemaining(item) > 0 ? 1 : 0);
            offer.put("daysRemaining", item == null ? 0 : daysRemaining(item));
            list.add(offer);
        }
        return list;
    }

    private static JSONArray owned(StandInServer.Account a, Kind kind) {
        JSONArray list = new JSONArray();
        for (Object o : items(a, kind)) {
            JSONObject item = (JSONObject) ((JSONObject) o).clone();
            item.put("daysRemaining", daysRemaining(item));
            item.put("isPurse", item.getBooleanValue("using") && daysRemaining(item) > 0 ? 2 : 1);
            item.remove("using");
            list.add(item);
        }
        return list;
    }

    private static Object use(StandInServer.Account a, Kind kind, long id) {
        JSONObject worn = id == -1 ? null : item(a, kind, id);
        if (id != -1 && (worn == null || daysRemaining(worn) == 0)) {
            throw new StandInServer.Failure(404, "no such " + kind.name + " in the knapsack");
        }
        for (Object o : items(a, kind)) {
            ((JSONObject) o).put("using", o == worn);
        }
        if (kind.name.equals("headwear")) {
            a.user.put("headwearUrl", worn == null ? null : worn.getString("picUrl"));
        }
        return null;
    }
}
