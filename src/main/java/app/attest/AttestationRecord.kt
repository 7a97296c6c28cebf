package app.attest

import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate

/**
 * The key description of an attested key's leaf certificate (extension 1.3.6.1.4.1.11129.2.1.17):
 * the software-enforced and TEE-enforced authorization lists.
 */
class AttestationRecord(cert: X509Certificate) {

    val attestationVersion: Int
    val softwareEnforced: AttestedProperties
    val teeEnforced: AttestedProperties

    init {
        val extension = cert.getExtensionValue(KEY_DESCRIPTION_OID)
            ?: throw CertificateParsingException("no attestation extension")
        try {
            // getExtensionValue wraps the DER in an OCTET STRING.
            val description = Asn1.parse(Asn1.parse(extension).bytes)
            val fields = description.children
            if (fields.size < 8) throw CertificateParsingException("short key description")
            attestationVersion = fields[0].integer().toInt()
            softwareEnforced = AttestedProperties(fields[6])
            teeEnforced = AttestedProperties(fields[7])
        } catch (e: CertificateParsingException) {
            throw e
        } catch (e: Exception) {
            throw CertificateParsingException(e)
        }
    }

    companion object {
        const val KEY_DESCRIPTION_OID = "1.3.6.1.4.1.11129.2.1.17"
    }
}
