package app.model

/** The outcome of a screen check. */
enum class DetectionResult { SAFE, UNSAFE }
