// Stand-in for Realm Java RealmQuery (librealm-jni cannot run here): filters the objects the in-memory Realm holds for one class.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> items;

    RealmQuery(Realm realm, Class<E> clazz, List<E> items) {
        this.realm = realm;
        this.clazz = clazz;
        this.items = new ArrayList<>(items);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        sortList(items, fieldName, sortOrder);
        return this;
    }

    public long count() {
        return items.size();
    }

    public E findFirst() {
        return items.isEmpty() ? null : items.get(0);
    }

    /**
     * Unlike Realm's live results, this holds a snapshot of the objects present when where() ran.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, items);
    }

    /**
     * A dotted link path throws here, where Realm follows the link, and a value of the wrong type
     * matches nothing instead of throwing as in Realm.
     */
    private RealmQuery<E> filter(String fieldName, Object value) {
        List<E> kept = new ArrayList<>();
        for (E item : items) {
            Object fieldValue = Realm.readField(item, fieldName);
            if (matches(fieldValue, value)) {
                kept.add(item);
            }
        }
        items.clear();
        items.addAll(kept);
        return this;
    }

    private static boolean matches(Object fieldValue, Object value) {
        if (fieldValue == null || value == null) {
            return fieldValue == value;
        }
        if (fieldValue instanceof Number && value instanceof Number) {
            return ((Number) fieldValue).longValue() == ((Number) value).longValue();
        }
        return fieldValue.equals(value);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> void sortList(List<T> list, String fieldName, Sort sortOrder) {
        Collections.sort(list, (a, b) -> {
            Comparable va = (Comparable) Realm.readField(a, fieldName);
            Comparable vb = (Comparable) Realm.readField(b, fieldName);
            int result;
            if (va == null || vb == null) {
                result = va == vb ? 0 : (va == null ? -1 : 1);
            } else {
                result = va.compareTo(vb);
            }
            return sortOrder == Sort.DESCENDING ? -result : result;
        });
    }

    static Field findField(Class<?> type, String fieldName) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + type.getSimpleName());
    }
}
