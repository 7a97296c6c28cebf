/*
 * Stand-in for the security SDK's own native library (libsecuritysdk.so), which the first commit
 * does not ship: the JNI members of klo.yui.bnm.NativeInteractor.
 *
 * - Values it holds (server URLs, keys, names, action constants) come from its own plain settings:
 *   for a key K, the Java system property "securitysdk.K", else the line "K=value" of the settings
 *   file named by the system property "securitysdk.settings" or the environment variable
 *   SECURITYSDK_SETTINGS, else the defaults below (pointing at this machine). It holds no licence
 *   key and never decodes or reproduces the code's hidden strings: decodeCpp answers only what the
 *   settings give for "decodeCpp.<argument>", by default nothing.
 * - Probes look at this machine plainly where the caller's contract is clear (kernel version,
 *   Frida in this process's maps, Magisk in the mounts, su/busybox at the Android paths, opening a
 *   file, reading this process's memory, the device clock against the time stamp the app starts the
 *   SDK with); elsewhere they give the clean answer.
 * - State it keeps (session token, network address, stage, offline flag) lives in this process.
 * - When loaded it calls back klo.yui.bnm.ApiHandler.commonCallBackInstance(), which hands the
 *   SDK its blacklist helper.
 */
#include <jni.h>
#include <fcntl.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include <sys/utsname.h>
#include <time.h>

#define NI(name) Java_klo_yui_bnm_NativeInteractor_##name

/* ------------------------------------------------------------------ load */

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    JNIEnv *env;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK) return JNI_VERSION_1_6;
    jclass handler = (*env)->FindClass(env, "klo/yui/bnm/ApiHandler");
    if (!handler) { (*env)->ExceptionClear(env); return JNI_VERSION_1_6; }
    jmethodID init = (*env)->GetMethodID(env, handler, "<init>", "()V");
    jmethodID callback = (*env)->GetMethodID(env, handler, "commonCallBackInstance", "()V");
    jobject instance = (*env)->NewObject(env, handler, init);
    if (instance && callback) (*env)->CallVoidMethod(env, instance, callback);
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
    return JNI_VERSION_1_6;
}

/* ------------------------------------------------------------------ settings */

static char *settings_text = NULL;
static int settings_read = 0;

static char *read_file(const char *path) {
    FILE *f = fopen(path, "rb");
    if (!f) return NULL;
    size_t cap = 4096, len = 0;
    char *buf = malloc(cap);
    size_t n;
    while (buf && (n = fread(buf + len, 1, cap - len - 1, f)) > 0) {
        len += n;
        if (len + 1 >= cap) { cap *= 2; buf = realloc(buf, cap); }
    }
    fclose(f);
    if (buf) buf[len] = 0;
    return buf;
}

/* Java's System.getProperty(name), copied into out; 1 when set. */
static int system_property(JNIEnv *env, const char *name, char *out, size_t size) {
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    if (!sys) { (*env)->ExceptionClear(env); return 0; }
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, name);
    jstring val = (jstring) (*env)->CallStaticObjectMethod(env, sys, get, key);
    (*env)->DeleteLocalRef(env, key);
    (*env)->DeleteLocalRef(env, sys);
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); return 0; }
    if (!val) return 0;
    const char *s = (*env)->GetStringUTFChars(env, val, NULL);
    snprintf(out, size, "%s", s);
    (*env)->ReleaseStringUTFChars(env, val, s);
    (*env)->DeleteLocalRef(env, val);
    return 1;
}

static const char *defaults[][2] = {
    {"getBaseUrl", "https://localhost:8443/sdk/"},
    {"statusUrl", "https://localhost:8443/sdk/statuscheck"},
    {"getSslEndPoint", "localhost"},
    {"navigationPlayStoreUrl", "https://localhost:8443/store/"},
    {"gVrQlx", "true"},
    {NULL, NULL}
};

