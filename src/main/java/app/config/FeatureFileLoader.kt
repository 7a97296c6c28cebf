package app.config

import androidx.core.content.edit
import app.config2.AppState
import app.logging.SecurityHelper
import app.model.ChannelDetails
import app.model.FeatureConfig
import app.model.Rule
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Loads the feature file, reusing the stored config when the file's SHA-256 matches the hash saved
 * from the previous load.
 */
object FeatureFileLoader {

    private val gson = Gson()

    /**
     * Builds a config from stored data. Channel details come from AppPrefs memory first, then from
     * the JSON written by parseConfig. Rules come from the blacklist helper cache. A field stays
     * null when its source is missing.
     */
    fun loadCachedConfig(): FeatureConfig {

        val prefs = AppPrefs.instance

        var channelDtls: ChannelDetails? = null
        var ruleList: List<Rule>? = null

        if (prefs != null) {

            channelDtls = prefs.channelDetails

            if (channelDtls == null) {

                try {

                    // Same key parseConfig writes. A failed parse is only logged and leaves
                    // channelDtls null.
                    val json = prefs.get("", "app_protectt_imageFileChannelDetials_v2").toString()
                    val gson = Gson()

                    channelDtls = gson.fromJson(json, ChannelDetails::class.java)

                    // Keeps the parsed value in memory so later calls skip the JSON read.
                    prefs.channelDetails = channelDtls

                } catch (ex: Exception) {

                    SecurityHelper.log(
                        AppPrefs::class.java.name,
                        ex.toString(),
                        ex
                    )
                }
            }
        }

        val helper = AppState.blackListHelper
        if (helper != null) {

            val cache = helper.getCache()
            ruleList = cache.values.toList()
        }

        var config = FeatureConfig()

        config.ruleList = ruleList
        config.channelDtls = channelDtls

        return config
    }

    private val hexDigits = "0123456789abcdef".toCharArray()

    // Background scope for saving rules
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private val prefsLazy = lazy(PrefsFactory.instance)


        /**
         * Returns null on empty input or on any exception, including Gson errors from parseConfig.
         * The stream is always closed after reading.
         */
        fun decryptFeatureFile(inputStream: InputStream): FeatureConfig? {

            try {

                val buffer = inputStream.use { it.readBytes() }

                if (buffer.isEmpty()) {
                    SecurityHelper
                        .log("FeatureFileDecrypt", "Input stream was empty")
                    return null
                }

                val newHash = sha256Hex(buffer)

                val prefs = prefsLazy.value

                val savedHash = prefs.getString("F_HASH", null)

                val hasCache = !savedHash.isNullOrEmpty()

                val featureEnabled = AppState.featureEnabled

                // The cache is used only when the feature is enabled, a hash was saved earlier,
                // and the new bytes hash to that same value.
                val canUseCache = featureEnabled && hasCache && newHash == savedHash

                return if (canUseCache) {

                    SecurityHelper.i("HASH_MATCH_USE_CACHE")

                    val cached = loadCachedConfig()

                    // A hash match is not enough. Missing channel details or an empty rule list
                    // sends the buffer through a full parse.
                    val dataValid = cached.channelDtls != null &&
                            !cached.ruleList.isNullOrEmpty()

                    if (dataValid) {
                        SecurityHelper.i("CACHED_DATA_VALID")
                        cached
                    } else {
                        SecurityHelper.i("CACHED_DATA_INVALID_DECRYPT_AGAIN")
                        parseConfig(buffer)
                    }

                } else {

                    SecurityHelper
                        .w("HASH_CHANGED_OR_DISABLED → decrypt server file")

                    // The hash is stored before parsing. If parsing then fails, the next call with
                    // the same file takes the cache path and parses only if the cached data is
                    // invalid.
                    prefsLazy.value.edit {
                        putString("F_HASH", newHash)
                    }

                    parseConfig(buffer)
                }

            } catch (e: Exception) {
                SecurityHelper
                    .log("FeatureFileDecrypt", "verifyJsonDecrypt failed: ${e.message}")
                return null
            }
        }

    // -----------------------------------------------------------------
    // ParseConfig: decrypt + parse + populate AppPrefs + schedule saves
    // Returns: FeatureConfig? (parsed config or null on error)
    // -----------------------------------------------------------------
    fun parseConfig(buffer: ByteArray) : FeatureConfig? {

                    var configResult: FeatureConfig? = null
                    // Returns null when decryption yields nothing or the text is blank. Gson
                    // errors are not caught here and reach the caller.
                    val decrypted = CipherUtil.decrypt(buffer)

                    if (decrypted == null) {
                        SecurityHelper.log("FeatureFileDecrypt", "Decryption returned null")
                        return null
                    }

                    val json = decrypted.toString(Charsets.UTF_8)
                    if (json.isBlank()) {
                        SecurityHelper.log("FeatureFileDecrypt", "Decrypted content is blank")
                        return null
                    }

                    configResult = gson.fromJson(json, FeatureConfig::class.java)

                    // configLoaded is set only when Gson produced an object, even if neither field
                    // below is present.
                    if (configResult != null) {

                        // ----------------------------
                        // Set flag
                        // ----------------------------
                        AppState.configLoaded = true

                        // ----------------------------------------------------------------
                        // 1) Persist channelDetails
                        // ----------------------------------------------------------------
                        val channelDtls = configResult.channelDtls
                        if (channelDtls != null) {

                            val prefs = AppPrefs.instance

                            if (prefs != null) {

                                // Clears the in-memory copy so loadCachedConfig re-reads the JSON
                                // stored next.
                                prefs.channelDetails = null

                                val gson = Gson()
                                val json = gson.toJson(channelDtls)

                                prefs.put(json, "app_protectt_imageFileChannelDetials_v2")

                                val lastRuleModified =
                                    channelDtls.lastrulemodified

                                if (lastRuleModified != null) {
                                    // Written only when present, otherwise the earlier value is
                                    // kept.
                                    prefs.put(lastRuleModified, "app_protectt_dateTimeForRuleConfigAPI")
                                }

                                val langVal = prefs.get("", "app_protectt_Language_List").toString()

                                // The language is written only when none is stored, so an existing
                                // choice is kept. langCode must be non-null here or the !! throws.
                                if (langVal.isEmpty()) {

                                    SecurityHelper.i(

                                            ">>> Internal >>>>>>>>>>>>>>> channelDetails langCode>>>>>>>>>>"
                                                    + channelDtls.langCode
                                        )

                                    prefs.put(
                                        channelDtls.langCode!!,
                                        "app_protectt_Language_List"
                                    )
                                }
                            }
                    }

                    // ----------------------------------------------------------------
                    // 2) Save ruleList in the background scope
                    // ----------------------------------------------------------------
                    if (configResult.ruleList != null) {

                        // Saving runs on the IO scope and the config is returned without waiting.
                        // SupervisorJob keeps one failed save from cancelling later ones.
                        val ruleTask = RuleConfigSaver(configResult.ruleList!!)

                        scope.launch(block = ruleTask)

                    }
                }

                return configResult
            }

    @Throws(NoSuchAlgorithmException::class)
    fun sha256Hex(bytes: ByteArray): String {
        // The 32 digest bytes become 64 lowercase hex characters.
        val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
        val builder = StringBuilder(digest.size * 2)
        for (b in digest) {
            // High nibble first. For example, byte 0xA7 (-89) gives 'a' then '7'. The mask drops
            // the sign bits that shr keeps.
            builder.append(hexDigits[(b.toInt() shr 4) and 0xf])
            builder.append(hexDigits[b.toInt() and 0xf])
        }
        return builder.toString()
    }

}
