// Stand-in server's call box (playPolymeric) in the rooms: cheering the room's owner with a support item paid in gold
// gives the cheerer energy; opening boxes takes energy, draws gifts at random from the box's pool into the account's
// gift bag (Account.items "gift") and leaves a wishing stone a box, exchanged back for energy; the cheer, box and lucky
// records, the cheerers' rank and the rooms' support rank.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

final class CallBoxRoutes {

    /** A gift drawn from a box worth at least this much gold is a lucky one (the lucky record). */
    private static final int LUCKY_GOLD = 520;

    private CallBoxRoutes() {
    }

    /** One account's call box: its energy, wishing stones, the gold it cheered with and its records by type. */
    private static final class Player {
        int energy;
        int wishStones;
        long cheered;
        /** 1 the cheers, 2 the gifts of the boxes, 3 the lucky gifts. */
        final Map<Integer, JSONArray> records = new ConcurrentHashMap<>();
    }

    static void install(StandInServer s) {
        Map<Long, Player> players = new ConcurrentHashMap<>();
        // the support value each room's owner was cheered with, by room id
        Map<Long, Long> roomSupport = new ConcurrentHashMap<>();
        Random random = new Random();
        // the support items (small, middle, big): id, name, gold price, the energy it gives
        JSONArray supports = new JSONArray();
        supports.add(support(1, "Glow stick", 10, 1));
        supports.add(support(2, "Banner", 100, 10));
        supports.add(support(3, "Fireworks", 200, 20));
        // the box's pool, the most precious first
        JSONArray pool = new JSONArray();
        pool.add(prize(11, "Castle", 1880));
        pool.add(prize(12, "Car", 520));
        pool.add(prize(13, "Ring", 50));
        pool.add(prize(14, "Kiss", 10));
        pool.add(prize(15, "Rose", 1));

        s.route("/live-play/playPolymeric/getItems", call -> {
            StandInServer.Account a = s.caller(call);
            JSONObject polymeric = new JSONObject();
            polymeric.put("number", player(players, a).energy);
            polymeric.put("goldCost", a.wallet.getIntValue("goldNum"));
            polymeric.put("prizeItems", supports);
            return polymeric;
        });
        s.route("/live-play/playPolymeric/supportHim", call -> {
            StandInServer.Account a = s.caller(call);
            Player p = player(players, a);
            JSONObject item = find(supports, "itemId", call.longParam("itemId"));
            synchronized (a) {
                GiftRoutes.pay(a, item.getIntValue("total"));
                p.energy += item.getIntValue("energy");
                p.cheered += item.getIntValue("total");
            }
            roomSupport.merge(call.longParam("roomId"), item.getLongValue("total"), Long::sum);
            JSONObject record = record(item.getString("itemName"), item.getString("itemUrl"), item.getIntValue("total"), 1);
            record.put("nick", a.user.getString("nick"));
            add(p, 1, record);
            return p.energy;
        });
        s.route("/live-play/playPolymeric/executeOpen", call -> {
            StandInServer.Account a = s.caller(call);
            Player p = player(players, a);
            int num = (int) call.longParam("num");
            JSONObject prize = new JSONObject();
            synchronized (a) {
                if (num <= 0 || p.energy < num) {
                    throw new StandInServer.Failure(6101, "Not enough energy: " + num + " needed, " + p.energy + " left");
                }
                p.energy -= num;
                p.wishStones += num;
                JSONArray items = new JSONArray();
                for (int i = 0; i < num; i++) {
                    JSONObject gift = pool.getJSONObject(random.nextInt(pool.size()));
                    JSONObject item = record(gift.getString("itemName"), gift.getString("itemUrl"), gift.getIntValue("goldCost"), 1);
                    item.put("itemId", gift.getIntValue("itemId"));
                    items.add(item);
                    intoGiftBag(a, item);
                    add(p, item.getIntValue("goldPrice") >= LUCKY_GOLD ? 3 : 2, item);
                }
                prize.put("number", p.energy);
                prize.put("items", items);
            }
            return prize;
        });
        s.route("/live-play/playPolymeric/getExchangeValue", call -> player(players, s.caller(call)).wishStones);
        s.route("/live-play/playPolymeric/exchange", call -> {
            StandInServer.Account a = s.caller(call);
            Player p = player(players, a);
            synchronized (a) {
                if (p.wishStones <= 0) {
                    throw new StandInServer.Failure(6102, "No wishing stones to exchange");
                }
                p.energy += p.wishStones;
                p.wishStones = 0;
            }
            return p.energy;
        });
        s.route("/live-play/playPolymeric/getRecord", call -> {
            Player p = player(players, s.caller(call));
            JSONArray records = p.records.getOrDefault((int) call.longParam("type"), new JSONArray());
            return PrizeRoutes.page(records, (int) call.longParam("pageNum"), (int) call.longParam("pageSize"));
        });
        s.route("/live-play/playPolymeric/getPrizeItem", call -> {
            s.caller(call);
            return pool;
        });
        s.route("/live-play/playPolymeric/getRank", call -> rank(s, players, s.caller(call)));
        s.route("/live-play/playPolymeric/getDevoteRank", call -> {
            s.caller(call);
            List<Map.Entry<Long, Long>> ranked = new ArrayList<>(roomSupport.entrySet());
            ranked.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
            JSONArray list = new JSONArray();
            for (Map.Entry<Long, Long> e : ranked) {
                JSONObject room = roomById(s, e.getKey());
                JSONObject devote = new JSONObject();
                devote.put("roomId", e.getKey());
                devote.put("title", room == null ? "" : room.getString("title"));
                devote.put("avatar", room == null ? "" : room.getString("avatar"));
                devote.put("supportValue", e.getValue());
                devote.put("rank", list.size() + 1);
                devote.put("rankType", 1);
                devote.put("distance", list.isEmpty() ? 0 : ranked.get(list.size() - 1).getValue() - e.getValue());
                list.add(devote);
            }
            return list;
        });
    }

