package memory.fd

/** The file-descriptor signals weigh as the memory-map signals do (one enum, app.maps.Severity). */
typealias Severity = app.maps.Severity
