// Stand-in server's gift workshop: the chips an account gets from its travels (each travel paid in gold gives a chip,
// they are due at the end of the week), the gifts the chips and gold merge into (each merged gift goes into the
// account's gift bag, Account.items "gift", for 7 days) and the merge record.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class WorkshopRoutes {

    /** The gold one travel costs. */
    private static final int TRAVEL_GOLD = 20;
    private static final long DAY = 24L * 3600 * 1000;

    private WorkshopRoutes() {
    }

    /** One account's workshop: its chips and its merge record. */
    private static final class Worker {
        int chips;
        final JSONArray merged = new JSONArray();
    }

    static void install(StandInServer s) {
        Map<Long, Worker> workers = new ConcurrentHashMap<>();
        // the gifts the workshop merges: id, name, worth in gold, the chips and the gold a merge takes
        JSONArray gifts = new JSONArray();
        gifts.add(gift(21, "Crystal shoe", 520, 3, 100));
        gifts.add(gift(22, "Golden harp", 1314, 6, 300));
        gifts.add(gift(23, "Star castle", 3344, 10, 800));

        s.route("/live-play/sweetTravel/beginTravel", call -> {
            StandInServer.Account a = s.caller(call);
            Worker w = worker(workers, a);
            int num = (int) call.longParam("num");
            synchronized (a) {
                if (num <= 0) {
                    throw new StandInServer.Failure(400, "no travels");
                }
                GiftRoutes.pay(a, (long) num * TRAVEL_GOLD);
                w.chips += num;
            }
            JSONObject travel = new JSONObject();
            travel.put("number", w.chips);
            travel.put("items", new JSONArray());
            return travel;
        });
        s.route("/workShop/pageMessage", call -> {
            Worker w = worker(workers, s.caller(call));
            JSONObject materials = new JSONObject();
            materials.put("chipNum", w.chips);
            materials.put("dueTime", time(endOfWeek()));
            materials.put("giftList", gifts);
            return materials;
        });
        s.route("/workShop/compound", call -> {
            StandInServer.Account a = s.caller(call);
            Worker w = worker(workers, a);
            JSONObject gift = null;
            for (Object o : gifts) {
                if (((JSONObject) o).getLongValue("giftId") == call.longParam("giftId")) {
                    gift = (JSONObject) o;
                }
            }
            int num = (int) call.longParam("num");
            if (gift == null || num <= 0) {
                throw new StandInServer.Failure(404, "no such gift");
            }
            int chips = gift.getIntValue("compoundChipNum") * num;
            int gold = gift.getIntValue("compoundGoldPrice") * num;
            long now = System.currentTimeMillis();
            JSONObject result = new JSONObject();
            synchronized (a) {
                if (w.chips < chips) {
                    throw new StandInServer.Failure(6201, "Not enough chips: " + chips + " needed, " + w.chips + " left");
                }
                GiftRoutes.pay(a, gold);
                w.chips -= chips;
                JSONObject bagged = new JSONObject();
                bagged.put("itemId", gift.getIntValue("giftId"));
                bagged.put("itemName", gift.getString("giftName"));
                bagged.put("picUrl", gift.getString("picUrl"));
                bagged.put("goldPrice", gift.getIntValue("goldPrice"));
                bagged.put("num", num);
                CallBoxRoutes.intoGiftBag(a, bagged);
                JSONObject record = (JSONObject) gift.clone();
                record.put("goldCost", gold);
                record.put("compoundTime", now);
                record.put("dueTime", now + 7 * DAY);
                for (int i = 0; i < num; i++) {
                    w.merged.add(0, record);
                }
            }
            result.put("composeGiftId", gift.getIntValue("giftId"));
            result.put("composeCost", chips);
            result.put("goldCost", gold);
            result.put("itemId", gift.getIntValue("giftId"));
            result.put("itemName", gift.getString("giftName"));
            result.put("itemUrl", gift.getString("picUrl"));
            result.put("num", num);
            return result;
        });
        s.route("/workShop/compoundRecord", call -> {
            Worker w = worker(workers, s.caller(call));
            JSONArray page = new JSONArray();
            for (Object o : PrizeRoutes.page(w.merged, (int) call.longParam("pageNum"), (int) call.longParam("pageSize"))) {
                JSONObject record = (JSONObject) o;
                JSONObject shown = new JSONObject();
                shown.putAll(record);
                shown.put("compoundTimeStr", time(record.getLongValue("compoundTime")));
                shown.put("dueTimeStr", time(record.getLongValue("dueTime")));
                shown.put("isDue", record.getLongValue("dueTime") < System.currentTimeMillis());
                page.add(shown);
            }
            return page;
        });
    }

    private static Worker worker(Map<Long, Worker> workers, StandInServer.Account a) {
        return workers.computeIfAbsent(a.uid, uid -> new Worker());
    }

    private static long endOfWeek() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        if (c.getTimeInMillis() < System.currentTimeMillis()) {
            c.add(Calendar.WEEK_OF_YEAR, 1);
        }
        return c.getTimeInMillis();
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(ms));
    }

    /** A gift of the workshop as MaterialsBean reads it. */
    private static JSONObject gift(int id, String name, int goldPrice, int chips, int gold) {
        JSONObject gift = new JSONObject();
        gift.put("giftId", id);
        gift.put("giftName", name);
        gift.put("goldPrice", goldPrice);
        gift.put("compoundChipNum", chips);
        gift.put("compoundGoldPrice", gold);
        gift.put("picUrl", "workshop/gift" + id + ".png");
        return gift;
    }
}
