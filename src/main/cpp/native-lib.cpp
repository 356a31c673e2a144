// native-lib: the addresses the app reads through its native methods. They point at the
// stand-in config server (stubs/src/standin/ConfigServer.java) on this machine.
#include <jni.h>

#define SERVER "http://localhost:8765/"

extern "C" JNIEXPORT jstring JNICALL
Java_com_lanbetor_iplt20livescore_activity_IPL20MySplash_getBaseUrl(JNIEnv *env, jobject) {
    return env->NewStringUTF(SERVER "config.json");
}

extern "C" JNIEXPORT jstring JNICALL
Java_com_lanbetor_iplt20livescore_activity_IPL20MoreApps_MoreAppsUrl(JNIEnv *env, jobject) {
    return env->NewStringUTF(SERVER "moreapps.json");
}

extern "C" JNIEXPORT jstring JNICALL
Java_com_lanbetor_iplt20livescore_activity_IPL20UpdateActivity_getAPIUpdateKey(JNIEnv *env, jobject) {
    return env->NewStringUTF(SERVER "update.json");
}
