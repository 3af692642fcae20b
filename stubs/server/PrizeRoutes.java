// Stand-in server's room games (prizes): the lottery turntable (tickets bought with gold, draws paid with tickets giving
// an award and fragments, tools exchanged for fragments, the draw record) and the wish (gems bought with gold, wishes
// paid with gems giving a gift and lucky value; the gem shop sells a headwear with its gems; the rank of the gems wished
// today and yesterday). Gold is the account's wallet (goldNum);
// tickets, fragments and records are kept here per account.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class PrizeRoutes {

    /** The gold one lottery ticket costs (the ticket dialog counts 20 a ticket). */
    private static final int TICKET_GOLD = 20;
    private static final long DAY = 24L * 3600 * 1000;

    private PrizeRoutes() {
    }

    /** One account's games: its tickets, fragments, draws so far and its lottery record. */
    private static final class Player {
        int tickets;
        int fragments;
        int draws;
        int gems;
        int luckyValue;
        int wishes;
        /** The wish records by type: 1 the gifts wished, 2 the gems bought. */
        final Map<Integer, JSONArray> wishRecords = new ConcurrentHashMap<>();
        final JSONArray lotteryRecord = new JSONArray();
    }

    static void install(StandInServer s) {
        Map<Long, Player> players = new ConcurrentHashMap<>();
        // the turntable's 8 awards, per type (1 normal, 2 luxury): name, worth in gold
        Map<Integer, JSONArray> awards = new ConcurrentHashMap<>();
        awards.put(1, items("Rose", 1, "Candy", 2, "Star", 5, "Heart", 10, "Kiss", 20, "Ring", 50, "Car", 100, "Castle", 500));
        awards.put(2, items("Crown", 100, "Yacht", 200, "Rocket", 300, "Island", 500, "Plane", 800, "Palace", 1000,
                "Galaxy", 2000, "Universe", 5000));
        // the tools fragments are exchanged for
        JSONArray products = new JSONArray();
        products.add(product(1, "Crown headwear", 1, 7, 1));
        products.add(product(2, "Rocket car", 3, 7, 2));

        s.route("/live-play/playGacha/getAwardsItems", call -> {
            StandInServer.Account a = s.caller(call);
            JSONObject award = balances(a, player(players, a));
            award.put("itemVOList", awards.get((int) call.longParam("type")));
            return award;
        });
        s.route("/live-play/playGacha/buyVolume", call -> {
            StandInServer.Account a = s.caller(call);
            Player p = player(players, a);
            int num = (int) call.longParam("num");
            synchronized (a) {
                pay(a, num * TICKET_GOLD);
                p.tickets += num;
            }
            return balances(a, p);
        });
        s.route("/live-play/playGacha/executeOpen", call -> {
            StandInServer.Account a = s.caller(call);
            Player p = player(players, a);
            int num = (int) call.longParam("num");
            int openType = (int) call.longParam("openType");
            JSONArray pool = awards.get(openType);
            if (pool == null || num <= 0) {
                throw new StandInServer.Failure(400, "no such draw");
            }
            // a luxury draw takes 10 tickets
            int cost = num * (openType == 2 ? 10 : 1);
            JSONObject prize;
            synchronized (a) {
                if (p.tickets < cost) {
                    throw new StandInServer.Failure(6001, "Not enough tickets: " + cost + " needed, " + p.tickets + " left");
                }
                p.tickets -= cost;
                p.fragments += cost;
                JSONArray won = new JSONArray();
                for (int i = 0; i < num; i++) {
                    JSONObject item = pool.getJSONObject(p.draws++ % pool.size());
                    JSONObject got = new JSONObject();
                    got.put("itemName", item.getString("itemName"));
                    got.put("itemUrl", item.getString("itemUrl"));
                    got.put("itemType", item.getIntValue("itemType"));
                    got.put("itemGold", item.getIntValue("number"));
                    got.put("itemNum", 1);
                    won.add(got);
                    JSONObject record = new JSONObject();
                    record.put("createTime", System.currentTimeMillis());
                    record.put("itemName", got.getString("itemName"));
                    record.put("itemUrl", got.getString("itemUrl"));
                    record.put("itemType", got.getIntValue("itemType"));
                    record.put("quantity", 1);
                    p.lotteryRecord.add(0, record);
                }
                prize = new JSONObject();
                prize.put("turntableCount", p.tickets);
                prize.put("fragmentsCount", p.fragments);
                prize.put("outPutFragments", cost);
                prize.put("goldNum", a.wallet.getIntValue("goldNum"));
                prize.put("uid", a.uid);
                prize.put("erBanNo", a.uid);
                prize.put("nick", a.user.getString("nick"));
                prize.put("itemRetVOS", won);
            }
            return prize;
        });
        s.route("/live-play/playGacha/record", call -> {
            Player p = player(players, s.caller(call));
            return page(p.lotteryRecord, (int) call.longParam("pageNum"), (int) call.longParam("pageSize"));
        });
        s.route("/live-play/playGacha/getProducts", call -> {
            StandInServer.Account a = s.caller(call);
            JSONObject tool = new JSONObject();
            tool.put("nick", a.user.getString("nick"));
            tool.put("avatar", a.user.getString("avatar"));
            tool.put("erBanNo", a.uid);
            tool.put("fragmentCount", player(players, a).fragments);
            tool.put("productsVOList", products);
            return tool;
        });
        s.route("/live-play/playGacha/exchange", call -> {
            StandInServer.Account a = s.caller(call);
            Player p = player(players, a);
            JSONObject product = null;
            for (Object o : products) {
                if (((JSONObject) o).getLongValue("itemId") == call.longParam("itemId")) {
                    product = (JSONObject) o;
                }
            }
            if (product == null) {
                throw new StandInServer.Failure(404, "no such tool");
            }
            synchronized (a) {
                if (p.fragments < product.getIntValue("itemFragment")) {
                    throw new StandInServer.Failure(6002, "Not enough fragments");
                }
                p.fragments -= product.getIntValue("itemFragment");
            }
            return null;
        });
        installWish(s, players);
    }

    /**
     * The wish: its info, the gem shop (a headwear sold with its gems), a wish (type 1, 2, 3: 1, 10, 20 gems) giving
     * gifts of the pool, the rank of the gems wished by day.
     */
    private static void installWish(StandInServer s, Map<Long, Player> players) {
        JSONArray gifts = items("Bell", 10, "Star", 20, "Moon", 50, "Sun", 100);
        JSONObject headwear = new JSONObject();
        headwear.put("itemId", 1);
        headwear.put("itemName", "Wish crown");
        headwear.put("picUrl", "prize/wish_crown.png");
        headwear.put("days", 7);
        headwear.put("goldCost", 100);
        headwear.put("itemQuantity", 1);
        headwear.put("maxNum", 99);
        headwear.put("propsName", "Gem");
        headwear.put("propsIcon", "prize/gem.png");
        headwear.put("propsQuantity", 5);
        // the gems each account wished, by day (days since the epoch)
        Map<Long, Map<Long, Integer>> wishedByDay = new ConcurrentHashMap<>();
        s.route("/ring/bell/getRingBellHeaddressItem", call -> {
            s.caller(call);
            return headwear;
        });
        s.route("/ring/bell/getRank", call -> {
            s.caller(call);
            long day = System.currentTimeMillis() / DAY - (call.longParam("type") == 2 ? 1 : 0);
            List<Map.Entry<Long, Integer>> ranked = new ArrayList<>(wishedByDay.getOrDefault(day, new HashMap<>()).entrySet());
            ranked.sort((x, y) -> y.getValue() - x.getValue());
            JSONArray list = new JSONArray();
            for (Map.Entry<Long, Integer> e : ranked) {
                list.add(CallBoxRoutes.ranker(s.accounts.get(e.getKey()), list.size() + 1, e.getValue(), 0));
            }
            return list;
        });
        s.route("/ring/bell/getRingBellInfo", call -> {
            StandInServer.Account a = s.caller(call);
            Player p = player(players, a);
            JSONObject info = new JSONObject();
            info.put("uid", a.uid);
            info.put("number", p.gems);
            info.put("luckyValue", p.luckyValue);
            info.put("content", "Make a wish with gems");
            return info;
        });
        s.route("/ring/bell/buyParticipate", call -> {
            StandInServer.Account a = s.caller(call);
            Player p = player(players, a);
            // each headwear bought comes with its gems
            int number = (int) call.longParam("number");
            if (number <= 0 || number > headwear.getIntValue("maxNum")) {
                throw new StandInServer.Failure(400, "bad number");
            }
            int gems = number * headwear.getIntValue("propsQuantity");
            synchronized (a) {
                pay(a, number * headwear.getIntValue("goldCost"));
                p.gems += gems;
                p.wishRecords.computeIfAbsent(2, t -> new JSONArray()).add(0, wishRecord("Gem", "prize/gem.png", gems));
                wear(a, headwear, number);
            }
            return p.gems;
        });
        s.route("/ring/bell/doExecution", call -> {
            StandInServer.Account a = s.caller(call);
            Player p = player(players, a);
            int type = (int) call.longParam("type");
            int cost = type == 3 ? 20 : type == 2 ? 10 : 1;
            JSONObject prize = new JSONObject();
            synchronized (a) {
                if (p.gems < cost) {
                    throw new StandInServer.Failure(6003, "Not enough gems");
                }
                p.gems -= cost;
                wishedByDay.computeIfAbsent(System.currentTimeMillis() / DAY, d -> new ConcurrentHashMap<>()).merge(a.uid, cost, Integer::sum);
                p.luckyValue = (p.luckyValue + cost) % 10;
                JSONArray won = new JSONArray();
                for (int i = 0; i < cost; i++) {
                    JSONObject gift = gifts.getJSONObject(p.wishes++ % gifts.size());
                    JSONObject item = new JSONObject();
                    item.put("itemId", p.wishes % gifts.size() + 1);
                    item.put("itemName", gift.getString("itemName"));
                    item.put("picUrl", gift.getString("itemUrl"));
                    item.put("goldPrice", gift.getIntValue("number"));
                    item.put("itemType", 1);
                    item.put("num", 1);
                    won.add(item);
                    p.wishRecords.computeIfAbsent(1, t -> new JSONArray()).add(0, wishRecord(item.getString("itemName"),
                            item.getString("picUrl"), 1));
                }
                prize.put("items", won);
                prize.put("attachPrizes", new JSONArray());
                prize.put("number", p.gems);
                prize.put("luckyValue", p.luckyValue);
            }
            return prize;
        });
        s.route("/ring/bell/getRecord", call -> {
            Player p = player(players, s.caller(call));
            JSONArray records = p.wishRecords.getOrDefault((int) call.longParam("type"), new JSONArray());
            return page(records, (int) call.longParam("pageNum"), (int) call.longParam("pageSize"));
        });
        s.route("/ring/bell/getRingBellPrizeItem", call -> {
            JSONObject pool = new JSONObject();
            JSONArray prizeItems = new JSONArray();
            for (Object o : gifts) {
                JSONObject gift = (JSONObject) o;
                JSONObject item = new JSONObject();
                item.put("itemId", prizeItems.size() + 1);
                item.put("itemName", gift.getString("itemName"));
                item.put("itemUrl", gift.getString("itemUrl"));
                item.put("goldCost", gift.getIntValue("number"));
                prizeItems.add(item);
            }
            pool.put("luckyItem", prizeItems.get(prizeItems.size() - 1));
            pool.put("prizeItems", prizeItems);
            return pool;
        });
    }

    /** The headwear bought goes into the account's dress-up (Account.items "headwear"), its days added up. */
    private static void wear(StandInServer.Account a, JSONObject headwear, int number) {
        JSONArray owned = a.items.getJSONArray("headwear");
        if (owned == null) {
            owned = new JSONArray();
            a.items.put("headwear", owned);
        }
        int id = 100 + headwear.getIntValue("itemId");
        JSONObject item = null;
        for (Object o : owned) {
            if (((JSONObject) o).getIntValue("headwearId") == id) {
                item = (JSONObject) o;
            }
        }
        if (item == null) {
            item = new JSONObject();
            item.put("headwearId", id);
            item.put("headwearName", headwear.getString("itemName"));
            item.put("picUrl", headwear.getString("picUrl"));
            owned.add(item);
        }
        long from = Math.max(System.currentTimeMillis(), item.getLongValue("expireTime"));
        item.put("expireTime", from + (long) number * headwear.getIntValue("days") * DAY);
    }

    private static JSONObject wishRecord(String name, String picUrl, int num) {
        JSONObject record = new JSONObject();
        record.put("createTime", System.currentTimeMillis());
        record.put("itemName", name);
        record.put("picUrl", picUrl);
        record.put("num", num);
        return record;
    }

    private static Player player(Map<Long, Player> players, StandInServer.Account a) {
        return players.computeIfAbsent(a.uid, uid -> new Player());
    }

    /** Takes gold from the account's wallet, refusing when it has too little. */
    private static void pay(StandInServer.Account a, int gold) {
        int have = a.wallet.getIntValue("goldNum");
        if (gold > have) {
            throw new StandInServer.Failure(2103, "Not enough gold");
        }
        a.wallet.put("goldNum", have - gold);
    }

    /** The lottery balances as LotteryTicket/LotteryAward read them (goldCost: the gold the account has). */
    private static JSONObject balances(StandInServer.Account a, Player p) {
        JSONObject o = new JSONObject();
        o.put("uid", a.uid);
        o.put("erBanNo", a.uid);
        o.put("turntableCount", p.tickets);
        o.put("fragmentCount", p.fragments);
        o.put("goldCost", a.wallet.getIntValue("goldNum"));
        return o;
    }

    private static JSONArray items(Object... nameWorth) {
        JSONArray list = new JSONArray();
        for (int i = 0; i + 1 < nameWorth.length; i += 2) {
            JSONObject item = new JSONObject();
            item.put("itemName", nameWorth[i]);
            item.put("itemType", 1);
            item.put("itemUrl", "prize/" + nameWorth[i] + ".png");
            item.put("number", nameWorth[i + 1]);
            list.add(item);
        }
        return list;
    }

    private static JSONObject product(int id, String name, int fragments, int days, int type) {
        JSONObject item = new JSONObject();
        item.put("itemId", id);
        item.put("itemName", name);
        item.put("itemFragment", fragments);
        item.put("itemDays", days);
        item.put("itemType", type);
        item.put("itemUrl", "prize/tool" + id + ".png");
        return item;
    }

    static JSONArray page(JSONArray all, int pageNum, int pageSize) {
        JSONArray page = new JSONArray();
        int from = Math.max(pageNum - 1, 0) * pageSize;
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) {
            page.add(all.get(i));
        }
        return page;
    }
}
