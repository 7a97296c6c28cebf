package app.scan

/**
 * Looks for method names in the readable memory regions whose mapping path
 * contains one of the known names. The first region with at least two distinct
 * method names is reported as evidence and the scan stops there.
 */
internal object SignatureScanner {

    @Volatile var matcher: SymbolSignature? = null

    /** Builds a pattern matching any of the non-blank method names, together with their ASCII bytes. */
    fun buildMatcher(methods: List<String>): SymbolSignature {
        val tokens = ArrayList<String>()
        for (token in methods) {
            if (token.isNotBlank()) {
                tokens += token
            }
        }
        // Names are escaped, so characters such as '.' or '$' match literally rather than as regex
        // syntax.
        val joined = tokens.joinToString("|") { Regex.escape(it) }
        // "(?!)" never matches, so an empty method list finds nothing
        val pattern = if (joined.length == 0) Regex("(?!)") else Regex("($joined)(?![A-Za-z0-9])")
        // Blank names were dropped above, so anchors is empty exactly when no usable name was
        // given; runScan reports that as "no signature".
        val anchorBytes = tokens.map { it.toByteArray(Charsets.US_ASCII) }
        return SymbolSignature(pattern, anchorBytes)
    }

    /**
     * Scans the mapped regions one by one until a region has been reported.
     * The result holds the evidence, or the reason why the scan could not run.
     */
    fun runScan(signature: SymbolSignature): ProbeResult {
        val state = ScanState.FRESH
        val result = ProbeResult()
        try {
            // A null value means the evidence already explains why the scan was skipped.
            val regions = if (signature.anchors.isEmpty()) {
                result.evidence = "no signature"
                null
            } else {
                val entries = MapsParser.readMapEntries()
                if (entries.isEmpty()) {
                    result.evidence = "cannot read source"
                    null
                } else {
                    entries
                }
            }
            if (regions != null) {
                result.status = ScanState.FRESH
                for (region in regions) {
                    try {
                        // A failure in one region skips only that region.
                        scanRegion(region, signature, result)
                    } catch (_: Throwable) {
                    }
                    // The scan stops at the first reported region, so the evidence always
                    // describes a single region.
                    if (result.status == ScanState.STALE) {
                        break
                    }
                }
            }
        } catch (_: Throwable) {
            // A failed scan returns the result collected so far
        }
        return result
    }

    /** Inspect one readable region whose path contains a known name; report it when at least two distinct method tokens are found. */
    fun scanRegion(region: MapRegion, signature: SymbolSignature, result: ProbeResult) {
        val mapLine = MapsParser.mapLinePattern
        // Regions without read permission are skipped, because their memory cannot be read.
        if (region.perms.length <= 0 || region.perms[0] != 'r') {
            return
        }
        val pathName = region.path
        val ownArr = MappingInfo.mappingNames
        // The first two mapping names are excluded from the path match. reportRegion uses index 1
        // as the name for a mapping with no path.
        val arr = if (ownArr.value.size > 2) ownArr.value.subList(2, ownArr.value.size) else emptyList<String>()
        val matchFound = arr.asSequence().any {
            val entity = it
            // Empty names are skipped because every path contains "". The match is a
            // case-sensitive substring.
            entity.length > 0 && pathName.contains(entity, false)
        }
        if (!matchFound) {
            return
        }
        val analysis = MemorySignatureScanner.scanMemory(region, signature) ?: return
        // A single method name is not enough; at least two distinct names are needed.
        if (analysis.methods.size < 2) {
            return
        }
        reportRegion(region, analysis, result)
    }

    /** Marks the result as stale and stores the region's evidence, unless a region was already reported. */
    fun reportRegion(region: MapRegion, analysis: RegionAnalysis, result: ProbeResult) {
        // The first reported region keeps its evidence.
        if (result.status == ScanState.STALE) {
            return
        }
        val ownedPath = region.path
        var mapping = ownedPath
        // An anonymous mapping has an empty path. Mapping name 1 is used instead, or "" if the
        // list is shorter.
        if (ownedPath.length == 0) {
            val pair = MappingInfo.mappingNames
            mapping = if (pair.value.size > 1) pair.value[1] else ""
        }
        result.status = ScanState.STALE
        val methodsString = analysis.methods.joinToString(", ")
        val extraPart = "methods=[$methodsString] (${analysis.methods.size} distinct)"
        val symbolsString = analysis.symbols.joinToString(separator = "; ")
        // Example: "mapping=/x perms=r-xp methods=[a, b] (2 distinct) symbols=[s; t]".
        val ownEvidence = "mapping=$mapping perms=${region.perms} $extraPart symbols=[$symbolsString]"
        result.evidence = ownEvidence
    }
}
