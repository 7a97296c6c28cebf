package app.model

/** The channel's rule date and language list, as the rules configuration carries them. */
class ChannelDetails {
    var lastrulemodified: String? = null
    var langCode: String? = null
}
