// Stand-in for Realm Java RealmObject (librealm-jni cannot run here): plain base class of the stored beans.
package io.realm;

public abstract class RealmObject {
}
