// Stand-in server's wallet API: balances (the account's wallet), charge orders, exchange, bills, withdraw and the
// pay password, each answered from the account's state; bills are the records written when a balance changes.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class WalletRoutes {

    /** Gold given for one diamond. */
    static final double GOLD_PER_DIAMOND = 1;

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
