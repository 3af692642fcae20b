// Stand-in for NetEase NIM SDK internals: the in-process IM state behind NIMClient.getService (login, message history, recent contacts, observers). No network.
package com.netease.nimlib.session;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocalIM {
    // codes the SDK answers with
    private static final int CODE_UNLOGIN = 401;
    private static final int CODE_PARAM_ERROR = 414;

    private static final LocalIM INSTANCE = new LocalIM();

    private String account;
    private StatusCode status = StatusCode.UNLOGIN;
    private final Map<String, List<IMMessage>> history = new LinkedHashMap<>();
    private final Map<String, RecentContactImpl> recents = new LinkedHashMap<>();

    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<IMMessage>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<CustomNotification>> notificationObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<StatusCode>> onlineObservers = new CopyOnWriteArrayList<>();

    private final MsgService msgService = new MsgServiceImpl();
    private final MsgServiceObserve msgServiceObserve = new MsgServiceObserveImpl();
    private final AuthService authService = new AuthServiceImpl();

    private LocalIM() {
    }

    public static LocalIM get() {
        return INSTANCE;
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

    private void setStatus(StatusCode code) {
        synchronized (this) {
            status = code;
        }
        for (Observer<StatusCode> observer : onlineObservers) {
            observer.onEvent(code);
        }
    }

    private static String key(String sessionId, SessionTypeEnum type) {
        return type + ":" + sessionId;
    }

    private class AuthServiceImpl implements AuthService {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            if (info == null || !info.valid()) {
                return LocalFuture.failure(CODE_PARAM_ERROR);
            }
            synchronized (LocalIM.this) {
                account = info.getAccount();
            }
            setStatus(StatusCode.LOGINED);
            return LocalFuture.success(info);
        }

        @Override
        public void logout() {
            synchronized (LocalIM.this) {
                account = null;
                history.clear();
                recents.clear();
            }
            setStatus(StatusCode.UNLOGIN);
        }
    }

    private class MsgServiceImpl implements MsgService {
        @Override
        public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
            if (message == null || message.getSessionId() == null) {
                return LocalFuture.failure(CODE_PARAM_ERROR);
            }
            String self = account();
            if (self == null) {
                message.setStatus(MsgStatusEnum.fail);
                notifyStatus(message);
                return LocalFuture.failure(CODE_UNLOGIN);
            }
            boolean toSelf = message.getSessionType() == SessionTypeEnum.P2P && self.equals(message.getSessionId());
            List<RecentContact> changed;
            synchronized (LocalIM.this) {
                String k = key(message.getSessionId(), message.getSessionType());
                List<IMMessage> list = history.get(k);
                if (list == null) {
                    list = new ArrayList<>();
                    history.put(k, list);
                }
                if (!resend || !list.contains(message)) {
                    list.add(message);
                }
                message.setStatus(MsgStatusEnum.success);
                RecentContactImpl recent = recents.get(k);
                if (recent == null) {
                    recent = new RecentContactImpl(message.getSessionId(), message.getSessionType());
                    recents.put(k, recent);
                }
                recent.update(message, toSelf);
                changed = Collections.<RecentContact>singletonList(recent);
            }
            notifyStatus(message);
            for (Observer<List<RecentContact>> observer : recentObservers) {
                observer.onEvent(changed);
            }
            if (toSelf) {
                List<IMMessage> received = Collections.singletonList(message);
                for (Observer<List<IMMessage>> observer : receiveObservers) {
                    observer.onEvent(received);
                }
            }
            return LocalFuture.success(null);
        }

        private void notifyStatus(IMMessage message) {
            for (Observer<IMMessage> observer : statusObservers) {
                observer.onEvent(message);
            }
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
            if (notification.getSessionType() == SessionTypeEnum.P2P && self.equals(notification.getSessionId())) {
                for (Observer<CustomNotification> observer : notificationObservers) {
                    observer.onEvent(notification);
                }
            }
            return LocalFuture.success(null);
        }

        @Override
        public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
            RecentContactImpl recent;
            synchronized (LocalIM.this) {
                recent = recents.get(key(account, sessionType));
                if (recent != null) {
                    recent.clearUnread();
                }
            }
            if (recent != null) {
                List<RecentContact> changed = Collections.<RecentContact>singletonList(recent);
                for (Observer<List<RecentContact>> observer : recentObservers) {
                    observer.onEvent(changed);
                }
            }
        }

        @Override
        public List<RecentContact> queryRecentContactsBlock() {
            List<RecentContact> list;
            synchronized (LocalIM.this) {
                list = new ArrayList<RecentContact>(recents.values());
            }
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
}
