// Stand-in for Realm Java Sort (librealm-jni cannot run here).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
