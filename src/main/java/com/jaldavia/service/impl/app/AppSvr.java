/*
 * Sends analytics events for room entry, charges, orders, purchases, registration and room stay
 * time to the Tracker, plus purchase and registration events to AppEventsLogger. Each
 * Tracker-sending method first calls shouldTrack, which resolves the install network from
 * attribution data and makes the method return early in debuggable builds. The AppEventsLogger
 * calls in purchase and registrationComplete come before that check, so they run in every build.
 * Most Tracker events carry the cached login user's erbanNo as user id and the install network as
 * referral.
 */
package com.jaldavia.service.impl.app;

import com.jaldavia.service.api.app.IAppService;
import com.jaldavia.service.impl.ServiceConstant;
import com.facebook.appevents.AppEventsLogger;
import com.kochava.base.Tracker;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AppSvr extends AbstractBaseCore implements IAppService {
    private static final String TAG = "AppSvr";
    /**
     * Starts as "higo", which tells shouldTrack that attribution has not been read yet.
     */
    private String install_network = "higo";
    AppEventsLogger logger;

    public AppSvr() {
        // Built from ServiceConstant's static context, so setContext must already have run when
        // this service is created.
        logger = AppEventsLogger.newLogger(ServiceConstant.getContext());
    }

    /**
     * Resolves the install network once from the attribution data; returns true in debug builds,
     * in which case no tracking events are sent.
     */
    private boolean shouldTrack() {
        // Attribution is parsed only while the value is still "higo"; optString yields an empty
        // string when the key is absent, which also ends the lookups, while a JSONException leaves
        // "higo" so the next call tries again.
        if ("higo".equals(install_network)) {
            String attribution = Tracker.getAttribution();
            try {
                JSONObject jsonObject = new JSONObject(attribution);
                install_network = jsonObject.optString("install_network");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Callers return early on true, but only after the lookup above, so install_network gets
        // resolved in debug builds as well.
        return BasicConfig.INSTANCE.isDebuggable();
    }

    private String getErbanNoText() {
        // Reads the cached login user, so events carry whatever erbanNo that cache holds;
        // concatenating with an empty string turns it into decimal text, e.g. 10086 becomes
        // "10086".
        long erbanNo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo().getErbanNo();
        return erbanNo + "";
    }

    /**
     * 进入房间事件
     *
     */
    @Override
    public void enterRoom() {
        // Must come before install_network is read below, since shouldTrack is what fills it in.
        if(shouldTrack()){
            return ;
        }
        String erbanNo = getErbanNoText();
        Tracker.sendEvent(new Tracker.Event("enterRoom")
                .setUserId(erbanNo)
                .setReferralFrom(install_network));
        L.infoFormat(TAG, "enterRoom:erbanNo:%s install_network:%s", erbanNo, install_network);

    }

    /**
     * 首次充值事件
     *
     */
    @Override
    public void firstCharge(String price, String currency) {
        if (shouldTrack()) {
            return;
        }
        double price_local = 0;
        try {
            // Takes the text after the first "$": "US$4.99" splits into "US" and "4.99", giving
            // 4.99; with no "$" index 1 is out of range, the exception is caught, and the event is
            // still sent with price 0.
            price_local = Double.parseDouble(price.split("\\$")[1]);
        } catch (Exception e) {
            L.error("purchase", e.getMessage());
        }
        String erbanNo = getErbanNoText();
        Tracker.sendEvent(new Tracker.Event("firstCharge")
                .setUserId(erbanNo)
                .setPrice(price_local)
                .addCustom("price_higo", price)//自定义参数，价格带币种符号
                .setCurrency(currency)
                .setReferralFrom(install_network));
        L.infoFormat(TAG, "firstCharge:erbanNo:%s price:%s currency:%s install_network:%s", erbanNo, price + "", currency + "", install_network);

    }

    @Override
    public void preOrder() {
        if (shouldTrack()) {
            return;
        }
        String erbanNo = getErbanNoText();

        Tracker.sendEvent(new Tracker.Event("preOrder")
                .setUserId(erbanNo)
                .setReferralFrom(install_network));
        L.infoFormat(TAG, "preOrder:erbanNo:%s  install_network:%s", erbanNo, install_network);
    }

    @Override
    public void sensorsDataLogin(long erbanNo) {
    }

    @Override
    public void sensorsDataRegister() {
    }

    @Override
    public void sensorsDataTrack(String id, Map<String, String> properties) {
    }

    /*支出事件*/
    @Override
    public void purchase(String price, String currency) {
        double price_local = 0;
        try {
            price_local = Double.parseDouble(price.split("\\$")[1]);//国内价格或者币种符号根据实际情况修改：如：人民币:￥
        } catch (Exception e) {
            L.error("purchase", e.getMessage());
        }
        // Runs before the debug check, so this purchase is logged in debug builds too;
        // Currency.getInstance throws for a code it does not recognise, and that exception leaves
        // purchase before the Tracker event is sent.
        logger.logPurchase(new BigDecimal(price_local), Currency.getInstance(currency));
        if(shouldTrack()){
            return ;
        }
        String erbanNo = getErbanNoText();
        Tracker.sendEvent(new Tracker.Event(6)
                .setUserId(erbanNo)
                .setPrice(price_local)
                .addCustom("price_higo", price)  //自定义参数，价格带币种符号
                .setCurrency(currency)
                .setReferralFrom(install_network));
        L.infoFormat(TAG, "purchase:erbanNo:%s price:%s currency:%s install_network:%s", erbanNo, price + "", currency + "", install_network);

    }

    @Override
    public void registrationComplete() {
        // Logged before the debug check, so debug builds still send it.
        logger.logEvent("fb_mobile_complete_registration");
        if(shouldTrack()){
            return ;
        }
        // Unlike most events here, no user id is attached, only the referral network.
        Tracker.sendEvent(new Tracker.Event(8)
                .setReferralFrom(install_network));
        L.infoFormat(TAG, "registrationComplete:install_network:%s", install_network);
    }

    public void sensorsDataTrackNew(String id, Map<String, String> prop) {
        if(shouldTrack()){
            return ;
        }
        // The id becomes the event name and every map entry a custom parameter; no user id or
        // referral is added.
        Tracker.Event event = new Tracker.Event(id);
        Set<String> strings = prop.keySet();
        for (String key : strings) {
            event.addCustom(key, prop.get(key));
        }
        Tracker.sendEvent(event);
    }

    /**
     * 房间逗留时间
     */
    @Override
    public void roomStayTime(long milliSecond) {
        if(shouldTrack()){
            return ;
        }
        String erbanNo = getErbanNoText();
        // Time is whole seconds by integer division: 2500 ms gives 2, and anything under 1000 ms
        // gives 0.
        Tracker.sendEvent(new Tracker.Event("roomStayTime")
                .addCustom("Time", milliSecond / 1000)
                .setUserId(erbanNo)
                .setReferralFrom(install_network));
        L.infoFormat(TAG, "roomStayTime:erbanNo:%s Time:%s install_network:%s", erbanNo + "", milliSecond + "", install_network);
    }


}
