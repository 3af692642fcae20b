// Stand-in for Realm Java internal RealmObjectProxy (librealm-jni cannot run here): the generated proxies implement it; plain beans never do.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
