/*
 * Holds one check outcome: detected, seven flags, and rawPayload (the service text or a reason
 * such as TIMEOUT). A null flag means its key was missing or was not exactly true or false.
 */
package app.selinux.check

data class PolicyResult(
    val detected: Boolean,
    val domainValid: Boolean?,
    val fileValid: Boolean?,
    val mDomainValid: Boolean?,
    val mFileValid: Boolean?,
    val lFileValid: Boolean?,
    val xFileValid: Boolean?,
    val xDataValid: Boolean?,
    val rawPayload: String
) {
    /**
     * Prints detected under the label isDetected and names the class Result instead of
     * PolicyResult.
     */
    override fun toString(): String {
        return "Result(" +
                "isDetected=$detected, " +
                "domainValid=$domainValid, " +
                "fileValid=$fileValid, " +
                "mDomainValid=$mDomainValid, " +
                "mFileValid=$mFileValid, " +
                "lFileValid=$lFileValid, " +
                "xFileValid=$xFileValid, " +
                "xDataValid=$xDataValid, " +
                "rawPayload=$rawPayload)"
    }
}
