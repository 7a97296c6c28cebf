/*
 * Sends a caller-supplied data list through the skip-alert API, logging any exception instead of
 * throwing it.
 */
package app.rules

import app.logging.SecurityHelper

class PendingDataSender(
    private val service: ConfigCaller,
    private val dataList: MutableList<Any>,
) {
    fun send() {
        try {
            service.callSkipAlertApi(dataList, false)
        } catch (e: Exception) {
            SecurityHelper.log(service.tag, e.toString())
        }
    }
}
