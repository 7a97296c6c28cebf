package app.selinux.check

/**
 * Which SELinux probe results count for a rule: DOMAIN takes the overall verdict, LURKING_FILE the
 * lurking-file probe, MUTATION_TARGET the mutation-target file or data probe. The callers name the
 * same modes FULL, LFILE_ONLY and XFILE_ONLY.
 */
enum class ConfigMode {
    DOMAIN,
    LURKING_FILE,
    MUTATION_TARGET;

    companion object {
        val FULL = DOMAIN
        val LFILE_ONLY = LURKING_FILE
        val XFILE_ONLY = MUTATION_TARGET
    }
}
