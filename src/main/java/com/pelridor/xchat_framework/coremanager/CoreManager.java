/*
 * Gives access to cores and delivers callbacks to listener objects. getCore, getService and get
 * all hand off to CoreFactory.getCore. addClient and removeClient, with their register and
 * unregister aliases, keep a list of clients. notifyClients walks that list and, for each client,
 * reflectively invokes every method that findMethods matches by name, parameter count and client
 * class. An exception thrown by one callback is logged and does not stop delivery to the remaining
 * methods or clients.
 */
package com.pelridor.xchat_framework.coremanager;

import com.dalvenix.core.log.L;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * core的入口：取得core实现（CoreFactory 注册），以及 ICoreClient 回调的注册与分发
 */
public class CoreManager {

    private static final String TAG = "CoreManager";

    /**
     * Copy-on-write, so notifyClients can iterate while a callback adds or removes clients; such
     * changes apply from the next notifyClients call.
     */
    private static final List<Object> clients = new CopyOnWriteArrayList<>();

    public static <T extends IBaseCore> T getCore(Class<T> cls) {
        return CoreFactory.getCore(cls);
    }

    public static <T extends IBaseCore> T getService(Class<T> cls) {
        return CoreFactory.getCore(cls);
    }

    public static <T extends IBaseCore> T get(Class<T> cls) {
        return CoreFactory.getCore(cls);
    }

    public static void addClient(Object client) {
        // The equals-based contains check keeps each client in the list once; a second add is
        // ignored.
        if (client != null && !clients.contains(client)) {
            clients.add(client);
        }
    }

    public static void removeClient(Object client) {
        if (client != null) {
            clients.remove(client);
        }
    }

    public static void register(Object client) {
        addClient(client);
    }

    public static void unregister(Object client) {
        removeClient(client);
    }

    /**
     * 调用已注册客户端上标注了 @CoreEvent(coreClientClass = clientClass) 且名为 methodName 的方法
     */
    public static void notifyClients(Class<?> clientClass, String methodName, Object... args) {
        if (clientClass == null || methodName == null) {
            return;
        }
        // A null varargs array, as from passing (Object[]) null, becomes no arguments, so only
        // zero-parameter methods match.
        Object[] params = args == null ? new Object[0] : args;
        for (Object client : clients) {
            // The client's class hierarchy is scanned again on every notification; no method
            // lookup is cached.
            for (Method method : findMethods(client.getClass(), clientClass, methodName, params.length)) {
                try {
                    // setAccessible lets private and package-private callbacks be invoked.
                    method.setAccessible(true);
                    // A method whose parameter count fits but whose parameter types reject the
                    // arguments throws IllegalArgumentException, which is swallowed so another
                    // overload can be tried. An exception thrown inside the callback arrives
                    // wrapped in InvocationTargetException, and only its cause is logged.
                    method.invoke(client, params);
                } catch (IllegalArgumentException e) {
                    // 参数类型不符：不是这个重载
                } catch (IllegalAccessException e) {
                    L.error(TAG, "notifyClients " + methodName + " " + e);
                } catch (InvocationTargetException e) {
                    L.error(TAG, "notifyClients " + methodName + " " + e.getTargetException());
                }
            }
        }
    }

    private static List<Method> findMethods(Class<?> type, Class<?> clientClass, String methodName, int paramCount) {
        List<Method> result = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        // Walks from the client's own class up through its superclasses, stopping before Object,
        // so subclass declarations are seen first.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                CoreEvent event = method.getAnnotation(CoreEvent.class);
                // With @CoreEvent, a method counts only if its coreClientClass is exactly
                // clientClass. Without it, every method counts when the client's class implements
                // or extends clientClass. Example: for a client implementing IFoo,
                // notifyClients(IFoo.class, "onX", 1) matches an unannotated onX with one
                // parameter.
                boolean forClient = event != null ? event.coreClientClass() == clientClass : clientClass.isAssignableFrom(type);
                if (forClient && method.getName().equals(methodName)
                        && method.getParameterTypes().length == paramCount
                        && !seen.contains(Arrays.toString(method.getParameterTypes()))) {
                    seen.add(Arrays.toString(method.getParameterTypes()));
                    result.add(method);
                }
            }
        }
        return result;
    }
}
