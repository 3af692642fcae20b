// Stand-in server's wallet API: balances (the account's wallet), charge orders, exchange, bills, withdraw and the
// pay password, each answered from the account's state; bills are the records written when a balance changes.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class WalletRoutes {

    /** Gold given for one diamond. */
    static final double GOLD_PER_DIAMOND = 1;

    /** The products on sale: id, name, price in dollars, gold given. */
    private static final Object[][] PRODUCTS = {{"gold_60", "60 gold", 1, 60}, {"gold_300", "300 gold", 5, 300},
            {"gold_1200", "1200 gold", 20, 1200}};

    /** The first-charge offer's tiers: type, name, gold charged to reach it, and the gifts it gives. */
    private static final Object[][] FIRST_CHARGE = {{1, "First charge", 60, "Rose", 3}, {2, "Charge 300", 300, "Sports car", 1}};

    private WalletRoutes() {
    }

    static void install(StandInServer s) {
        Map<Long, List<JSONObject>> bills = new ConcurrentHashMap<>();
        s.route("/purse/query", call -> s.caller(call).wallet);
        s.route("/change/gold", call -> {
            StandInServer.Account a = s.caller(call);
            double diamonds = Double.parseDouble(call.param("diamondNum"));
            if (diamonds <= 0 || diamonds > a.wallet.getDoubleValue("diamondNum")) {
                throw new StandInServer.Failure(2103, "diamonds not enough");
            }
            change(a, bills, "exchange", diamonds * GOLD_PER_DIAMOND, -diamonds, 0, null);
            return a.wallet;
        });
        // charge: the store (Google Play) can't be had; an order is paid only when the server's paidPurchases
        // holds its purchase token, which only a test's own call adds
        Map<String, JSONObject> orders = new ConcurrentHashMap<>();
        Map<Long, JSONArray> received = new ConcurrentHashMap<>();
        s.route("/higo-center/chargeprod/list", call -> {
            JSONArray list = new JSONArray();
            for (Object[] p : PRODUCTS) {
                JSONObject product = new JSONObject();
                product.put("chargeProdId", p[0]);
                product.put("prodName", p[1]);
                product.put("money", p[2]);
                list.add(product);
            }
            return list;
        });
        s.route("/googleOrder/place", call -> {
            StandInServer.Account a = s.caller(call);
            product(call.param("chargeProdId"));
            JSONObject order = new JSONObject();
            order.put("recordId", String.valueOf(orders.size() + 1));
            order.put("uid", a.uid);
            order.put("chargeProdId", call.param("chargeProdId"));
            order.put("paid", false);
            orders.put(order.getString("recordId"), order);
            return order;
        });
        s.route("/googleVerify/setiap", call -> {
            StandInServer.Account a = s.caller(call);
            JSONObject order = orders.get(call.param("chargeRecordId"));
            if (order == null || order.getLongValue("uid") != a.uid) {
                throw new StandInServer.Failure(404, "no such order");
            }
            synchronized (order) {
                if (!s.paidPurchases.contains(call.param("purchaseToken")) || order.getBooleanValue("paid")) {
                    throw new StandInServer.Failure(2201, "purchase not paid");
                }
                order.put("paid", true);
            }
            Object[] p = product(order.getString("chargeProdId"));
            change(a, bills, "charge", ((Integer) p[3]).doubleValue(), 0, (Integer) p[2], "google");
            return null;
        });
        s.route("/public/charge/isShowCharge", call -> {
            JSONObject show = new JSONObject();
            show.put("type", firstCharge(s.caller(call), bills, received).stream()
                    .anyMatch(tier -> ((JSONObject) tier).getIntValue("status") != 2) ? 1 : 0);
            return show;
        });
        s.route("/public/charge/chargeTaskList", call -> firstCharge(s.caller(call), bills, received));
        s.route("/public/charge/firstChargeGifts", call -> {
            StandInServer.Account a = s.caller(call);
            for (Object tier : firstCharge(a, bills, received)) {
                JSONObject t = (JSONObject) tier;
                if (t.getString("type").equals(call.param("type")) && t.getIntValue("status") == 1) {
                    received.get(a.uid).add(t.getIntValue("type"));
                    return null;
                }
            }
            throw new StandInServer.Failure(2202, "nothing to receive");
        });
    }

    private static Object[] product(String id) {
        for (Object[] p : PRODUCTS) {
            if (p[0].equals(id)) {
                return p;
            }
        }
        throw new StandInServer.Failure(404, "no such product");
    }

    /** The first-charge tiers with their status for the account: 0 not charged enough, 1 to receive, 2 received. */
    private static JSONArray firstCharge(StandInServer.Account a, Map<Long, List<JSONObject>> bills,
                                         Map<Long, JSONArray> received) {
        double charged = 0;
        for (JSONObject bill : bills.getOrDefault(a.uid, new ArrayList<>())) {
            if ("charge".equals(bill.getString("kind"))) {
                charged += bill.getDoubleValue("goldNum");
            }
        }
        received.putIfAbsent(a.uid, new JSONArray());
        JSONArray tiers = new JSONArray();
        for (Object[] f : FIRST_CHARGE) {
            JSONObject tier = new JSONObject();
            tier.put("type", f[0]);
            tier.put("name", f[1]);
            tier.put("coins", f[2]);
            tier.put("status", received.get(a.uid).contains(f[0]) ? 2
                    : charged >= (Integer) f[2] ? 1 : 0);
            JSONObject gift = new JSONObject();
            gift.put("giftName", f[3]);
            gift.put("number", f[4]);
            JSONArray gifts = new JSONArray();
            gifts.add(gift);
            tier.put("giftList", gifts);
            tiers.add(tier);
        }
        return tiers;
    }

    /** Changes the account's balances and writes the bill record of the change. */
    private static synchronized void change(StandInServer.Account a, Map<Long, List<JSONObject>> bills, String kind,
                                            double gold, double diamonds, double money, String channel) {
        a.wallet.put("goldNum", a.wallet.getDoubleValue("goldNum") + gold);
        a.wallet.put("diamondNum", a.wallet.getDoubleValue("diamondNum") + diamonds);
        JSONObject bill = new JSONObject();
        bill.put("kind", kind);
        bill.put("recordTime", System.currentTimeMillis());
        bill.put("goldNum", gold);
        bill.put("diamondNum", diamonds);
        bill.put("money", money);
        bill.put("channel", channel);
        bills.computeIfAbsent(a.uid, uid -> new ArrayList<>()).add(bill);
    }
}
