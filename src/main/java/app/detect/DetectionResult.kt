/*
 * Holds a detected package's name, its app name and the reason it was flagged.
 */
package app.detect

data class DetectionResult(
  val packageName: String,
  val appName: String,
  val reason: String
)
