/*
 * Reads the system audio mode once for each call to run. MODE_IN_CALL reports the given rule with
 * a fixed message, and any other mode passes the same rule to RuleStore.dispatch under code 223.
 */
package app.scan

import android.content.Context
import android.media.AudioManager
import app.config2.AppState
import app.logging.SecurityHelper
import app.model.Rule

/** Reports the rule when a voice call is in progress; otherwise dispatches
 *  code 223 for it. */
internal class AudioCallCheckTask(private val rule: Rule) {

    fun run() {
        val mAudioManager =
            AppState.appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Only MODE_IN_CALL counts as a call here, so every other audio mode goes to the dispatch
        // branch.
        if (mAudioManager.mode == AudioManager.MODE_IN_CALL) {
            SecurityHelper.i("ScanUtils", ">isVoiceCallConnected:: MODE_IN_CALL")
            RuleStore.report(rule, "Active Voice Call Connected")
        } else {
            SecurityHelper.i("ScanUtils", ">isVoiceCallConnected:: MODE_RINGTONE $mAudioManager")
            RuleStore.dispatch(223, rule)
        }
    }
}
