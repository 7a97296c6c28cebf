package app.scan

/**
 * Fits a (tag, message) logger signature but ignores both arguments.
 */
internal object LogLambda : (String, String) -> Unit {

    // Log output is discarded.
    override fun invoke(tag: String, message: String) {
    }
}
