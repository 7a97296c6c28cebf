/*
 * Takes the rule's last addpar1 value and, if it is non-blank JSON (an object or an array), passes
 * it to ScanUtils.scanJsonParams with the app context. ScanUtils.jsonScanResults is cleared first,
 * even when the job then returns early.
 */
package app.scan

import app.config2.ProtectionController
import app.logging.SecurityHelper
import app.model.Rule
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class JsonParamJob(private val rule: Rule) {

    suspend operator fun invoke() {
        ScanUtils.jsonScanResults.clear()
        try {
            // only the last parameter is used
            var TH_AppAddParam: String = ""
            for (nn in rule.addparmsList!!) {
                TH_AppAddParam = nn.addpar1!!
            }
            if (TH_AppAddParam.isBlank()) return
            // Parsing only checks that the text is valid JSON. The parsed value is discarded and
            // the raw string is passed on.
            try {
                JSONObject(TH_AppAddParam)
            } catch (e: JSONException) {
                try {
                    JSONArray(TH_AppAddParam)

                } catch (e: JSONException) {
                    return
                }
            }
            val context = ProtectionController.getAppContext()
            val jsval = TH_AppAddParam
            ScanUtils.scanJsonParams(
                rule,
                context,
                jsval
            )
        } catch (e: Exception) {
            SecurityHelper.log("ScanCore", e.toString())
        }
    }


}
