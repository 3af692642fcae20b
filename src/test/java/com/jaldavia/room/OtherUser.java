package com.jaldavia.room;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldavia.mobile_gm.AppRun;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import server.StandInServer;

/** Another user of the stand-in server, besides the app's: calls its HTTP API and talks on the room socket. */
public final class OtherUser extends WebSocketClient {

    public final StandInServer.Account account;
    /** The routes pushed to this user. */
    public final List<JSONObject> pushed = new CopyOnWriteArrayList<>();
    private final BlockingQueue<JSONObject> answers = new ArrayBlockingQueue<>(16);
    private int ids = 1000;

    public OtherUser(String name) throws Exception {
        super(new URI(AppRun.server().roomImUrl));
        account = AppRun.server().register(name, "secret", name);
        connectBlocking();
        send("login", "ticket", account.token);
    }

    /** An HTTP call of the API as this user; the answer's data. */
    public Object call(String path, String... params) throws Exception {
        StringBuilder form = new StringBuilder("ticket=" + account.token);
        for (int i = 0; i < params.length; i += 2) {
            form.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(AppRun.server().url() + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        JSONObject answer = JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        if (answer.getIntValue("code") != 200) {
            throw new IllegalStateException(answer.getString("message"));
        }
        return answer.get("data");
    }

    /** Sends a route on the room socket; its res_data. */
    public JSONObject send(String route, Object... data) throws InterruptedException {
        JSONObject request = new JSONObject();
        request.put("route", route);
        request.put("id", ids++);
        JSONObject reqData = new JSONObject();
        for (int i = 0; i < data.length; i += 2) {
            reqData.put((String) data[i], data[i + 1]);
        }
        request.put("req_data", reqData);
        send(JSON.toJSONString(request));
        // past a round of the server's pings (each 60 s); a CI run once met a request unanswered within 30 s
        JSONObject answer = answers.poll(90, TimeUnit.SECONDS);
        if (answer == null) {
            throw new AssertionError("no answer to " + route + " in 90 s (open: " + isOpen() + "); " + socketThreads());
        }
        return answer.getJSONObject("res_data");
    }

    /** Where the sockets' threads (the server's selector and workers, the clients' readers and writers) are. */
    private static String socketThreads() {
        StringBuilder threads = new StringBuilder();
        Thread.getAllStackTraces().forEach((thread, stack) -> {
            if (thread.getName().startsWith("WebSocket")) {
                threads.append(thread.getName()).append(' ').append(thread.getState());
                for (StackTraceElement frame : stack) {
                    if (!frame.getClassName().matches("(java|jdk|sun)\\..*")) {
                        threads.append(" in ").append(frame);
                        break;
                    }
                }
                threads.append("; ");
            }
        });
        return threads.toString();
    }

    /** Whether the room pushed this route to the user with this value (a member's account) in its data. */
    boolean pushed(String route, String key, String value) {
        for (JSONObject push : pushed) {
            Object v = push.getJSONObject("req_data").get(key);
            if (route.equals(push.getString("route"))
                    && value.equals(v instanceof JSONObject ? ((JSONObject) v).getString("account") : String.valueOf(v))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onMessage(String message) {
        JSONObject json = JSON.parseObject(message);
        if (json.containsKey("id")) {
            answers.add(json);
        } else {
            pushed.add(json);
        }
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
    }

    @Override
    public void onError(Exception e) {
        e.printStackTrace();
    }
}
