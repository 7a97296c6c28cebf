package app.protect.interactor

import app.config.PreferenceStore
import app.config2.AppState

/**
 * Stashes what the next handshake sends from the app's channel details (its version code) and
 * marks the handshake as due, so the SDK's network callback starts it when a network is up.
 */
internal suspend fun stashTask() {
  val store = PreferenceStore.instance ?: return
  AppState.channelInfo?.mainAppVersionCode?.toIntOrNull()?.let { store.put(it, "app_protectt_appversioncode") }
  store.put(true, "app_protectt_handshake")
}
