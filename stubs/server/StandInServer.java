// Stand-in for the app's backend server, which can't be had: a small HTTP server on this machine that keeps its
// accounts and data in memory and answers the app's API in its {"code":200,"message":..,"data":..} envelope.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

public class StandInServer {

    /** One API call: its form and query parameters and its headers. */
    public static class Call {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();

        public String param(String name) {
            return params.get(name);
        }

        public long longParam(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? 0 : Long.parseLong(v);
        }
    }

    /** A failed call: answered with this code and message. */
    public static class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An account: its login name, password, token and the user's profile. */
    public static class Account {
        public long uid;
        public String username;
        public String password;
        public String token;
        public String netEaseToken;
        public boolean banned;
        /** The password the server gives out with the list of a phone's accounts, to log in as the chosen one. */
        public String fakeToken;
        public JSONObject user = new JSONObject();
        /** The account's balances, as the app's WalletInfo reads them (goldNum, diamondNum). */
        public JSONObject wallet = new JSONObject();
        /** The uids of the users this account follows. */
        public final Set<Long> following = ConcurrentHashMap.newKeySet();
        /** The account's dress-up items by kind (car, headwear, bubble, taillight), each with its expireTime (ms). */
        public JSONObject items = new JSONObject();
    }

    private final HttpServer http;
    private final Map<String, Function<Call, Object>> routes = new ConcurrentHashMap<>();
    public final Map<Long, Account> accounts = new ConcurrentHashMap<>();
    /** The rooms opened, by their owner's uid: each one's info as the app's RoomInfo reads it (RoomRoutes opens them). */
    public final Map<Long, JSONObject> rooms = new ConcurrentHashMap<>();
    /** The verification codes the server has sent by SMS, per phone number (what the user reads on the phone). */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Purchase tokens the store (Google Play, which can't be had) has been paid for: only a test's own call adds one. */
    public final Set<String> paidPurchases = ConcurrentHashMap.newKeySet();
    private final AtomicLong uids = new AtomicLong(100000);
    /** What the operators publish (banners, activities, the splash picture, room types and tags), by kind; tests put it here as they would. */
    public final Map<String, JSONArray> content = new ConcurrentHashMap<>();
    /** The address of the room socket (RoomSocket), the app's ROOM_IM_URL (the bells.im setting). */
    public String roomImUrl;
    /** The gifts sent, as the send-gift call answers them (uid, targetUid, goldPrice, giftNum, giftSendTime). */
    public final List<JSONObject> giftsSent = new CopyOnWriteArrayList<>();
    /** The talk square room each account has entered over the room socket (SquareRoutes): uid to square room id. */
    public final Map<Long, Long> squareEntered = new ConcurrentHashMap<>();

    public StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        Routes.install(this);
    }

    public StandInServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The address the app is pointed at (the bells.server setting). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Serves a path's requests with a handler of its own (not the API envelope), e.g. stored files. */
    public void serve(String path, HttpHandler handler) {
        http.createContext(path, handler);
    }

    public void route(String path, Function<Call, Object> answer) {
        routes.put(path, answer);
    }

    /** Calls a route in process as the account, with name/value parameter pairs (a test acting as another user). */
    public Object call(String path, Account as, String... params) {
        Call call = new Call();
        call.params.put("ticket", as.token);
        for (int i = 0; i + 1 < params.length; i += 2) {
            call.params.put(params[i], params[i + 1]);
        }
        return routes.get(path).apply(call);
    }

    public Account register(String username, String password, String nick) {
        Account a = new Account();
        a.uid = uids.incrementAndGet();
        a.username = username;
        a.password = password;
        a.token = UUID.randomUUID().toString();
        a.netEaseToken = UUID.randomUUID().toString();
        a.user.put("uid", a.uid);
        a.user.put("erbanNo", a.uid);
        a.user.put("nick", nick);
        a.user.put("privatePhoto", new JSONArray());
        a.wallet.put("uid", a.uid);
        a.wallet.put("goldNum", 0);
        a.wallet.put("diamondNum", 0);
        accounts.put(a.uid, a);
        return a;
    }

    /** The account whose token the call carries (Authorization: Bearer TOKEN, or a ticket/token parameter). */
    public Account caller(Call call) {
        String auth = call.headers.get("authorization");
        String token = auth != null ? auth.substring(auth.lastIndexOf(' ') + 1)
                : call.params.getOrDefault("ticket", call.params.get("token"));
        for (Account a : accounts.values()) {
            if (a.token.equals(token)) {
                return a;
            }
        }
        throw new Failure(401, "token invalid");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Call call = new Call();
        exchange.getRequestHeaders().forEach((k, v) -> call.headers.put(k.toLowerCase(), v.get(0)));
        parse(exchange.getRequestURI().getRawQuery(), call.params);
        parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), call.params);
        JSONObject body = new JSONObject();
        Function<Call, Object> answer = routes.get(exchange.getRequestURI().getPath());
        try {
            if (answer == null) {
                throw new Failure(404, "no such api: " + exchange.getRequestURI().getPath());
            }
            body.put("code", 200);
            body.put("message", "success");
            body.put("data", answer.apply(call));
        } catch (Failure f) {
            body.put("code", f.code);
            body.put("message", f.getMessage());
        }
        if (exchange.getRequestURI().getPath().startsWith("/imroom/")) {
            // the room IM server's HTTP API answers as its socket does (errno, errmsg)
            body.put("errno", body.getIntValue("code") == 200 ? 0 : body.getIntValue("code"));
            body.put("errmsg", body.getString("message"));
        }
        byte[] out = JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parse(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty() || form.startsWith("{")) {
            if (form != null && form.startsWith("{")) {
                JSON.parseObject(form).forEach((k, v) -> into.put(k, String.valueOf(v)));
            }
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    /** Runs the server on its own; prints its address. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer().start();
        System.out.println(server.url() + " " + server.roomImUrl);
    }
}
