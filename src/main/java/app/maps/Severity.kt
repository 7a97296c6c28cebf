package app.maps

/** How much a memory-map signal weighs, from a note to a certain finding. */
enum class Severity { LOW, REVIEW, HIGH, CRITICAL }
