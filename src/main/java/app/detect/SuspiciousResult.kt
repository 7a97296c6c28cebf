package app.detect

/** A package the suspicious-app scan flagged: its name, its label and what was found in it. */
data class SuspiciousResult(val packageName: String, val label: String, val detail: String)
