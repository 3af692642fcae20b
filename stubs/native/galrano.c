/*
 * Stand-in for the app's native library "galrano" (not in the tree): the JNI functions behind
 * com.galrano.JniUtils. It holds no keys itself; each key is read from
 *   1. the environment variable GALRANO_<NAME>  (e.g. GALRANO_EK, GALRANO_AKIV, GALRANO_DEBUGDK), or
 *   2. the line "<name>=<value>" (e.g. ek=..., akIv=...) of the properties file whose path is the
 *      Java system property "galrano.keys.file".
 * A key that is found nowhere is returned as null.
 */
#include <jni.h>
#include <ctype.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static jstring from_file(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring path = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, (*env)->NewStringUTF(env, "galrano.keys.file"));
    if (path == NULL) return NULL;
    const char *cpath = (*env)->GetStringUTFChars(env, path, NULL);
    FILE *f = fopen(cpath, "r");
    (*env)->ReleaseStringUTFChars(env, path, cpath);
    if (f == NULL) return NULL;
    char line[1024];
    size_t len = strlen(name);
    jstring result = NULL;
    while (result == NULL && fgets(line, sizeof line, f) != NULL) {
        if (strncmp(line, name, len) == 0 && line[len] == '=') {
            char *value = line + len + 1;
            value[strcspn(value, "\r\n")] = '\0';
            result = (*env)->NewStringUTF(env, value);
        }
    }
    fclose(f);
    return result;
}

static jstring key(JNIEnv *env, const char *name) {
    char var[64] = "GALRANO_";
    size_t i = strlen(var);
    for (const char *p = name; *p && i < sizeof var - 1; p++) var[i++] = (char) toupper((unsigned char) *p);
    var[i] = '\0';
    const char *value = getenv(var);
    return value != NULL ? (*env)->NewStringUTF(env, value) : from_file(env, name);
}

JNIEXPORT jstring JNICALL Java_com_galrano_JniUtils_getEk(JNIEnv *env, jclass cls, jobject ctx) { return key(env, "ek"); }
JNIEXPORT jstring JNICALL Java_com_galrano_JniUtils_getDk(JNIEnv *env, jclass cls, jobject ctx) { return key(env, "dk"); }
JNIEXPORT jstring JNICALL Java_com_galrano_JniUtils_getAk(JNIEnv *env, jclass cls, jobject ctx) { return key(env, "ak"); }
JNIEXPORT jstring JNICALL Java_com_galrano_JniUtils_getAkIv(JNIEnv *env, jclass cls, jobject ctx) { return key(env, "akIv"); }
JNIEXPORT jstring JNICALL Java_com_galrano_JniUtils_getDebugDk(JNIEnv *env, jclass cls, jobject ctx) { return key(env, "debugDk"); }
JNIEXPORT jstring JNICALL Java_com_galrano_JniUtils_getDebugAk(JNIEnv *env, jclass cls, jobject ctx) { return key(env, "debugAk"); }
JNIEXPORT jstring JNICALL Java_com_galrano_JniUtils_getDebugAkIv(JNIEnv *env, jclass cls, jobject ctx) { return key(env, "debugAkIv"); }
