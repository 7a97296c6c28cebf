package app.attest

/**
 * The root of trust: whether the bootloader is locked and the verified-boot state (0 verified,
 * 1 self-signed, 2 unverified, 3 failed). The key and hash of the last parsed root of trust are
 * kept for the helper's report.
 */
class VerifiedBootInfo internal constructor(rootOfTrust: Asn1) {

    val bootLocked: Boolean
    val bootState: Int

    init {
        val fields = rootOfTrust.children
        verifiedBootKey = fields.getOrNull(0)?.bytes ?: ByteArray(0)
        bootLocked = fields.getOrNull(1)?.bool() ?: false
        bootState = fields.getOrNull(2)?.integer()?.toInt() ?: 2
        // The hash is present from attestation version 3 on.
        verifiedBootHash = fields.getOrNull(3)?.bytes ?: ByteArray(0)
    }

    companion object {
        @Volatile private var verifiedBootKey: ByteArray = ByteArray(0)
        @Volatile private var verifiedBootHash: ByteArray = ByteArray(0)

        @JvmStatic fun getVerifiedBootKey(): ByteArray = verifiedBootKey
        @JvmStatic fun getVerifiedBootHash(): ByteArray = verifiedBootHash
    }
}
