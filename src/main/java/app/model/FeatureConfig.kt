package app.model

import com.google.gson.annotations.SerializedName

/**
 * The rules configuration: the server's answer to the rules call (and to the rule-result calls,
 * which carry only status and statusDesc), and the content of the SDK's feature file.
 */
class FeatureConfig(
    @SerializedName("status") var status: String? = null,
    @SerializedName("statusDesc") var statusDesc: String? = null,
    @SerializedName("ruleList") var ruleList: List<Rule>? = null,
    @SerializedName("lastRuleModify") var lastRuleModify: String? = null,
    @SerializedName("skipMessage") var skipMessage: Boolean = false,
    @SerializedName("channelDtls") var channelDtls: ChannelDetails? = null
)
