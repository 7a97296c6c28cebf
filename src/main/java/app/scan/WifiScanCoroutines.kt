package app.scan

import android.content.Context

/** Rule 1022 from Android 12: the Wi-Fi network callback sees whether the network is open. */
suspend fun wifiScanCoroutine(context: Context) = NetworkCallbackRegistrar(context).register()

/** Rule 1022 before Android 12: the connected Wi-Fi's security, read with the location permission. */
suspend fun locationScanCoroutine(context: Context) = WifiSecurityCheck(context).run()
