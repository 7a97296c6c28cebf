package app.scan

/**
 * Names used by the memory-signature scan. The names come from the hidden table and are only
 * decoded, once, when first read.
 */
internal object MappingInfo {

    /** Entry 1 names an anonymous mapping in the evidence; entries from 2 on are matched in paths. */
    val mappingNames: Lazy<List<String>> = lazy(DecodedStringsProvider)

    /** The same decoded table, read by the scanner's log line. */
    val lines: Lazy<List<String>> get() = mappingNames

    /**
     * The mapping files to read; entry 0 is opened by [MapsParser.readMapEntries]. The path is
     * hidden in the SDK and not present here, so the list is empty and the scan reports that it
     * cannot read its source.
     */
    val pages: List<String> = emptyList()
}
