package app.attest

/** A generated key's attestation: whether it is StrongBox-backed, its parsed record and whether its chain verified. */
class AttestationOutcome(val strongBox: Boolean, val record: AttestationRecord, val trusted: Boolean)
