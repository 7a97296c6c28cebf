/*
 * Stores the public key and the encrypted string under their preference keys only when reading
 * that key returns an empty string, so the first stored values are kept.
 */
package app.protect.interactor

import app.config.PreferenceStore
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.sslPinStorer(
    publicKey: String,
    encryptedString: String?
) {

    if (PreferenceStore.getInstance()!!
            .getString("", "app_protectt_ssl_pub_key")
            .toString().length == 0
    ) PreferenceStore.getInstance()
        ?.putString(publicKey, "app_protectt_ssl_pub_key")
    // Each key is checked on its own, so one can be written while the other is kept.
    if (PreferenceStore.getInstance()!!
            .getString("", "app_protectt_ssl_pub_date")
            .toString().length == 0
    ) PreferenceStore.getInstance()
        ?.putString(encryptedString!!, "app_protectt_ssl_pub_date")

}
