package app.config

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * The SDK's own preferences (the app_protectt_* keys). Calls give the value first and the key
 * second; a read answers in the type of the default it is given.
 */
class PreferenceStore(context: Context) {
    private var prefs: SharedPreferences = open(context)

    /** The last value cached by the start path ("" after each first-time init). */
    var cachedValue: String = ""

    companion object {
        const val FILE = "app_protectt_prefs"

        @JvmField
        var instance: PreferenceStore? = null

        @JvmStatic
        fun getInstance(): PreferenceStore? = instance

        private fun open(context: Context): SharedPreferences =
            context.applicationContext.getSharedPreferences(FILE, Context.MODE_PRIVATE)
    }

    /** Binds the store to the given context's preferences again. */
    fun initialize(context: Context) {
        prefs = open(context)
    }

    fun get(default: Any?, key: String): Any? {
        if (!prefs.contains(key)) return default
        return when (default) {
            is Boolean -> prefs.getBoolean(key, default)
            is Int -> prefs.getInt(key, default)
            is Long -> prefs.getLong(key, default)
            is Float -> prefs.getFloat(key, default)
            else -> prefs.all[key]
        }
    }

    fun getString(default: Any?, key: String): Any? = get(default, key)
    fun read(default: Any?, key: String): Any? = get(default, key)

    fun put(value: Any?, key: String) {
        val editor = prefs.edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun putString(value: Any?, key: String) = put(value, key)

    /** The key attestation's last outcome, kept across starts. */
    fun saveResult(result: app.model.AttestationResult?) =
        put(result?.let { Gson().toJson(it) }, "app_protectt_attestation_result")

    fun loadResult(): app.model.AttestationResult? = (get(null, "app_protectt_attestation_result") as String?)
        ?.let { Gson().fromJson(it, app.model.AttestationResult::class.java) }

    /** The key attestation's challenge: this start's session id. */
    fun getChallenge(): String? = mobileSessionId
    fun save(value: Any?, key: String) = put(value, key)
    fun getValue(default: Any?, key: String): Any? = get(default, key)
    fun load(default: Any?, key: String): Any? = get(default, key)

    /** This start's session id (app_protectt_uniqueMobileSessionID). */
    val mobileSessionId: String
        @JvmName("mobileSessionIdValue") get() = getString("", "app_protectt_uniqueMobileSessionID")?.toString() ?: ""

    fun mobileSessionId(): String = mobileSessionId

    /** Whether results are found in the online flow (after a handshake) or offline. */
    val threatDetectedFlag: String
        @JvmName("threatDetectedFlagValue") get() = getString("offline", "app_protectt_threatDetectedFlag")?.toString() ?: "offline"

    fun threatDetectedFlag(): String = threatDetectedFlag
    fun threatDetected(): String = threatDetectedFlag
    fun getThreatDetectedFlag(): String = threatDetectedFlag

    // ---- what the server calls keep

    fun saveString(value: Any?, key: String) = put(value, key)
    fun saveInt(value: Int, key: String) = put(value, key)

    /** The threat flag a rule result set; cleared when the server is reached. */
    var threatFlag: String
        get() = getString("", "app_protectt_threatFlag")?.toString() ?: ""
        set(value) = put(value, "app_protectt_threatFlag")

    /** A result waiting for the handshake; cleared when it goes out. */
    var pendingFlag: String
        get() = getString("", "app_protectt_pendingFlag")?.toString() ?: ""
        set(value) = put(value, "app_protectt_pendingFlag")

    /** The threats noted while offline; emptied by a successful handshake. */
    fun saveList(list: List<Any?>) = put(Gson().toJson(list), "app_protectt_threatList")
}
