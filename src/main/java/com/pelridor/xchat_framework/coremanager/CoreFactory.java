/*
 * Keeps two maps keyed by core interface: what was registered (a Class or a class-name String) and
 * the instance built from it. Every public method is synchronized on the class, so both maps are
 * only read or changed under that one lock. Registering again for an interface discards the
 * instance already built. The next getCore then builds the newly registered implementation.
 */
package com.pelridor.xchat_framework.coremanager;

import java.util.HashMap;
import java.util.Map;

/**
 * core接口与实现类的注册表。实现类（或其类名）在注册时只记录下来，第一次 getCore 时才加载并创建（单例），
 * 创建后调用 onStart
 */
public class CoreFactory {

    /**
     * Values are either a Class or a String class name; getCore tells them apart with instanceof.
     */
    private static final Map<Class<? extends IBaseCore>, Object> coreClasses = new HashMap<>();
    private static final Map<Class<? extends IBaseCore>, IBaseCore> cores = new HashMap<>();

    public static synchronized boolean isRegistered(Class<? extends IBaseCore> coreInterface) {
        return coreClasses.containsKey(coreInterface);
    }

    public static synchronized void registerCore(Class<? extends IBaseCore> coreInterface, Class<? extends AbstractBaseCore> coreClass) {
        register(coreInterface, coreClass);
    }

    public static synchronized void registerCore(Class<? extends IBaseCore> coreInterface, String coreClassName) {
        register(coreInterface, coreClassName);
    }

    private static void register(Class<? extends IBaseCore> coreInterface, Object coreClass) {
        // A null interface or implementation is ignored without error and leaves any earlier
        // registration in place.
        if (coreInterface == null || coreClass == null) {
            return;
        }
        coreClasses.put(coreInterface, coreClass);
        // Dropping the cached instance makes a re-registration take effect on the next getCore;
        // the dropped instance gets no further call from this class.
        cores.remove(coreInterface);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T extends IBaseCore> T getCore(Class<T> coreInterface) {
        if (coreInterface == null) {
            return null;
        }
        // A cached instance is returned as is, so onStart runs once for each instance built.
        IBaseCore core = cores.get(coreInterface);
        if (core == null) {
            Object registered = coreClasses.get(coreInterface);
            if (registered == null) {
                return null;
            }
            AbstractBaseCore created;
            try {
                // A String is resolved with Class.forName, and newInstance needs an accessible
                // no-argument constructor; a class that doesn't extend AbstractBaseCore ends in a
                // ClassCastException from the cast.
                Class<?> coreClass = registered instanceof Class ? (Class<?>) registered : Class.forName((String) registered);
                created = (AbstractBaseCore) coreClass.newInstance();
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException("cannot create core for " + coreInterface.getName() + ": " + registered, e);
            }
            // Stored before onStart runs, so a getCore for the same interface made from inside
            // onStart (same thread, reentrant lock) gets this instance instead of building a
            // second one.
            cores.put(coreInterface, created);
            created.onStart();
            core = created;
        }
        return (T) core;
    }
}