/* The value of key into out (empty when nowhere set). */
static void setting(JNIEnv *env, const char *key, char *out, size_t size) {
    char prop[256];
    snprintf(prop, sizeof prop, "securitysdk.%s", key);
    if (system_property(env, prop, out, size)) return;
    if (!settings_read) {
        char path[1024];
        const char *p = NULL;
        if (system_property(env, "securitysdk.settings", path, sizeof path)) p = path;
        else p = getenv("SECURITYSDK_SETTINGS");
        if (p) settings_text = read_file(p);
        settings_read = 1;
    }
    size_t klen = strlen(key);
    for (const char *line = settings_text; line && *line;) {
        const char *end = strchr(line, '\n');
        size_t llen = end ? (size_t) (end - line) : strlen(line);
        if (llen > klen && strncmp(line, key, klen) == 0 && line[klen] == '=') {
            size_t vlen = llen - klen - 1;
            if (vlen > 0 && line[klen + 1 + vlen - 1] == '\r') vlen--;
            if (vlen >= size) vlen = size - 1;
            memcpy(out, line + klen + 1, vlen);
            out[vlen] = 0;
            return;
        }
        line = end ? end + 1 : NULL;
    }
    for (int i = 0; defaults[i][0]; i++) {
        if (strcmp(defaults[i][0], key) == 0) { snprintf(out, size, "%s", defaults[i][1]); return; }
    }
    out[0] = 0;
}

static jstring setting_string(JNIEnv *env, const char *key) {
    char value[8192];
    setting(env, key, value, sizeof value);
    return (*env)->NewStringUTF(env, value);
}

/* A comma-separated setting as String[] (empty when unset). */
static jobjectArray setting_array(JNIEnv *env, const char *key) {
    char value[8192];
    setting(env, key, value, sizeof value);
    jclass str = (*env)->FindClass(env, "java/lang/String");
    int count = 0;
    if (value[0]) { count = 1; for (char *c = value; *c; c++) if (*c == ',') count++; }
    jobjectArray arr = (*env)->NewObjectArray(env, count, str, NULL);
    char *save = NULL;
    int i = 0;
    for (char *tok = value[0] ? strtok_r(value, ",", &save) : NULL; tok && i < count; tok = strtok_r(NULL, ",", &save)) {
        jstring s = (*env)->NewStringUTF(env, tok);
        (*env)->SetObjectArrayElement(env, arr, i++, s);
        (*env)->DeleteLocalRef(env, s);
    }
    return arr;
}

