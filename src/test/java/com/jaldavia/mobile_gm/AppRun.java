package com.jaldavia.mobile_gm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldavia.service.api.user.IUserService;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.Supplier;

import server.StandInServer;

/** The tests' run of the app: the stand-in server it talks to, a logged-in user, and waiting on the main looper. */
public final class AppRun {

    private static StandInServer server;

    private AppRun() {
    }

    /** The stand-in server of this test JVM, started on first use; the app's bells.server and bells.im settings point at it. */
    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                server = new StandInServer().start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("bells.server", server.url());
            System.setProperty("bells.im", server.roomImUrl);
        }
        return server;
    }

    /** Registers a user on the server and logs the app in as that user, through LoginCtrl as the login screen does. */
    public static StandInServer.Account login(String name) throws InterruptedException {
        StandInServer.Account account = server().register(name, "secret", name);
        IUserService users = CoreManager.getCore(IUserService.class);
        users.getMgr().getLoginCtrl().loginWithAccountId(name, "secret");
        await(() -> account.token.equals(users.getProfile().getUserAccount().getToken()));
        return account;
    }

    /** Runs the main looper until the condition holds (the app's HTTP answers arrive on other threads). */
    public static <T> T await(Supplier<T> condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(10);
        }
        return null;
    }

    /** The texts a view tree shows, each in brackets. */
    public static String texts(View v) {
        if (v instanceof TextView) {
            return "[" + ((TextView) v).getText() + "]";
        }
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                s.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return s.toString();
    }
}
