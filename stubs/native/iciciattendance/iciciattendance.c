/*
 * Stand-in for the app's own native library libiciciattendance.so, loaded by
 * IciciAttendanceApplication's companion (System.loadLibrary("iciciattendance")) for its six
 * external getters, whose values fill the SDK's ChannelInfo.
 * The package name and app name are read from the Application it is called on (getPackageName,
 * the application label); there is no licence key and no password (empty strings) and the
 * client and channel ids are 0.
 */
#include <jni.h>

static jobject call_object(JNIEnv *env, jobject obj, const char *cls, const char *name, const char *sig) {
    jclass c = (*env)->FindClass(env, cls);
    jmethodID m = (*env)->GetMethodID(env, c, name, sig);
    return (*env)->CallObjectMethod(env, obj, m);
}

JNIEXPORT jstring JNICALL
Java_com_cyralia_iciciattendance_IciciAttendanceApplication_appPackageName(JNIEnv *env, jobject app) {
    return (jstring) call_object(env, app, "android/content/Context", "getPackageName", "()Ljava/lang/String;");
}

JNIEXPORT jstring JNICALL
Java_com_cyralia_iciciattendance_IciciAttendanceApplication_appName(JNIEnv *env, jobject app) {
    jobject info = call_object(env, app, "android/content/Context", "getApplicationInfo",
                               "()Landroid/content/pm/ApplicationInfo;");
    jobject pm = call_object(env, app, "android/content/Context", "getPackageManager",
                             "()Landroid/content/pm/PackageManager;");
    jclass c = (*env)->FindClass(env, "android/content/pm/PackageItemInfo");
    jmethodID load = (*env)->GetMethodID(env, c, "loadLabel",
                                         "(Landroid/content/pm/PackageManager;)Ljava/lang/CharSequence;");
    jobject label = (*env)->CallObjectMethod(env, info, load, pm);
    return (jstring) call_object(env, label, "java/lang/Object", "toString", "()Ljava/lang/String;");
}

JNIEXPORT jstring JNICALL
Java_com_cyralia_iciciattendance_IciciAttendanceApplication_channelLicenseKey(JNIEnv *env, jobject app) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_com_cyralia_iciciattendance_IciciAttendanceApplication_password(JNIEnv *env, jobject app) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jint JNICALL
Java_com_cyralia_iciciattendance_IciciAttendanceApplication_clientId(JNIEnv *env, jobject app) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_cyralia_iciciattendance_IciciAttendanceApplication_channelId(JNIEnv *env, jobject app) {
    return 0;
}
