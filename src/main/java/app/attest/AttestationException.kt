package app.attest

/**
 * A failed attestation attempt: 0 not supported, 1 chain not trusted, 2 record cannot be parsed,
 * 3 StrongBox unavailable, 4 device ids unavailable, 5 transient.
 */
class AttestationException(val errorCode: Int, cause: Throwable?) : Exception("attestation error $errorCode", cause)
