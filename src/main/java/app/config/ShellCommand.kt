package app.config

/** Runs a command line of the device's shell for the ROM checks. */
object ShellCommand {
    /**
     * Runs [command] through `sh -c` when [shell] (so pipes work), else as a plain program with
     * its arguments, and returns what it printed, trimmed; "" when it cannot run.
     */
    fun execute(command: String, shell: Boolean): String = try {
        val args = if (shell) listOf("sh", "-c", command) else command.trim().split(Regex("\\s+"))
        val process = ProcessBuilder(args).redirectError(ProcessBuilder.Redirect.DISCARD).start()
        val output = process.inputStream.bufferedReader().use { it.readText() }
        process.waitFor()
        output.trim()
    } catch (e: Exception) {
        ""
    }

    fun runCommand(command: String, shell: Boolean): String = execute(command, shell)
}
