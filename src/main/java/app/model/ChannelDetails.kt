package app.model

import com.google.gson.annotations.SerializedName

/** The channel's rule-change time and its message languages (a JSON array as text). */
class ChannelDetails(
    @SerializedName("lastrulemodified") var lastrulemodified: String? = null,
    @SerializedName("langCode") var langCode: String? = null
)
