/*
 * Holds the status, check id and evidence of one check result, with equality, hashing and text
 * written out by hand over all three fields.
 */
package app.scan

data class ConfigResponseTask(
    var status: ScanState = ScanState.UNKNOWN,
    val checkId: String = "native_bridge",
    var evidence: String = "",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigResponseTask) return false
        if (status != other.status) return false
        if (checkId != other.checkId) return false
        if (evidence != other.evidence) return false
        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        // Hash is 31*(31*h(status)+h(checkId))+h(evidence), so objects equal by equals hash alike.
        result = 31 * result + checkId.hashCode()
        result = 31 * result + evidence.hashCode()
        return result
    }

    override fun toString(): String =
        "Rp7Res(status=$status, checkId=$checkId, evidence=$evidence)"
}
