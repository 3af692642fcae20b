// Stand-in for NetEase NIM SDK internals: the IM state behind NIMClient.getService (login, message history, recent
// contacts, friends, black list, observers). It talks to the app's stand-in server (the NIM routes of
// stubs/server/MsgRoutes): login checks the account's token there, a sent message is posted there, and while logged
// in the receiver's inbox, friends and black list are pulled from there. Observers are called on the main thread.
package com.netease.nimlib.session;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class LocalIM {
    // codes the SDK answers with
    private static final int CODE_SUCCESS = 200;
    private static final int CODE_WRONG_TOKEN = 302;
    private static final int CODE_UNLOGIN = 401;
    private static final int CODE_PARAM_ERROR = 414;
    private static final int CODE_NETWORK_ERROR = 415;
    /**
     * This stub gets incoming messages, friends and the black list only by polling the server,
     * each pull starting 200 ms after the previous one ends; the SDK gets messages pushed over its
     * long-lived connection instead.
     */
    private static final long PULL_INTERVAL_MS = 200;

    private static final LocalIM INSTANCE = new LocalIM();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService io = Executors.newSingleThreadExecutor(daemon("nim-io"));
    private final ScheduledExecutorService puller = Executors.newSingleThreadScheduledExecutor(daemon("nim-pull"));
    private ScheduledFuture<?> pulling;
    private String server;

    private String account;
    private String token;
    private StatusCode status = StatusCode.UNLOGIN;
    private MsgAttachmentParser attachmentParser;
    private final Map<String, List<IMMessage>> history = new LinkedHashMap<>();
    private final Map<String, RecentContactImpl> recents = new LinkedHashMap<>();
    private final Map<String, NimUserInfo> friends = new LinkedHashMap<>();
    /** The users the server described (friends and the black list), for UserService. */
    private final Map<String, NimUserInfo> users = new LinkedHashMap<>();
    private final List<String> blackList = new ArrayList<>();

    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<IMMessage>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<CustomNotification>> notificationObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<StatusCode>> onlineObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<FriendChangedNotify>> friendObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<BlackListChangedNotify>> blackObservers = new CopyOnWriteArrayList<>();

    private final MsgService msgService = new MsgServiceImpl();
    private final MsgServiceObserve msgServiceObserve = new MsgServiceObserveImpl();
    private final AuthService authService = new AuthServiceImpl();
    private final FriendService friendService = new FriendServiceImpl();
    private final UserService userService = new UserServiceImpl();

    private LocalIM() {
    }

    public static LocalIM get() {
        return INSTANCE;
    }

    private static java.util.concurrent.ThreadFactory daemon(String name) {
        return r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        };
    }

    /** The IM server is the app's server: the bells.server setting, else the app's string server_url. */
    public synchronized void init(Context context) {
        int id = context.getResources().getIdentifier("server_url", "string", context.getPackageName());
        server = System.getProperty("bells.server", id == 0 ? null : context.getString(id));
    }

    public synchronized String account() {
        return account;
    }

    public synchronized StatusCode status() {
        return status;
    }

    public MsgService msgService() {
        return msgService;
    }

    public MsgServiceObserve msgServiceObserve() {
        return msgServiceObserve;
    }

    public AuthService authService() {
        return authService;
    }

    public FriendService friendService() {
        return friendService;
    }

    public FriendServiceObserve friendServiceObserve() {
        return new FriendServiceObserve() {
            @Override
            public void observeFriendChangedNotify(Observer<FriendChangedNotify> observer, boolean register) {
                register(friendObservers, observer, register);
            }

            @Override
            public void observeBlackListChangedNotify(Observer<BlackListChangedNotify> observer, boolean register) {
                register(blackObservers, observer, register);
            }
        };
    }

    public UserService userService() {
        return userService;
    }

    public AuthServiceObserver authServiceObserver() {
        return (observer, register) -> register(onlineObservers, observer, register);
    }

    private static <T> void register(List<T> list, T observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!list.contains(observer)) {
                list.add(observer);
            }
        } else {
            list.remove(observer);
        }
    }

    private static <T> void tell(List<Observer<T>> observers, T event) {
        for (Observer<T> observer : observers) {
            observer.onEvent(event);
        }
    }

    private void setStatus(StatusCode code) {
        synchronized (this) {
            status = code;
        }
        tell(onlineObservers, code);
    }

    private static String key(String sessionId, SessionTypeEnum type) {
        return type + ":" + sessionId;
    }

    /** A failed call to the server: the code it answered. */
    private static class ServerFailure extends Exception {
        final int code;

        ServerFailure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Posts a form to the server as this account; answers the data of its {code, message, data} envelope. */
    private Object call(String path, String... params) throws IOException, ServerFailure {
        String accid;
        String imToken;
        String base;
        synchronized (this) {
            accid = account;
            imToken = token;
            base = server;
        }
        StringBuilder form = new StringBuilder();
        form.append("accid=").append(URLEncoder.encode(accid == null ? "" : accid, "UTF-8"))
                .append("&token=").append(URLEncoder.encode(imToken == null ? "" : imToken, "UTF-8"));
        for (int i = 0; i + 1 < params.length; i += 2) {
            form.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                body.write(b, 0, n);
            }
        }
        JSONObject answer = JSON.parseObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
        if (answer.getIntValue("code") != CODE_SUCCESS) {
            throw new ServerFailure(answer.getIntValue("code"), answer.getString("message"));
        }
        return answer.get("data");
    }

    /** Runs a server call on the IO thread; its answer, or the failure code, on the main thread. */
    private interface Answer {
        void on(Object data, int code);
    }

    private void callAsync(Answer answer, String path, String... params) {
        io.execute(() -> {
            Object data = null;
            int code = CODE_SUCCESS;
            try {
                data = call(path, params);
            } catch (ServerFailure f) {
                code = f.code;
            } catch (IOException e) {
                code = CODE_NETWORK_ERROR;
            }
            Object answered = data;
            int answeredCode = code;
            main.post(() -> answer.on(answered, answeredCode));
        });
    }

    private void startPulling() {
        synchronized (this) {
            if (pulling != null) {
                return;
            }
            pulling = puller.scheduleWithFixedDelay(this::pull, 0, PULL_INTERVAL_MS, TimeUnit.MILLISECONDS);
        }
    }

    private void pull() {
        if (account() == null) {
            return;
        }
        try {
            JSONObject data = (JSONObject) call("/nim/msg/pull");
            main.post(() -> pulled(data));
        } catch (IOException | ServerFailure e) {
            // the next pull tries again
        }
    }

    /** The inbox, friends and black list the server answered. */
    private void pulled(JSONObject data) {
        if (account() == null) {
            return;
        }
        List<IMMessage> received = new ArrayList<>();
        for (Object o : data.getJSONArray("msgs")) {
            IMMessage message = toMessage((JSONObject) o);
            if (message != null) {
                received.add(message);
            }
        }
        if (!received.isEmpty()) {
            List<RecentContact> changed = new ArrayList<>();
            for (IMMessage message : received) {
                changed.add(store(message, true));
            }
            tell(receiveObservers, received);
            tell(recentObservers, changed);
        }
        Map<String, NimUserInfo> nowFriends = new LinkedHashMap<>();
        for (Object o : data.getJSONArray("friends")) {
            JSONObject f = (JSONObject) o;
            nowFriends.put(f.getString("accid"), user(f));
        }
        if (!nowFriends.keySet().equals(friends.keySet())) {
            List<String> deleted = new ArrayList<>(friends.keySet());
            deleted.removeAll(nowFriends.keySet());
            friends.clear();
            friends.putAll(nowFriends);
            tell(friendObservers, new FriendChangedNotify(new ArrayList<>(nowFriends.keySet()), deleted));
        }
        List<String> nowBlack = new ArrayList<>();
        for (Object o : data.getJSONArray("blacks")) {
            nowBlack.add(user((JSONObject) o).getAccount());
        }
        if (!new java.util.HashSet<>(nowBlack).equals(new java.util.HashSet<>(blackList))) {
            List<String> added = new ArrayList<>(nowBlack);
            added.removeAll(blackList);
            List<String> removed = new ArrayList<>(blackList);
            removed.removeAll(nowBlack);
            blackList.clear();
            blackList.addAll(nowBlack);
            tell(blackObservers, new BlackListChangedNotify(added, removed));
        }
    }

    private NimUserInfo user(JSONObject o) {
        NimUserInfo info = new NimUserInfoImpl(o.getString("accid"), o.getString("name"), o.getString("avatar"), o.getIntValue("gender"));
        users.put(info.getAccount(), info);
        return info;
    }

    private static JSONObject toJson(IMMessage message) {
        JSONObject o = new JSONObject();
        o.put("uuid", message.getUuid());
        o.put("to", message.getSessionId());
        o.put("sessionType", message.getSessionType().name());
        o.put("msgType", message.getMsgType().name());
        o.put("content", message.getContent());
        o.put("pushContent", message.getPushContent());
        if (message.getAttachment() != null) {
            o.put("attach", message.getAttachment().toJson(true));
        }
        return o;
    }

    /** A relayed message; a P2P message's session is its sender. Custom attachments go through the app's parser. */
    private IMMessage toMessage(JSONObject o) {
        SessionTypeEnum sessionType = SessionTypeEnum.valueOf(o.getString("sessionType"));
        MsgTypeEnum msgType = MsgTypeEnum.valueOf(o.getString("msgType"));
        String from = o.getString("from");
        String sessionId = sessionType == SessionTypeEnum.P2P ? from : o.getString("to");
        IMMessageImpl message = new IMMessageImpl(o.getString("uuid"), sessionId, sessionType, msgType, from, o.getLongValue("time"));
        message.setContent(o.getString("content"));
        message.setPushContent(o.getString("pushContent"));
        message.setStatus(MsgStatusEnum.success);
        // Only custom attachments are rebuilt here, through the registered parser; this stub drops
        // the attachment of any other type (image, audio, file, location), which the SDK would
        // restore on receipt.
        if (msgType == MsgTypeEnum.custom && o.getString("attach") != null && attachmentParser != null) {
            message.setAttachment(attachmentParser.parse(o.getString("attach")));
        }
        return message;
    }

    /** Keeps a message in its session's history and recent contact; answers the contact. */
    private RecentContact store(IMMessage message, boolean incoming) {
        String k = key(message.getSessionId(), message.getSessionType());
        List<IMMessage> list = history.get(k);
        if (list == null) {
            list = new ArrayList<>();
            history.put(k, list);
        }
        for (IMMessage kept : list) {
            if (kept.isTheSame(message)) {
                return recents.get(k);
            }
        }
        list.add(message);
        RecentContactImpl recent = recents.get(k);
        if (recent == null) {
            recent = new RecentContactImpl(message.getSessionId(), message.getSessionType());
            recents.put(k, recent);
        }
        recent.update(message, incoming);
        return recent;
    }

    private class AuthServiceImpl implements AuthService {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            if (info == null || !info.valid()) {
                return LocalFuture.failure(CODE_PARAM_ERROR);
            }
            LocalFuture<LoginInfo> future = LocalFuture.pending();
            if (!info.getAccount().equals(account())) {
                logout();
            }
            synchronized (LocalIM.this) {
                account = info.getAccount();
                token = info.getToken();
            }
            setStatus(StatusCode.LOGINING);
            callAsync((data, code) -> {
                if (code == CODE_SUCCESS) {
                    setStatus(StatusCode.LOGINED);
                    startPulling();
                } else {
                    synchronized (LocalIM.this) {
                        account = null;
                        token = null;
                    }
                    setStatus(code == CODE_WRONG_TOKEN ? StatusCode.PWD_ERROR : StatusCode.UNLOGIN);
                }
                future.complete(code == CODE_SUCCESS ? info : null, code);
            }, "/nim/login");
            return future;
        }

        @Override
        public void logout() {
            synchronized (LocalIM.this) {
                account = null;
                token = null;
                if (pulling != null) {
                    pulling.cancel(false);
                    pulling = null;
                }
            }
            // Messages, recent contacts, friends, user info and the black list live only in these
            // maps, so logging out or a restart loses them; the SDK keeps messages and recent
            // contacts in a local database per account across logins.
            history.clear();
            recents.clear();
            friends.clear();
            users.clear();
            blackList.clear();
            setStatus(StatusCode.UNLOGIN);
        }
    }

    private class MsgServiceImpl implements MsgService {
        @Override
        public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
            if (message == null || message.getSessionId() == null) {
                return LocalFuture.failure(CODE_PARAM_ERROR);
            }
            if (account() == null) {
                message.setStatus(MsgStatusEnum.fail);
                notifyStatus(message);
                return LocalFuture.failure(CODE_UNLOGIN);
            }
            message.setStatus(MsgStatusEnum.sending);
            RecentContact recent = store(message, false);
            tell(recentObservers, Collections.singletonList(recent));
            LocalFuture<Void> future = LocalFuture.pending();
            callAsync((data, code) -> {
                if (code == CODE_SUCCESS && message instanceof IMMessageImpl) {
                    ((IMMessageImpl) message).setTime(((Number) data).longValue());
                }
                message.setStatus(code == CODE_SUCCESS ? MsgStatusEnum.success : MsgStatusEnum.fail);
                notifyStatus(message);
                tell(recentObservers, Collections.singletonList(recent));
                future.complete(null, code);
            }, "/nim/msg/send", "msg", toJson(message).toJSONString());
            return future;
        }

        private void notifyStatus(IMMessage message) {
            LocalIM.tell(statusObservers, message);
        }

        @Override
        public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
            if (notification == null || notification.getSessionId() == null) {
                return LocalFuture.failure(CODE_PARAM_ERROR);
            }
            String self = account();
            if (self == null) {
                return LocalFuture.failure(CODE_UNLOGIN);
            }
            notification.setFromAccount(self);
            notification.setTime(System.currentTimeMillis());
            // This stub sends no notification over the network: only a P2P notification addressed
            // to the own account reaches the observers, and any other notification is dropped
            // while the future still succeeds; the SDK delivers it to the target account.
            if (notification.getSessionType() == SessionTypeEnum.P2P && self.equals(notification.getSessionId())) {
                LocalIM.tell(notificationObservers, notification);
            }
            return LocalFuture.success(null);
        }

        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
            attachmentParser = parser;
        }

        @Override
        public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
            // Searches only the messages kept in memory since this login, not a local database as
            // the SDK does, so nothing from before the last login or restart is found.
            List<IMMessage> kept = history.get(key(anchor.getSessionId(), anchor.getSessionType()));
            List<IMMessage> found = new ArrayList<>();
            if (kept != null) {
                for (IMMessage message : kept) {
                    boolean older = anchor.getTime() == 0 || message.getTime() < anchor.getTime();
                    if (direction == QueryDirectionEnum.QUERY_OLD ? older : message.getTime() > anchor.getTime()) {
                        found.add(message);
                    }
                }
            }
            if (direction == QueryDirectionEnum.QUERY_OLD) {
                found = found.subList(Math.max(0, found.size() - limit), found.size());
            } else {
                found = found.subList(0, Math.min(limit, found.size()));
            }
            found = new ArrayList<>(found);
            if (!asc) {
                Collections.reverse(found);
            }
            return LocalFuture.success(found);
        }

        @Override
        public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
            RecentContactImpl recent = recents.get(key(account, sessionType));
            if (recent != null) {
                recent.clearUnread();
                LocalIM.tell(recentObservers, Collections.<RecentContact>singletonList(recent));
            }
        }

        @Override
        public List<RecentContact> queryRecentContactsBlock() {
            List<RecentContact> list = new ArrayList<RecentContact>(recents.values());
            Collections.sort(list, new Comparator<RecentContact>() {
                @Override
                public int compare(RecentContact a, RecentContact b) {
                    return Long.compare(b.getTime(), a.getTime());
                }
            });
            return list;
        }
    }

    private class MsgServiceObserveImpl implements MsgServiceObserve {
        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            register(receiveObservers, observer, register);
        }

        @Override
        public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
            register(statusObservers, observer, register);
        }

        @Override
        public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
            register(recentObservers, observer, register);
        }

        @Override
        public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
            register(notificationObservers, observer, register);
        }
    }

    private class FriendServiceImpl implements FriendService {
        @Override
        public List<String> getFriendAccounts() {
            return new ArrayList<>(friends.keySet());
        }

        @Override
        public boolean isMyFriend(String account) {
            return friends.containsKey(account);
        }

        @Override
        public List<String> getBlackList() {
            return new ArrayList<>(blackList);
        }

        @Override
        public boolean isInBlackList(String account) {
            return blackList.contains(account);
        }

        @Override
        public InvocationFuture<Void> addToBlackList(String account) {
            return changeBlackList("/nim/black/add", account, true);
        }

        @Override
        public InvocationFuture<Void> removeFromBlackList(String account) {
            return changeBlackList("/nim/black/remove", account, false);
        }

        private InvocationFuture<Void> changeBlackList(String path, String target, boolean add) {
            if (account() == null) {
                return LocalFuture.failure(CODE_UNLOGIN);
            }
            LocalFuture<Void> future = LocalFuture.pending();
            callAsync((data, code) -> {
                if (code == CODE_SUCCESS && add != blackList.contains(target)) {
                    if (add) {
                        blackList.add(target);
                    } else {
                        blackList.remove(target);
                    }
                    List<String> changed = Collections.singletonList(target);
                    LocalIM.tell(blackObservers, new BlackListChangedNotify(add ? changed : Collections.<String>emptyList(),
                            add ? Collections.<String>emptyList() : changed));
                }
                future.complete(null, code);
            }, path, "target", target);
            return future;
        }
    }

    private class UserServiceImpl implements UserService {
        @Override
        public NimUserInfo getUserInfo(String account) {
            return users.get(account);
        }

        @Override
        public List<NimUserInfo> getUserInfoList(List<String> accounts) {
            List<NimUserInfo> found = new ArrayList<>();
            for (String account : accounts) {
                if (users.containsKey(account)) {
                    found.add(users.get(account));
                }
            }
            return found;
        }
    }
}
