/*
 * Gson-mapped reply carrying rules, status text and an update flag; every field is nullable and
 * defaults to null.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves a property null when its JSON key is absent; the SerializedName values pin each key
 * even if a property is renamed.
 */
class HarmfulListResponse(
    @SerializedName("harmfulListLastRuleModify") var harmfulListLastRuleModify: String? = null,
    @SerializedName("lastFetchedParamId") var lastFetchedParamId: Long? = null,
    @SerializedName("addparmsList") var addparmsList: List<AddParamRule>? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("statusDesc") var statusDesc: String? = null,
    @SerializedName("harmfulListUpdateFlag") var harmfulListUpdateFlag: Boolean? = null
)