    /** The cheerers ranked by the gold they cheered with (tol), the caller's own place (rank 0: not ranked). */
    private static JSONObject rank(StandInServer s, Map<Long, Player> players, StandInServer.Account me) {
        List<Map.Entry<Long, Player>> ranked = new ArrayList<>();
        for (Map.Entry<Long, Player> e : players.entrySet()) {
            if (e.getValue().cheered > 0) {
                ranked.add(e);
            }
        }
        ranked.sort((x, y) -> Long.compare(y.getValue().cheered, x.getValue().cheered));
        JSONArray list = new JSONArray();
        JSONObject meRank = ranker(me, 0, 0, 0);
        for (Map.Entry<Long, Player> e : ranked) {
            long before = list.isEmpty() ? e.getValue().cheered : ranked.get(list.size() - 1).getValue().cheered;
            JSONObject entry = ranker(s.accounts.get(e.getKey()), list.size() + 1, e.getValue().cheered,
                    before - e.getValue().cheered);
            list.add(entry);
            if (e.getKey() == me.uid) {
                meRank = (JSONObject) entry.clone();
            }
        }
        JSONObject rank = new JSONObject();
        rank.put("meRank", meRank);
        rank.put("rankList", list);
        return rank;
    }

    /** A ranked user as the ranks' beans (Rank, MeRank, WishRank) read it. */
    static JSONObject ranker(StandInServer.Account a, int place, long tol, long distance) {
        JSONObject r = new JSONObject();
        r.put("uid", a.uid);
        r.put("erbanNo", a.uid);
        r.put("nick", a.user.getString("nick"));
        r.put("avatar", a.user.getString("avatar"));
        r.put("gender", a.user.getIntValue("gender"));
        r.put("experLevel", a.user.getIntValue("experLevel"));
        r.put("charmLevel", a.user.getIntValue("charmLevel"));
        r.put("rank", place);
        r.put("tol", tol);
        r.put("distance", distance);
        return r;
    }

    private static JSONObject roomById(StandInServer s, long roomId) {
        for (JSONObject room : s.rooms.values()) {
            if (room.getLongValue("roomId") == roomId) {
                return room;
            }
        }
        return null;
    }

    /** Adds a gift to the account's gift bag (Account.items "gift"), counting the ones it has. */
    static void intoGiftBag(StandInServer.Account a, JSONObject gift) {
        JSONArray bag = a.items.getJSONArray("gift");
        if (bag == null) {
            bag = new JSONArray();
            a.items.put("gift", bag);
        }
        for (Object o : bag) {
            JSONObject have = (JSONObject) o;
            if (have.getIntValue("itemId") == gift.getIntValue("itemId")) {
                have.put("num", have.getIntValue("num") + gift.getIntValue("num"));
                return;
            }
        }
        JSONObject have = new JSONObject();
        have.put("itemId", gift.getIntValue("itemId"));
        have.put("itemName", gift.getString("itemName"));
        have.put("picUrl", gift.getString("picUrl"));
        have.put("goldPrice", gift.getIntValue("goldPrice"));
        have.put("num", gift.getIntValue("num"));
        bag.add(have);
    }

    private static void add(Player p, int type, JSONObject record) {
        p.records.computeIfAbsent(type, t -> new JSONArray()).add(0, record);
    }

    /** A record as PrizeCallRecord (and the box's PrizeCall item) reads it. */
    private static JSONObject record(String name, String picUrl, int goldPrice, int num) {
        JSONObject record = new JSONObject();
        record.put("createTime", System.currentTimeMillis());
        record.put("itemName", name);
        record.put("itemType", 1);
        record.put("picUrl", picUrl);
        record.put("goldPrice", goldPrice);
        record.put("num", num);
        return record;
    }

    private static Player player(Map<Long, Player> players, StandInServer.Account a) {
        return players.computeIfAbsent(a.uid, uid -> new Player());
    }

    private static JSONObject find(JSONArray list, String key, long id) {
        for (Object o : list) {
            if (((JSONObject) o).getLongValue(key) == id) {
                return (JSONObject) o;
            }
        }
        throw new StandInServer.Failure(404, "no such item");
    }

    private static JSONObject support(int id, String name, int gold, int energy) {
        JSONObject item = new JSONObject();
        item.put("id", id);
        item.put("itemId", id);
        item.put("itemName", name);
        item.put("itemType", 1);
        item.put("total", gold);
        item.put("energy", energy);
        item.put("priceUrl", "call/price" + id + ".png");
        item.put("itemUrl", "call/support" + id + ".png");
        return item;
    }

    /** A gift of the box's pool as GetPrizeItem reads it. */
    private static JSONObject prize(int id, String name, int gold) {
        JSONObject item = new JSONObject();
        item.put("itemId", id);
        item.put("itemName", name);
        item.put("itemType", 1);
        item.put("goldCost", gold);
        item.put("itemUrl", "call/gift" + id + ".png");
        return item;
    }
}
