// Stand-in server's wallet API: balances (the account's wallet), charge orders, exchange, bills, withdraw and the
// pay password, each answered from the account's state; bills are the records written when a balance changes, and
// the gifts sent and received (StandInServer.giftsSent).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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

    /** The withdrawals on offer: id, name, money paid out, diamonds taken. */
    private static final Object[][] WITHDRAWALS = {{"1", "$10", 10, 1000}, {"2", "$50", 50, 5000}};

    /** The banks a card may be bound of. */
    private static final String[] BANKS = {"Bank of China", "China Construction Bank", "Industrial and Commercial Bank of China"};

    private WalletRoutes() {
    }

    static void install(StandInServer s) {
        Map<Long, List<JSONObject>> bills = new ConcurrentHashMap<>();
        SecureRandom random = new SecureRandom();
        s.route("/purse/query", call -> s.caller(call).wallet);
        s.route("/higoRecord-center/billrecord/get", call -> {
            StandInServer.Account a = s.caller(call);
            List<JSONObject> kept = new ArrayList<>(bills.getOrDefault(a.uid, new ArrayList<>()));
            // the gifts the account sent (giftExpend) and received (giftIncome), as the server's gift records hold them
            for (JSONObject sent : s.giftsSent) {
                if (sent.getLongValue("uid") == a.uid) {
                    kept.add(giftBill(sent, false));
                }
                if (sent.getLongValue("targetUid") == a.uid) {
                    kept.add(giftBill(sent, true));
                }
            }
            List<JSONObject> records = new ArrayList<>();
            for (JSONObject bill : kept) {
                if (bill.getString("kind").equals(call.param("kind")) && new SimpleDateFormat("yyyy-MM-dd")
                        .format(new Date(bill.getLongValue("recordTime"))).equals(call.param("date"))) {
                    records.add(bill);
                }
            }
            return records;
        });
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
        // the pay password and the withdrawal accounts; the real-name identity (user's fullName, licenseNumber) and
        // the phone are the account's
        Map<Long, JSONObject> payDetails = new ConcurrentHashMap<>();
        s.route("/accounts/getSmsCode", call -> {
            if (call.param("mobile") == null || call.param("mobile").isEmpty()) {
                throw new StandInServer.Failure(1001, "no phone number");
            }
            s.smsCodes.put(call.param("mobile"), String.format("%06d", random.nextInt(1000000)));
            return null;
        });
        s.route("/withDraw/getSms", call -> {
            StandInServer.Account a = s.caller(call);
            if (a.user.getString("phone") == null) {
                throw new StandInServer.Failure(1001, "no phone bound");
            }
            s.smsCodes.put(a.user.getString("phone"), String.format("%06d", random.nextInt(1000000)));
            return null;
        });
        s.route("/user/validateCode", call -> {
            StandInServer.Account a = s.caller(call);
            checkCode(s, a, call.param("code"));
            payDetail(payDetails, a).put("codeChecked", true);
            return null;
        });
        s.route("/user/pay/detail/writeVerified", call -> {
            StandInServer.Account a = s.caller(call);
            checkIdentity(a, call);
            checkCode(s, a, call.param("smsCode"));
            payDetail(payDetails, a).put("codeChecked", true);
            return null;
        });
        s.route("/user/pay/detail/sitePayPwd", call -> {
            JSONObject detail = payDetail(payDetails, s.caller(call));
            if (!Boolean.TRUE.equals(detail.remove("codeChecked"))) {
                throw new StandInServer.Failure(1003, "verify the phone first");
            }
            detail.put("payPassword", newPassword(call));
            return null;
        });
        s.route("/user/pay/detail/modifyPayPwd", call -> {
            JSONObject detail = payDetail(payDetails, s.caller(call));
            checkPayPassword(detail, call.param("oldPassword"));
            detail.put("payPassword", newPassword(call));
            return null;
        });
        s.route("/users/withdraw/getUsersPayDetail", call -> {
            StandInServer.Account a = s.caller(call);
            JSONObject detail = payDetail(payDetails, a);
            JSONObject cash = new JSONObject();
            for (String key : new String[]{"aliPayAccount", "aliPayName", "bankAccount", "bankCardNumber", "cashType"}) {
                cash.put(key, detail.get(key));
            }
            cash.put("fullName", a.user.getString("fullName"));
            cash.put("licenseNumber", a.user.getString("licenseNumber"));
            cash.put("phone", a.user.getString("phone"));
            cash.put("hasPhone", a.user.getString("phone") != null);
            cash.put("hasVerified", a.user.getString("licenseNumber") != null);
            cash.put("hasPaymentPassword", detail.containsKey("payPassword"));
            return cash;
        });
        s.route("/higo-center/user/pay/detail/bindingAliPay", call -> {
            StandInServer.Account a = s.caller(call);
            checkIdentity(a, call);
            checkCode(s, a, call.param("code"));
            JSONObject detail = payDetail(payDetails, a);
            detail.put("aliPayAccount", call.param("aliPayAccount"));
            detail.put("aliPayName", call.param("aliPayName"));
            detail.put("cashType", 2);
            return null;
        });
        s.route("/higo-center/user/pay/detail/getBankCardInfo", call -> {
            s.caller(call);
            JSONArray list = new JSONArray();
            for (int i = 0; i < BANKS.length; i++) {
                JSONObject bank = new JSONObject();
                bank.put("bankId", i + 1);
                bank.put("bankName", BANKS[i]);
                list.add(bank);
            }
            return list;
        });
        s.route("/higo-center/user/pay/detail/bindingBankCard", call -> {
            StandInServer.Account a = s.caller(call);
            if (!Arrays.asList(BANKS).contains(call.param("bankAccount"))) {
                throw new StandInServer.Failure(1008, "no such bank");
            }
            checkIdentity(a, call);
            checkCode(s, a, call.param("code"));
            JSONObject detail = payDetail(payDetails, a);
            detail.put("bankAccount", call.param("bankAccount"));
            detail.put("bankCardNumber", call.param("bankCardNumber"));
            detail.put("cashType", 3);
            return null;
        });
        s.route("/higo-center/user/pay/detail/getCutOverExtractionMethod", call -> {
            StandInServer.Account a = s.caller(call);
            JSONObject detail = payDetail(payDetails, a);
            JSONObject methods = new JSONObject();
            methods.put("uid", a.uid);
            methods.put("hasAliPay", detail.containsKey("aliPayAccount"));
            methods.put("hasBankCard", detail.containsKey("bankCardNumber"));
            return methods;
        });
        s.route("/withDraw/findList", call -> {
            JSONArray list = new JSONArray();
            for (Object[] w : WITHDRAWALS) {
                JSONObject withdrawal = new JSONObject();
                withdrawal.put("cashProdId", w[0]);
                withdrawal.put("cashProdName", w[1]);
                withdrawal.put("cashNum", w[2]);
                withdrawal.put("diamondNum", w[3]);
                list.add(withdrawal);
            }
            return list;
        });
        s.route("/withDraw/exchange", call -> {
            StandInServer.Account a = s.accounts.get(call.longParam("uid"));
            JSONObject info = new JSONObject();
            info.put("diamondNum", a == null ? 0 : a.wallet.getDoubleValue("diamondNum"));
            return info;
        });
        s.route("/users/withdraw/diamondWithDrawCash", call -> {
            StandInServer.Account a = s.caller(call);
            JSONObject detail = payDetail(payDetails, a);
            checkPayPassword(detail, call.param("password"));
            checkCode(s, a, call.param("smsCode"));
            int receiptType = Integer.parseInt(call.param("receiptType"));
            if (!detail.containsKey(receiptType == 2 ? "aliPayAccount" : "bankCardNumber")) {
                throw new StandInServer.Failure(1005, "no such withdrawal account");
            }
            for (Object[] w : WITHDRAWALS) {
                if (w[0].equals(call.param("pid"))) {
                    if ((Integer) w[3] > a.wallet.getDoubleValue("diamondNum")) {
                        throw new StandInServer.Failure(2103, "diamonds not enough");
                    }
                    change(a, bills, "withdraw", 0, -(Integer) w[3], (Integer) w[2], receiptType == 2 ? "alipay" : "bank");
                    JSONObject cash = new JSONObject();
                    cash.put("diamondNum", a.wallet.getDoubleValue("diamondNum"));
                    return cash;
                }
            }
            throw new StandInServer.Failure(404, "no such withdrawal");
        });
    }

    private static JSONObject payDetail(Map<Long, JSONObject> payDetails, StandInServer.Account a) {
        return payDetails.computeIfAbsent(a.uid, uid -> new JSONObject());
    }

    /** The last code the server sent to the account's phone, used once. */
    private static void checkCode(StandInServer s, StandInServer.Account a, String code) {
        String phone = a.user.getString("phone");
        if (phone == null || code == null || !code.equals(s.smsCodes.get(phone))) {
            throw new StandInServer.Failure(1002, "wrong verification code");
        }
        s.smsCodes.remove(phone);
    }

    private static void checkIdentity(StandInServer.Account a, StandInServer.Call call) {
        if (a.user.getString("licenseNumber") == null || !a.user.getString("licenseNumber").equals(call.param("licenseNumber"))
                || !a.user.getString("fullName").equals(call.param("fullName"))) {
            throw new StandInServer.Failure(1004, "not the account's real-name identity");
        }
    }

    private static void checkPayPassword(JSONObject detail, String password) {
        if (!detail.containsKey("payPassword") || !detail.getString("payPassword").equals(password)) {
            throw new StandInServer.Failure(1006, "wrong pay password");
        }
    }

    /** A new pay password: six digits, the same twice. */
    private static String newPassword(StandInServer.Call call) {
        String password = call.param("password");
        if (password == null || !password.matches("\\d{6}") || !password.equals(call.param("confirmPassword"))) {
            throw new StandInServer.Failure(1007, "the pay password is six digits, the same twice");
        }
        return password;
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

    /** A gift's bill record for its sender or its receiver: the other side is the target. */
    private static JSONObject giftBill(JSONObject sent, boolean income) {
        JSONObject bill = new JSONObject();
        bill.put("kind", income ? "giftIncome" : "giftExpend");
        bill.put("recordTime", sent.getLongValue("giftSendTime"));
        bill.put("userNick", sent.get(income ? "targetNick" : "nick"));
        bill.put("userAvatar", sent.get(income ? "targetAvatar" : "avatar"));
        bill.put("targetNick", sent.get(income ? "nick" : "targetNick"));
        bill.put("targetAvatar", sent.get(income ? "avatar" : "targetAvatar"));
        bill.put("giftName", sent.get("giftName"));
        bill.put("giftPic", sent.get("picUrl"));
        bill.put("goldNum", sent.getDoubleValue("goldPrice") * sent.getIntValue("giftNum"));
        bill.put("diamondNum", income ? sent.getDoubleValue("diamondNum") : 0);
        return bill;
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
