/*
 * Applies a HarmfulListResponse to local storage and may start a follow-up fetch. sync logs the
 * status text and stores the last fetched param id and the rule-modify stamp. It then merges
 * addparmsList into the rule list held as JSON in ParamStore.globalPrefs, replaces the stored
 * params with the result and saves its largest paramid as an int. When harmfulListUpdateFlag is
 * true, a HarmfulConfigFetcher runs on the IO dispatcher, and any exception is logged under the
 * manager's tag.
 */
package app.rules

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import app.config.PreferenceStore
import app.logging.SecurityHelper
import app.model.AddParamRule
import app.model.HarmfulListResponse
import app.scan2.AddParamListType
import app.scan2.PreferenceStore as ParamStore
import com.google.gson.Gson

class HarmfulConfigSync(
    private val manager: AffirmationService,
    private val statusInfo: HarmfulListResponse
) {

    fun sync() {
        try {
            val statusMessage = statusInfo.statusDesc
            writeLogs(statusMessage)
            ParamStore.lastFetchedParamId = statusInfo.lastFetchedParamId.toString()
            PreferenceStore.instance?.saveString(
                statusInfo.harmfulListLastRuleModify!!,
                "app_protectt_harmfulListLastRuleModify"
            )

            // This is null when the response has no list, and the merge below then keeps the
            // stored rules as they are.
            val parmalist = statusInfo.addparmsList?.sortedWith(compareBy { it.paramid })

            // Stored rules are merged with the new ones, new entries replace stored ones by paramid
            val savedJson = ParamStore.globalPrefs.getString("5640d07617222445b2", null)
            val bulkData2: List<AddParamRule> = if (savedJson != null) {
                Gson().fromJson(
                    savedJson,
                    AddParamListType().type
                )
            } else {
                emptyList()
            }
            // For example, stored ids 1 and 3 plus incoming ids 3 and 5 give ids 1, 3 and 5, and
            // the incoming rule for 3 is kept.
            val mapBulk2 = bulkData2.associateBy { it.paramid }.toMutableMap()
            parmalist?.forEach { mapBulk2[it.paramid] = it }
            val bulkRex5 = mapBulk2.values.sortedBy { it.paramid }

            ParamStore.clearPreferences()
            ParamStore.saveParams(bulkRex5)
            // Save the latest paramid value
            val maxParamId = bulkRex5.maxOfOrNull { it.paramid }!!

            PreferenceStore.instance?.saveInt(
                maxParamId,
                "app_protectt_Ifc_Pid"
            )

            if (true == statusInfo.harmfulListUpdateFlag) {
                val harmfulFetcher = HarmfulConfigFetcher(manager)
                GlobalScope.launch(Dispatchers.IO) { harmfulFetcher() }
            }
        } catch (e: Exception) {
            SecurityHelper.instance.log(
                manager.tag,
                "callHarmFulAppConfig: Error: =====>>:: $e",
                e
            )
        }
    }
}
