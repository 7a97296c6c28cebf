package nativehook

/** The hook signals weigh as the memory-map signals do (one enum, LOW/REVIEW/HIGH/CRITICAL). */
typealias RiskLevel = app.maps.Severity
