package app.scan

/**
 * The settings provider's call protocol used to read a secure setting over binder: the call
 * method, the user-id extra (the calling user, 0) and the key of the returned value.
 */
internal object BinderConstants {
    const val methodName = "GET_secure"
    const val keyVersion = "_user"
    const val versionValue = 0
    const val resultKey = "value"
}
