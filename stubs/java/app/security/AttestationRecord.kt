// Stand-in for the configuration object of the threat-listener library (not served from Maven
// Central), as IciciAttendanceApplication builds it: the package name and signing-certificate
// hashes (SHA-256, base64) the app must carry, the stores besides Google Play it may be installed
// from, a mail address for reports, and whether this is a production build.
package app.security

class AttestationRecord private constructor(
    val expectedPackageName: String,
    val expectedSigningCertificateHashes: Array<String>,
    val watcherMail: String?,
    val supportedAlternativeStores: Array<String>,
    val prod: Boolean
) {
    class Builder(private val packageName: String, private val certificateHashes: Array<String>) {
        private var watcherMail: String? = null
        private var stores: Array<String> = arrayOf()
        private var prod = true

        fun watcherMail(mail: String) = apply { watcherMail = mail }
        fun supportedAlternativeStores(stores: Array<String>) = apply { this.stores = stores }
        fun prod(prod: Boolean) = apply { this.prod = prod }
        fun build() = AttestationRecord(packageName, certificateHashes, watcherMail, stores, prod)
    }
}