#define HELD_STRING(name) \
    JNIEXPORT jstring JNICALL NI(name)(JNIEnv *env, jclass c) { return setting_string(env, #name); }
#define HELD_ARRAY(name) \
    JNIEXPORT jobjectArray JNICALL NI(name)(JNIEnv *env, jclass c) { return setting_array(env, #name); }

HELD_STRING(publicKey)
HELD_STRING(str1) HELD_STRING(str9) HELD_STRING(str20) HELD_STRING(str36) HELD_STRING(str37)
HELD_STRING(str41) HELD_STRING(str42) HELD_STRING(str44) HELD_STRING(str304)
HELD_STRING(str305) HELD_STRING(str306) HELD_STRING(str307) HELD_STRING(str308) HELD_STRING(str500)
HELD_STRING(str1001)
HELD_STRING(the1) HELD_STRING(the2) HELD_STRING(namek) HELD_STRING(namek2) HELD_STRING(spd)
HELD_STRING(hdd) HELD_STRING(ptd) HELD_STRING(mfd) HELD_STRING(mod) HELD_STRING(spath1)
HELD_STRING(spathEnd) HELD_STRING(fileEnd) HELD_STRING(libAppPro) HELD_STRING(libGeneral)
HELD_STRING(mnName) HELD_STRING(enls) HELD_STRING(strF1) HELD_STRING(getM2Str)
HELD_STRING(hashOne) HELD_STRING(hashTwo) HELD_STRING(hashThree)
HELD_STRING(getBaseUrl) HELD_STRING(statusUrl) HELD_STRING(getSslEndPoint) HELD_STRING(navigationPlayStoreUrl)
HELD_STRING(getSSLKey) HELD_STRING(getRSAPu) HELD_STRING(getRSAPr) HELD_STRING(tightKy) HELD_STRING(tightIv)
HELD_STRING(fK) HELD_STRING(fIV) HELD_STRING(getAesTransForm) HELD_STRING(getIntegrityAESKey)
HELD_STRING(getIntegrityRsaKey)
HELD_ARRAY(getKSpace) HELD_ARRAY(getM1Str) HELD_ARRAY(getUAL) HELD_ARRAY(knownUnsecuredAppsPackages)
HELD_ARRAY(getConfig) HELD_ARRAY(rp7p) HELD_ARRAY(rp7pn) HELD_ARRAY(rp7mn) HELD_ARRAY(getGKey)

/* str38 may be null: null when the setting is empty. */
JNIEXPORT jstring JNICALL NI(str38)(JNIEnv *env, jclass c) {
    char value[1024];
    setting(env, "str38", value, sizeof value);
    return value[0] ? (*env)->NewStringUTF(env, value) : NULL;
}

JNIEXPORT jstring JNICALL NI(str19)(JNIEnv *env, jclass c, jobject ctx, jobject activity) {
    return setting_string(env, "str19");
}

JNIEXPORT jstring JNICALL NI(decodeCpp)(JNIEnv *env, jclass c, jstring value) {
    const char *v = (*env)->GetStringUTFChars(env, value, NULL);
    char key[512];
    snprintf(key, sizeof key, "decodeCpp.%s", v);
    (*env)->ReleaseStringUTFChars(env, value, v);
    return setting_string(env, key);
}

JNIEXPORT jintArray JNICALL NI(getRId)(JNIEnv *env, jclass c) {
    char value[4096];
    setting(env, "getRId", value, sizeof value);
    jint ids[512];
    int n = 0;
    char *save = NULL;
    for (char *tok = strtok_r(value, ",", &save); tok && n < 512; tok = strtok_r(NULL, ",", &save)) ids[n++] = atoi(tok);
    jintArray arr = (*env)->NewIntArray(env, n);
    (*env)->SetIntArrayRegion(env, arr, 0, n, ids);
    return arr;
}

/* ------------------------------------------------------------------ probes */

static int file_contains(const char *path, const char *word, char *line_out, size_t size) {
    FILE *f = fopen(path, "r");
    if (!f) return 0;
    char line[4096];
    int found = 0;
    while (fgets(line, sizeof line, f)) {
        if (strstr(line, word)) {
            found = 1;
            if (line_out) { line[strcspn(line, "\n")] = 0; snprintf(line_out, size, "%s", line); }
            break;
        }
    }
    fclose(f);
    return found;
}

static jstring first_existing(JNIEnv *env, const char *const *paths) {
    for (int i = 0; paths[i]; i++) if (access(paths[i], F_OK) == 0) return (*env)->NewStringUTF(env, paths[i]);
    return (*env)->NewStringUTF(env, "");
}

/* su / busybox at the places Android keeps them; "" when none is there. */
JNIEXPORT jstring JNICALL NI(getBSu)(JNIEnv *env, jclass c) {
    static const char *const p[] = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", NULL};
    return first_existing(env, p);
}
JNIEXPORT jstring JNICALL NI(getBB)(JNIEnv *env, jclass c) {
    static const char *const p[] = {"/system/bin/busybox", "/system/xbin/busybox", "/sbin/busybox", NULL};
    return first_existing(env, p);
}

/* The kernel release of this machine. */
static jstring kernel_version(JNIEnv *env) {
    struct utsname u;
    if (uname(&u) != 0) return (*env)->NewStringUTF(env, "-");
    return (*env)->NewStringUTF(env, u.release);
}
JNIEXPORT jstring JNICALL NI(KeVer)(JNIEnv *env, jclass c) { return kernel_version(env); }
JNIEXPORT jstring JNICALL NI(getKeVersion)(JNIEnv *env, jclass c) { return kernel_version(env); }

/* Frida in this process: the mapping line that names it, else the held strF1 (equal = clean). */
JNIEXPORT jstring JNICALL NI(fridaRunning)(JNIEnv *env, jclass c) {
    char line[4096];
    if (file_contains("/proc/self/maps", "frida", line, sizeof line)) return (*env)->NewStringUTF(env, line);
    return setting_string(env, "strF1");
}
/* "G" when no Frida library is mapped into this process. */
JNIEXPORT jstring JNICALL NI(getFridaSoLoadedFlag)(JNIEnv *env, jclass c) {
    char line[4096];
    if (file_contains("/proc/self/maps", "frida", line, sizeof line)) return (*env)->NewStringUTF(env, line);
    return (*env)->NewStringUTF(env, "G");
}
JNIEXPORT jboolean JNICALL NI(isMagiskMountPathIdentify)(JNIEnv *env, jclass c) {
    return file_contains("/proc/self/mounts", "magisk", NULL, 0) ? JNI_TRUE : JNI_FALSE;
}

/* The average time measured by the benchmark above the threshold means an alert. */
JNIEXPORT jboolean JNICALL NI(avgDofinal)(JNIEnv *env, jclass c, jint avg, jobject ctx, jint threshold) {
    return avg > threshold ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jint JNICALL NI(getopenAtINApp)(JNIEnv *env, jclass c, jstring path) {
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    int fd = openat(AT_FDCWD, p, O_RDONLY | O_CLOEXEC);
    (*env)->ReleaseStringUTFChars(env, path, p);
    return fd;
}

/* Reads this process's own memory at address into buffer[offset..]; the count read, or -1. */
JNIEXPORT jint JNICALL NI(readSelfMemory)(JNIEnv *env, jclass c, jlong address, jbyteArray buffer, jint offset, jint length) {
    if (length <= 0) return 0;
    int fd = open("/proc/self/mem", O_RDONLY | O_CLOEXEC);
    if (fd < 0) return -1;
    char *tmp = malloc(length);
    ssize_t got = pread(fd, tmp, length, (off_t) address);
    close(fd);
    if (got > 0) (*env)->SetByteArrayRegion(env, buffer, offset, (jsize) got, (jbyte *) tmp);
    free(tmp);
    return got > 0 ? (jint) got : -1;
}

/* The app's own package name: the integrity answer is the identity it runs under. */
JNIEXPORT jstring JNICALL NI(appInteg007)(JNIEnv *env, jclass c, jobject ctx) {
    jclass cls = (*env)->GetObjectClass(env, ctx);
    jmethodID m = (*env)->GetMethodID(env, cls, "getPackageName", "()Ljava/lang/String;");
    jobject name = (*env)->CallObjectMethod(env, ctx, m);
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); return (*env)->NewStringUTF(env, ""); }
    return (jstring) name;
}

/* The device time set back: "SAFE" unless this machine's clock is earlier than timeStamp
 * ("yyyy-MM-dd HH:mm:ss", local time), which it cannot be when the clock is true. */
JNIEXPORT jstring JNICALL NI(isTimeDateManipulated)(JNIEnv *env, jclass c, jobject activity, jstring timeStamp, jstring extra) {
    struct tm stamp = {0};
    const char *t = (*env)->GetStringUTFChars(env, timeStamp, NULL);
    int parsed = sscanf(t, "%d-%d-%d %d:%d:%d", &stamp.tm_year, &stamp.tm_mon, &stamp.tm_mday,
                        &stamp.tm_hour, &stamp.tm_min, &stamp.tm_sec);
    (*env)->ReleaseStringUTFChars(env, timeStamp, t);
    if (parsed != 6) return (*env)->NewStringUTF(env, "SAFE");
    stamp.tm_year -= 1900;
    stamp.tm_mon -= 1;
    stamp.tm_isdst = -1;
    time_t now = time(NULL), since = mktime(&stamp);
    if (now >= since) return (*env)->NewStringUTF(env, "SAFE");
    char text[128], clock[32];
    strftime(clock, sizeof clock, "%Y-%m-%d %H:%M:%S", localtime(&now));
    snprintf(text, sizeof text, "deviceTime:-%s|before:-%ld s", clock, (long) (since - now));
    return (*env)->NewStringUTF(env, text);
}

/* Clean answers where the caller's contract does not say what to probe. */
#define CLEAN_STRING(name, value) \
    JNIEXPORT jstring JNICALL NI(name)(JNIEnv *env, jclass c) { return (*env)->NewStringUTF(env, value); }
CLEAN_STRING(getEmuUsb, "")
CLEAN_STRING(printServerLog, "")
CLEAN_STRING(sessionVerify, "failed")
CLEAN_STRING(sessionVerifyV2, "failed")
CLEAN_STRING(getAnalyticsState, "C345")
CLEAN_STRING(RMPM, "G")
CLEAN_STRING(fopn, "G")
CLEAN_STRING(scanWithContext, "")
CLEAN_STRING(logs, "")
CLEAN_STRING(getPath, "")
CLEAN_STRING(mapsNativeCollectSnapshot, "")
CLEAN_STRING(hookNativeCollectSnapshot, "")
CLEAN_STRING(getCachedB2, "")
CLEAN_STRING(cachedB3, "")

/* The file-descriptor probe: this process's executable mappings of a deleted .so, a memfd,
 * ashmem or /dev/zero, as "key=true|false" flags and one FINDING line each. */
static void append(char **out, size_t *len, size_t *cap, const char *text) {
    size_t n = strlen(text);
    while (*len + n + 1 > *cap) { *cap *= 2; *out = realloc(*out, *cap); }
    memcpy(*out + *len, text, n + 1);
    *len += n;
}
JNIEXPORT jstring JNICALL NI(fdNativeCollectSnapshot)(JNIEnv *env, jclass c) {
    FILE *f = fopen("/proc/self/maps", "r");
    if (!f) return (*env)->NewStringUTF(env, "available=false\n");
    size_t cap = 4096, len = 0;
    char *findings = malloc(cap);
    findings[0] = 0;
    int deleted_so = 0, memfd = 0, ashmem = 0, dev_zero = 0;
    char line[4096], perms[8], entry[4200];
    while (fgets(line, sizeof line, f)) {
        line[strcspn(line, "\n")] = 0;
        if (sscanf(line, "%*s %7s", perms) != 1 || !strchr(perms, 'x')) continue;
        char *path = strchr(line, '/');
        if (!path) continue;
        const char *category;
        if (strncmp(path, "/memfd:", 7) == 0) { category = "SUSPICIOUS_MEMFD"; memfd = 1; }
        else if (strncmp(path, "/dev/ashmem", 11) == 0) { category = "EXEC_ASHMEM"; ashmem = 1; }
        else if (strncmp(path, "/dev/zero", 9) == 0) { category = "DEV_ZERO_EXEC"; dev_zero = 1; }
        else if (strstr(path, ".so") && strstr(path, " (deleted)")) { category = "DELETED_SO"; deleted_so = 1; }
        else continue;
        snprintf(entry, sizeof entry, "FINDING=%s\tHIGH\t%s\t%s\n", category, perms, path);
        append(&findings, &len, &cap, entry);
    }
    fclose(f);
    char flags[256];
    snprintf(flags, sizeof flags, "available=true\ndeleted_so=%s\nsuspicious_memfd=%s\nexec_ashmem=%s\ndev_zero_exec=%s\n",
             deleted_so ? "true" : "false", memfd ? "true" : "false", ashmem ? "true" : "false", dev_zero ? "true" : "false");
    size_t total = strlen(flags) + len + 1;
    char *all = malloc(total);
    snprintf(all, total, "%s%s", flags, findings);
    jstring result = (*env)->NewStringUTF(env, all);
    free(all);
    free(findings);
    return result;
}

JNIEXPORT jstring JNICALL NI(getRMPMPA)(JNIEnv *env, jclass c, jobject list) { return (*env)->NewStringUTF(env, "G"); }
JNIEXPORT jstring JNICALL NI(getReadProcMaps)(JNIEnv *env, jclass c, jstring pkg, jstring base) {
    return (*env)->NewStringUTF(env, "SO|\nAPK|\nDEX|");
}
JNIEXPORT jint JNICALL NI(RDG)(JNIEnv *env, jclass c) { return 0; }
JNIEXPORT jint JNICALL NI(jitCC)(JNIEnv *env, jclass c) { return 0; }
JNIEXPORT jint JNICALL NI(getJitCount)(JNIEnv *env, jclass c) { return 0; }
JNIEXPORT jint JNICALL NI(getAFTD)(JNIEnv *env, jclass c) { return 0; }
JNIEXPORT jint JNICALL NI(sCTiChek)(JNIEnv *env, jclass c) { return 0; }
JNIEXPORT jboolean JNICALL NI(BPTA)(JNIEnv *env, jclass c) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL NI(getBPTA)(JNIEnv *env, jclass c) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL NI(minf)(JNIEnv *env, jclass c) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL NI(gVrQlx)(JNIEnv *env, jclass c) {
    char value[16];
    setting(env, "gVrQlx", value, sizeof value);
    return strcmp(value, "true") == 0 ? JNI_TRUE : JNI_FALSE;
}

/* [sslOk, urlNotBypassed]: both 1, the clean answer. */
JNIEXPORT jobjectArray JNICALL NI(geturlVerification)(JNIEnv *env, jclass c, jstring url, jobjectArray pins) {
    jclass integer = (*env)->FindClass(env, "java/lang/Integer");
    jmethodID valueOf = (*env)->GetStaticMethodID(env, integer, "valueOf", "(I)Ljava/lang/Integer;");
    jobjectArray arr = (*env)->NewObjectArray(env, 2, integer, NULL);
    for (int i = 0; i < 2; i++) {
        jobject one = (*env)->CallStaticObjectMethod(env, integer, valueOf, 1);
        (*env)->SetObjectArrayElement(env, arr, i, one);
    }
    return arr;
}

/* ------------------------------------------------------------------ state and actions */

static char session_token[4096];
static char network_address[1024];
static int app_stage = 0;
static int offline_mode = 0;
static int last_code = 0;
static int last_rule = 0;

JNIEXPORT jstring JNICALL NI(getGetNetworkAddress)(JNIEnv *env, jclass c) { return (*env)->NewStringUTF(env, network_address); }
JNIEXPORT void JNICALL NI(setGetNetworkAddress)(JNIEnv *env, jclass c, jstring address) {
    if (!address) { network_address[0] = 0; return; }
    const char *a = (*env)->GetStringUTFChars(env, address, NULL);
    snprintf(network_address, sizeof network_address, "%s", a);
    (*env)->ReleaseStringUTFChars(env, address, a);
}
JNIEXPORT void JNICALL NI(setSessionToken)(JNIEnv *env, jclass c, jstring token) {
    const char *t = (*env)->GetStringUTFChars(env, token, NULL);
    snprintf(session_token, sizeof session_token, "%s", t);
    (*env)->ReleaseStringUTFChars(env, token, t);
}
/* The session token the server calls carry ("" when none). */
JNIEXPORT jstring JNICALL NI(getSessionToken)(JNIEnv *env, jclass c) { return (*env)->NewStringUTF(env, session_token); }
/* Forgets the session token; answers what was forgotten. */
JNIEXPORT jstring JNICALL NI(shredJWT)(JNIEnv *env, jclass c) {
    jstring old = (*env)->NewStringUTF(env, session_token);
    memset(session_token, 0, sizeof session_token);
    return old;
}
JNIEXPORT void JNICALL NI(stageOfApp)(JNIEnv *env, jclass c, jboolean started) { app_stage = started ? 1 : 0; }
JNIEXPORT void JNICALL NI(tb63lq)(JNIEnv *env, jclass c) { offline_mode = 1; }
JNIEXPORT void JNICALL NI(zq41vt)(JNIEnv *env, jclass c, jint code) { last_code = code; }
JNIEXPORT void JNICALL NI(mx83rb)(JNIEnv *env, jclass c, jint rule) { last_rule = rule; }

JNIEXPORT void JNICALL NI(ndkProtect)(JNIEnv *env, jclass c, jobject ctx, jstring arg) {
    fprintf(stderr, "securitysdk: protect requested\n");
}

/* Shows message as a long toast (on a thread with a looper). */
JNIEXPORT void JNICALL NI(dotoast496)(JNIEnv *env, jclass c, jobject ctx, jstring message) {
    jclass toast = (*env)->FindClass(env, "android/widget/Toast");
    if (!toast) { (*env)->ExceptionClear(env); return; }
    jmethodID make = (*env)->GetStaticMethodID(env, toast, "makeText",
        "(Landroid/content/Context;Ljava/lang/CharSequence;I)Landroid/widget/Toast;");
    jobject t = (*env)->CallStaticObjectMethod(env, toast, make, ctx, message, 1);
    if ((*env)->ExceptionCheck(env) || !t) { (*env)->ExceptionClear(env); return; }
    jmethodID show = (*env)->GetMethodID(env, toast, "show", "()V");
    (*env)->CallVoidMethod(env, t, show);
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
}
