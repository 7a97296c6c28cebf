/*
 * Stores the device model and the text from ScanUtils.readManufacturer in PreferenceStore only
 * when run finds each key empty, so the first recorded values are kept on later runs. A missing
 * store ends run silently, and any exception is logged instead of thrown.
 */
package app.scan

import android.os.Build
import app.logging.SecurityHelper
import app.config.PreferenceStore

class BaselinePropsAction {
    suspend fun run() {
        try {
            val ref = PreferenceStore.instance ?: return

            val model = ref.getString("", "app_protectt_d_model").toString()
            if (model.length == 0) {
                val ownModel = Build.MODEL
                ref.putString(ownModel, "app_protectt_d_model")
            }

            val manufacturer = ref.getString("", "app_protectt_d_manufacture").toString()
            if (manufacturer.length == 0) {
                val ownManufacturerText = ScanUtils.readManufacturer()
                ref.putString(ownManufacturerText, "app_protectt_d_manufacture")
            }
        } catch (error: Exception) {
            val helper = SecurityHelper
            val text = error.message
            helper.log("ScanCore", "storeBaselineProps: $text")
        }
    }
}
