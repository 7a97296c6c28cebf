/*
 * Mutable holder of session details as nullable strings, each null until set.
 */
package app.model

class SessionInfo {
    var sessionFlag : String?=null
    var sessionStartTime : String?=null
    var apiCallDetails : String?=null
    var networkType : String?=null
    var offlineSessionResponse : String?=null
    var networkSpeed:String? = null
    var mobileSessionID:String? = null
}
