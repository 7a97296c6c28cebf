package app.model

/** An installed app's identity and hashes, as the SDK keeps them for its harmful-app checks. */
class AppHashes {
    var appName: String? = null
    var appPackage: String? = null
    var appVersion: String? = null
    var appHashOne: String? = null
    var appHashTwo: String? = null
    var appHashThree: String? = null
}
