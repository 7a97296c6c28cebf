/*
 * Asks the JCA for an AES-GCM cipher, an RSA-OAEP cipher and an RSA key factory, then reads
 * AdapterHolder.adapters, discarding every result.
 */
package app.protect.interactor

import app.monitor.AdapterHolder
import kotlinx.coroutines.CoroutineScope
import java.security.KeyFactory
import javax.crypto.Cipher

internal suspend fun CoroutineScope.cipherAvailabilityCheck() {

    // Probes the required cipher algorithms; any failure is ignored
    try {
        Cipher.getInstance("AES/GCM/NoPadding")
        Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
        KeyFactory.getInstance("RSA")
        AdapterHolder.adapters
        AdapterHolder::class
    } catch (ex: Throwable) {


    }

}
