package app.attest

/**
 * One authorization list of the key description: the attested brand, model and device ids, and
 * the root of trust. The OS version and patch levels are kept for the last parsed list that had
 * them (the helper reads them after parsing).
 */
class AttestedProperties internal constructor(list: Asn1) {

    var brandValues: ByteArray? = null
        private set
    var modelValues: ByteArray? = null
        private set
    var deviceInfo: String? = null
        private set
    var verifiedBoot: VerifiedBootInfo? = null
        private set

    init {
        for (entry in list.children) {
            if (entry.tagClass != Asn1.CONTEXT) continue
            // Each entry is an explicit tag around its value.
            val value = entry.children.firstOrNull() ?: continue
            when (entry.tagNumber) {
                TAG_ROOT_OF_TRUST -> verifiedBoot = VerifiedBootInfo(value)
                TAG_OS_VERSION -> osVersion = value.integer().toInt()
                TAG_BRAND -> brandValues = value.bytes
                TAG_DEVICE -> deviceInfo = String(value.bytes, Charsets.UTF_8)
                TAG_MODEL -> modelValues = value.bytes
                TAG_VENDOR_PATCH_LEVEL -> vendorPatchLevel = value.integer().toInt()
                TAG_BOOT_PATCH_LEVEL -> bootPatchLevel = value.integer().toInt()
            }
        }
    }

    companion object {
        private const val TAG_ROOT_OF_TRUST = 704
        private const val TAG_OS_VERSION = 705
        private const val TAG_BRAND = 710
        private const val TAG_DEVICE = 711
        private const val TAG_MODEL = 717
        private const val TAG_VENDOR_PATCH_LEVEL = 718
        private const val TAG_BOOT_PATCH_LEVEL = 719

        @Volatile private var osVersion: Int? = null
        @Volatile private var vendorPatchLevel: Int? = null
        @Volatile private var bootPatchLevel: Int? = null

        @JvmStatic fun getOsVersion(): Int? = osVersion
        @JvmStatic fun getVendorPatchLevel(): Int? = vendorPatchLevel
        @JvmStatic fun getBootPatchLevel(): Int? = bootPatchLevel

        @JvmStatic fun brandValuesToString(values: ByteArray): String = String(values, Charsets.UTF_8).trim()
        @JvmStatic fun modelValuesToString(values: ByteArray): String = String(values, Charsets.UTF_8).trim()
    }
}
