package app.model

/**
 * The app's channel details handed to the SDK by setClientInfo; sent as clientInfoHandshake with
 * the server requests.
 */
class ChannelInfo {
    var packageName: String? = null
    var appName: String? = null
    var channelLicenseKey: String? = null
    var clientId: Int = 0
    var channelId: Int = 0
    var password: String? = null
    var mainAppVersionCode: String? = null
    var appVersionName: String? = null
}
