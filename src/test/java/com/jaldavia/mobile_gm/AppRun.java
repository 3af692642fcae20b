package com.jaldavia.mobile_gm;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldavia.home.MainActivity;
import com.jaldavia.service.api.user.IUserService;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import server.StandInServer;

/** The tests' run of the app: the stand-in server it talks to, a logged-in user, and waiting on the main looper. */
public final class AppRun {

    /**
     * There is one server per test JVM, shared by every test class that runs in it, so accounts
     * and records pile up across tests.
     */
    private static StandInServer server;

    private AppRun() {
    }

    /**
     * The stand-in server of this test JVM, started on first use; the app's bells.server and bells.im settings point
     * at it. Call it from the test class's @BeforeClass: the application reads the settings when it starts.
     */
    public static synchronized StandInServer server() {
        // The synchronized null check starts the server only once; every later call returns the
        // same instance.
        if (server == null) {
            try {
                server = new StandInServer().start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // These properties are set only after the server has started, so they carry the
            // address of the running server.
            System.setProperty("bells.server", server.url());
            System.setProperty("bells.im", server.roomImUrl);
        }
        return server;
    }

    /**
     * Registers a user on the server and logs the app in as that user, through LoginCtrl as the login screen does; returns
     * once the app has the user's profile too (the login asks for it after: screens read it, e.g. for one's own moments).
     */
    public static StandInServer.Account login(String name) throws InterruptedException {
        // The password here must match the one the login below passes.
        StandInServer.Account account = server().register(name, "secret", name);
        IUserService users = CoreManager.getCore(IUserService.class);
        users.getMgr().getLoginCtrl().loginWithAccountId(name, "secret");
        // Both the token and the uid must match this account; a profile left over from an earlier
        // login fails the check until this login's answers arrive.
        await(() -> account.token.equals(users.getProfile().getUserAccount().getToken())
                && users.getProfile().getUserInfo().getUid() == account.uid);
        return account;
    }

    /** The user opens their room on the server, as their own app would (the open-room call). */
    public static void openRoom(StandInServer.Account owner, String title, int tagId) {
        server().call("/live-room/room/openRoom", owner, "type", "1", "tagId", String.valueOf(tagId), "title", title);
    }

    /** The main screen opened on its message page (as MainActivity.start(context, page) does), once IM has logged in. */
    public static MainActivity openMessages() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("page", 3)).setup().get();
        // A null from await means the 30 s ran out before IM reported LOGINED.
        if (await(() -> NIMClient.getStatus() == StatusCode.LOGINED) == null) {
            throw new AssertionError("IM did not log in");
        }
        return main;
    }

    /** Runs the main looper until the condition holds (the app's HTTP answers arrive on other threads). */
    public static <T> T await(Supplier<T> condition) throws InterruptedException {
        // The limit is 30 s, polled every 10 ms. idle() runs what other threads posted to the main
        // looper before each check.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.get();
            // Any value other than null or Boolean.FALSE ends the wait, so a Boolean condition and
            // a value-returning one both work. A timeout gives null, which callers check with
            // assertNotNull or a null test.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(10);
        }
        return null;
    }

    /** Another user's app: posts a form to the server; answers the data of its answer (null when it refused). */
    public static Object call(String path, String... params) throws IOException {
        StringBuilder form = new StringBuilder();
        // Params are name/value pairs, and a trailing odd name is dropped. For example
        // ("a","1","b","x y") gives a=1&b=x+y. Only the values are URL-encoded.
        for (int i = 0; i + 1 < params.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server().url() + path).openConnection();
        connection.setDoOutput(true);
        // setDoOutput makes this a POST. The body must be written before the answer is read.
        connection.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        // An error status makes getInputStream throw IOException. A refusal the server answers
        // with a normal status comes back as a null "data".
        try (InputStream in = connection.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).get("data");
        }
    }

    /** Another user's IM client: a call to the server's NIM routes (e.g. /nim/msg/pull) as that account. */
    public static Object imCall(StandInServer.Account as, String path, String... params) throws IOException {
        // accid and token go in front of the caller's pairs. For example ("msg", m) becomes accid,
        // uid, token, netEaseToken, msg, m, which is 2 + 4 = 6 entries.
        String[] all = new String[params.length + 4];
        all[0] = "accid";
        all[1] = String.valueOf(as.uid);
        all[2] = "token";
        all[3] = as.netEaseToken;
        System.arraycopy(params, 0, all, 4, params.length);
        return call(path, all);
    }

    /** Another user sends a message to an account over IM, as its client does: a text, or a custom one with its attachment. */
    public static Object imSend(StandInServer.Account from, long to, String msgType, String content, String attach) throws IOException {
        JSONObject msg = new JSONObject();
        // A fresh uuid per call keeps each message distinct, even when the same text is sent
        // twice.
        msg.put("uuid", UUID.randomUUID().toString());
        msg.put("to", String.valueOf(to));
        msg.put("sessionType", "P2P");
        msg.put("msgType", msgType);
        msg.put("content", content);
        msg.put("attach", attach);
        return imCall(from, "/nim/msg/send", "msg", msg.toJSONString());
    }

    /** A user's tap on a view: fails on one that is not shown (gone or invisible, itself or a parent). */
    public static void tap(View v) {
        // isShown also checks every parent. performClick alone would fire on a hidden view, which
        // no user could tap.
        if (!v.isShown()) {
            throw new AssertionError("not shown: " + v);
        }
        v.performClick();
    }

    /** The view a user taps to choose this text in a view tree: the text's view, or its nearest parent that takes taps. */
    public static View tappableShowing(View tree, String text) {
        // The search is depth-first, and the first matching TextView in tree order wins.
        // contentEquals compares the characters of a styled text too.
        for (TextView shown : findAll(tree, TextView.class)) {
            if (text.contentEquals(shown.getText())) {
                View v = shown;
                // The climb stops at the first view with a click listener. If none has one, it
                // returns the root, whose parent is not a View.
                while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                return v;
            }
        }
        return null;
    }

    /** Taps the item with this text in the latest dialog, once shown (a menu's item, a confirmation). */
    public static void tapInDialog(String text) throws InterruptedException {
        // A dialog must already exist; await then retries until the text shows in it.
        tap(await(() -> tappableShowing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text)));
    }

    /** The row of a list in the view tree that shows the text. */
    public static View listRowShowing(View tree, String text) {
        for (RecyclerView list : findAll(tree, RecyclerView.class)) {
            // Only the rows the list has laid out as children are searched, not every item of its
            // adapter.
            for (int i = 0; i < list.getChildCount(); i++) {
                // The match is a substring of the bracketed texts, so a row showing "[hello
                // square!]" also matches "hello square".
                if (texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** The views of a type in a view tree. */
    public static <V extends View> List<V> findAll(View v, Class<V> type) {
        List<V> found = new ArrayList<>();
        // The root itself counts, and results come in pre-order.
        if (type.isInstance(v)) {
            found.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                found.addAll(findAll(((ViewGroup) v).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The texts a view tree shows, each in brackets. */
    public static String texts(View v) {
        // A TextView's children are never visited, and EditText and Button are TextViews too. A
        // group holding "a" and "b" gives "[a][b]".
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
