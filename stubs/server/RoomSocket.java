// Stand-in for the backend's room IM server (UriProvider.ROOM_IM_URL): a WebSocket server on this machine. The app
// sends {"route", "id", "req_data"} and gets {"id", "res_data":{errno, errmsg, data}} back; the room's news are pushed
// to its members as {"route", "req_data"}. It keeps who is logged in on which connection and in which room.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.function.BiConsumer;

final class RoomSocket extends WebSocketServer {

    /** The answer to one route. */
    interface Route {
        Object answer(RoomSocket socket, Request request);
    }

    /** One request from a connection: its account (after login), room and request data. */
    static final class Request {
        final WebSocket connection;
        final JSONObject data;
        /** Pushes made after the answer is sent. */
        final List<Runnable> after = new ArrayList<>();

        Request(WebSocket connection, JSONObject data) {
            this.connection = connection;
            this.data = data;
        }

        StandInServer.Account account() {
            StandInServer.Account a = connection.getAttachment();
            if (a == null) {
                throw new StandInServer.Failure(100101, "not logged in");
            }
            return a;
        }
    }

    private final StandInServer server;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    /** Each account's connection, and the room (by owner uid) each account is in. */
    final Map<Long, WebSocket> connections = new ConcurrentHashMap<>();
    final Map<Long, Long> roomOf = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    /** Called when a connection of an account in a room closes. */
    BiConsumer<StandInServer.Account, Long> onClosed;

    RoomSocket(StandInServer server) {
        super(new InetSocketAddress("127.0.0.1", 0));
        this.server = server;
        setReuseAddr(true);
        route("login", (socket, r) -> {
            for (StandInServer.Account a : server.accounts.values()) {
                if (a.token.equals(r.data.getString("ticket"))) {
                    r.connection.setAttachment(a);
                    connections.put(a.uid, r.connection);
                    return null;
                }
            }
            throw new StandInServer.Failure(100101, "ticket invalid");
        });
    }

    void route(String name, Route answer) {
        routes.put(name, answer);
    }

    /** Starts the server and waits until it listens; its address is the app's ROOM_IM_URL. */
    String open() throws InterruptedException {
        start();
        started.await();
        return "ws://127.0.0.1:" + getPort();
    }

    /** Pushes a route with its data to one account, if it is connected. */
    void push(long uid, String route, JSONObject data) {
        WebSocket c = connections.get(uid);
        if (c != null && c.isOpen()) {
            JSONObject message = new JSONObject();
            message.put("route", route);
            message.put("req_data", data);
            c.send(JSON.toJSONString(message));
        }
    }

    /** Pushes a route with its data to every account in the room of this owner. */
    void pushRoom(long roomUid, String route, JSONObject data) {
        roomOf.forEach((uid, room) -> {
            if (room == roomUid) {
                push(uid, route, data);
            }
        });
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket connection, ClientHandshake handshake) {
    }

    @Override
    public void onMessage(WebSocket connection, String text) {
        JSONObject message = JSON.parseObject(text);
        JSONObject answer = new JSONObject();
        answer.put("id", message.get("id"));
        answer.put("route", message.getString("route"));
        JSONObject result = new JSONObject();
        JSONObject data = message.getJSONObject("req_data");
        Request request = new Request(connection, data == null ? new JSONObject() : data);
        Route route = routes.get(message.getString("route"));
        try {
            if (route == null) {
                throw new StandInServer.Failure(404, "no such route: " + message.getString("route"));
            }
            result.put("data", route.answer(this, request));
            result.put("errno", 0);
        } catch (StandInServer.Failure f) {
            result.put("errno", f.code);
            result.put("errmsg", f.getMessage());
        }
        answer.put("res_data", result);
        connection.send(JSON.toJSONString(answer));
        request.after.forEach(Runnable::run);
    }

    @Override
    public void onClose(WebSocket connection, int code, String reason, boolean remote) {
        StandInServer.Account a = connection.getAttachment();
        if (a != null && connections.remove(a.uid, connection)) {
            Long room = roomOf.get(a.uid);
            if (room != null && onClosed != null) {
                onClosed.accept(a, room);
            }
        }
    }

    @Override
    public void onError(WebSocket connection, Exception e) {
        e.printStackTrace();
    }
}
