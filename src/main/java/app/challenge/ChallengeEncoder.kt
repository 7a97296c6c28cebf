package app.challenge

import android.util.Base64

/** Encodes the stored attestation challenge for the key attestation request. */
object ChallengeEncoder {
    fun encode(challenge: String): String? =
        if (challenge.isEmpty()) null else Base64.encodeToString(challenge.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
