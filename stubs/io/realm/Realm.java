// Stand-in for Realm Java Realm (librealm-jni cannot run here): an in-memory store, objects kept per class, primary keys honoured.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Map<Class<?>, List<Object>> STORE = new HashMap<>();
    private static Context applicationContext;

    private boolean inTransaction;
    private boolean closed;

    private Realm() {
    }

    public static synchronized void init(Context context) {
        applicationContext = context == null ? null : context.getApplicationContext();
    }

    /**
     * Unlike Realm, which throws before init and reuses a counted instance per thread, each call
     * here gives a new instance, and all instances share the one static store.
     */
    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        synchronized (STORE) {
            return new RealmQuery<>(this, clazz, objectsOf(clazz));
        }
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkTransaction();
        inTransaction = false;
    }

    /**
     * Changes made during the transaction stay in the store here, unlike Realm, which discards
     * them on cancel; only the flag is cleared.
     */
    public void cancelTransaction() {
        inTransaction = false;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        synchronized (STORE) {
            List<Object> stored = STORE.get(object.getClass());
            if (stored == null) {
                stored = new ArrayList<>();
                STORE.put(object.getClass(), stored);
            }
            Field key = primaryKey(object.getClass());
            if (key != null) {
                Object keyValue = readField(object, key.getName());
                for (Iterator<Object> it = stored.iterator(); it.hasNext(); ) {
                    Object old = it.next();
                    Object oldKey = readField(old, key.getName());
                    if (oldKey == null ? keyValue == null : oldKey.equals(keyValue)) {
                        it.remove();
                    }
                }
            }
            stored.remove(object);
            stored.add(object);
        }
        return object;
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    void remove(Class<?> clazz, Object object) {
        checkTransaction();
        synchronized (STORE) {
            List<Object> stored = STORE.get(clazz);
            if (stored != null) {
                stored.remove(object);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> List<E> objectsOf(Class<E> clazz) {
        List<E> result = new ArrayList<>();
        for (Map.Entry<Class<?>, List<Object>> entry : STORE.entrySet()) {
            if (clazz.isAssignableFrom(entry.getKey())) {
                for (Object o : entry.getValue()) {
                    result.add((E) o);
                }
            }
        }
        return result;
    }

    private static Field primaryKey(Class<?> type) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    static Object readField(Object object, String fieldName) {
        try {
            return RealmQuery.findField(object.getClass(), fieldName).get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    private void checkTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }
}
