// Stand-in for the threat-listener library's (not served from Maven Central) description of a
// suspicious installed app, the element type of ReauthListener.Callback.onMalwareDetected.
package app.security

class ApiRequest(val packageName: String, val reason: String)
