package app.config

import app.config2.AppState
import app.config2.ContextHolder
import app.logging.SecurityHelper
import app.model.HarmfulListData
import app.scan.ActivityHolder
import app.scan2.AppScanner
import app.scan2.PreferenceStore
import com.google.gson.Gson
import java.io.ByteArrayInputStream

    suspend fun jsonFileLoader() {
        try {

            SecurityHelper.i(
                AppScanner.scanStatus
            )
            // "ST" marks loading in progress, and the rule syncs wait for "END". Any early return
            // or exception leaves the tag at "ST".
            AppScanner.signatureTag = "ST"

            val screenShotRule = if (AppState.activityHolder != null)
                ActivityHolder.getRule(1081) else null

            val overlayRule = if (AppState.activityHolder != null)
                ActivityHolder.getRule(1082) else null

            // There is nothing to load when neither rule 1081 nor 1082 is present.
            if (screenShotRule == null && overlayRule == null)
                return


            // ---- Decrypt raw resource ----
            val resId = ContextHolder.getContext().resources
                .getIdentifier(
                    "applogolarge",
                    "raw",
                    ContextHolder.getContext().packageName
                )

            // getIdentifier returns 0 when the raw resource does not exist.
            if (resId == 0) {

                return
            }

            val am = ContextHolder.getContext().resources.openRawResource(resId)
            val decrypted = CipherUtil.decrypt(
                CipherUtil.read(am)
            )

            val bais = ByteArrayInputStream(decrypted)

            val jsonStr = bais.bufferedReader()
                .use { it.readText() }
                .trim()

            // ---- Convert to model ----
            val harmfulList =
                Gson().fromJson(jsonStr, HarmfulListData::class.java)

            val addParmsList =
                harmfulList.addparmsList.sortedWith(AddParamComparator())

            // The !! throws on an empty list. The catch below logs it, so "END" is never set.
            val maxParamId = harmfulList.addparmsList
                .maxOfOrNull { it.paramid }!!

            val prefs = AppPrefs.instance
            var storedParamId = 0

            if (prefs != null) {
                // Default 0 means no id saved yet. The stored value goes through toString, so a
                // non-numeric value throws here.
                storedParamId = prefs.get(
                    0,
                    "app_protectt_Ifc_Pid"
                ).toString().toInt()
            }

            // Saves only on the first run or when the file has a newer param id. For example,
            // stored 12 and file max 15 saves, while file max 12 skips.
            if (storedParamId == 0 || maxParamId > storedParamId) {

                SecurityHelper.i(
                    AppScanner.scanStatus
                )

                PreferenceStore.saveParams(addParmsList)

                AppPrefs.instance?.put(maxParamId, "app_protectt_Ifc_Pid")

                // This !! runs after the params and id are already saved, so a missing value skips
                // "END" but keeps the new params.
                AppPrefs.instance?.put(
                    harmfulList.harmfulListLastRuleModify!!,
                    "app_protectt_harmfulListLastRuleModify"
                )
            }

            // ---- Final status update ----
            SecurityHelper.i(
                AppScanner.scanStatus
            )
            AppScanner.signatureTag = "END"

        } catch (ms: Exception) {
            SecurityHelper.log("JsonFileLoader", ms.toString())
        }
    }
