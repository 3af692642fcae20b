// Stand-in for Realm Java RealmResults (librealm-jni cannot run here): a snapshot list of the matching stored objects.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E> extends ArrayList<E> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmResults(Realm realm, Class<E> clazz, Collection<E> items) {
        super(items);
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        RealmResults<E> sorted = new RealmResults<>(realm, clazz, this);
        RealmQuery.sortList(sorted, fieldName, sortOrder);
        return sorted;
    }

    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(0);
    }

    /**
     * Realm throws IllegalStateException when this runs outside a write transaction; this stub
     * checks for no transaction.
     */
    public boolean deleteAllFromRealm() {
        boolean any = !isEmpty();
        for (E item : this) {
            realm.remove(clazz, item);
        }
        clear();
        return any;
    }
}
