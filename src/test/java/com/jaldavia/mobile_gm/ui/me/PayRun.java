package com.jaldavia.mobile_gm.ui.me;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.dalvenix.core.CoreUtils;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.service.api.BellsCommonEvent;
import com.jaldavia.service.api.user.IUserService;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.StandInServer;

/** The wallet tests' run: a user with a phone, the codes the server texts it, taps, and the messages the app shows. */
public final class PayRun {

    /**
     * The server keys its texted codes by this exact string.
     */
    public static final String PHONE = "13800000001";

    private PayRun() {
    }

    /** Logs in a user whose account has a phone, as the app knows it after reading the user's info. */
    public static StandInServer.Account loginWithPhone(String name) throws InterruptedException {
        StandInServer.Account account = AppRun.login(name);
        // The server's record changes first, and the refresh below makes the app read it.
        account.user.put("phone", PHONE);
        IUserService users = CoreManager.getCore(IUserService.class);
        users.getMgr().refreshUserInfo();
        AppRun.await(() -> PHONE.equals(users.getProfile().getUserInfo().getPhone()));
        return account;
    }

    /** Taps the "get code" view and reads the code the server sent to the phone. */
    public static String codeSentBy(View getCode) throws InterruptedException {
        // Removing the old code first keeps await from returning a code from an earlier send.
        AppRun.server().smsCodes.remove(PHONE);
        tap(getCode);
        return AppRun.await(() -> AppRun.server().smsCodes.get(PHONE));
    }

    /** A tap, then the main looper runs what it posted (ButterKnife takes one click per looper turn). */
    public static void tap(View view) {
        AppRun.tap(view);
        // Without this idle, the next tap in the same looper turn would be dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From now on, the messages of failed calls, which the main screen shows as toasts. */
    public static List<String> messages() {
        Messages messages = new Messages();
        CoreUtils.register(messages);
        return messages.texts;
    }

    public static class Messages {
        /**
         * Events can be added from other threads while the test reads the list.
         */
        final List<String> texts = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onCommonMessage(BellsCommonEvent.CommonMessage message) {
            texts.add(message.getMessage());
        }
    }
}
