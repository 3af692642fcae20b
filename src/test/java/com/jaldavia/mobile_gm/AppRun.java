package com.jaldavia.mobile_gm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldavia.service.api.user.IUserService;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

import server.StandInServer;

/** The tests' run of the app: the stand-in server it talks to, a logged-in user, and waiting on the main looper. */
public final class AppRun {

    private static StandInServer server;

    private AppRun() {
    }

    /** The stand-in server of this test JVM, started on first use; the app's bells.server setting points at it. */
    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                server = new StandInServer().start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("bells.server", server.url());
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

    /** The user opens their room on the server, as their own app would (the open-room call). */
    public static void openRoom(StandInServer.Account owner, String title, int tagId) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server().url() + "/live-room/room/openRoom").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("ticket=" + owner.token + "&type=1&tagId=" + tagId + "&title=" + URLEncoder.encode(title, "UTF-8"))
                    .getBytes(StandardCharsets.UTF_8));
        }
        if (c.getResponseCode() != 200) {
            throw new IOException("open room: " + c.getResponseCode());
        }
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
