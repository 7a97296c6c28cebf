package app.scan

/** Escapes a string so that it is matched literally inside a regular expression. */
internal val escapeRegex: (String) -> String = { Regex.escape(it) }
