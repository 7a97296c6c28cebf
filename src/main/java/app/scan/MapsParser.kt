/*
 * Reads a memory-map listing and turns each line into a MapRegion holding the start and end
 * address, the four permission characters and the trailing path. The file read is the first entry
 * of MappingInfo.pages. Lines that do not match are skipped. Any read error stops parsing and
 * keeps the regions collected so far.
 */
package app.scan

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import kotlin.io.lineSequence

object MapsParser {

    /**
     * The groups are the hex start, the hex end, the permissions, and then the rest of the line
     * after three skipped fields as the path, which may be empty.
     */
    internal val mapLinePattern = Regex("^([0-9a-fA-F]+)-([0-9a-fA-F]+)\\s+(\\S{4})\\s+\\S+\\s+\\S+\\s+\\S+\\s*(.*)$")

    internal fun parseMapLine(line: String): MapRegion? {

        try {

            val matcher =
                mapLinePattern.find(line.trimEnd('\n', '\r')) ?: return null
            // For "7f00-7f10 r-xp 0 fd:01 12 /lib/x.so", lo is 0x7f00, hi is 0x7f10, perms is
            // "r-xp" and path is "/lib/x.so". Unsigned parsing keeps addresses at or above 2^63
            // from throwing.
            return MapRegion(
                lo = java.lang.Long.parseUnsignedLong(matcher.groupValues[1], 16),
                hi = java.lang.Long.parseUnsignedLong(matcher.groupValues[2], 16),
                perms = matcher.groupValues[3],
                path = matcher.groupValues[4].trim()
            )
        } catch (e: Throwable) {
            return null
        }
    }

    internal fun readMapEntries(): ArrayList<MapRegion> {

        val regions = ArrayList<MapRegion>()
        try {
            val mapFile: String = MappingInfo.pages.elementAtOrElse(
                0
            ) { "" }

            BufferedReader(
                InputStreamReader(
                    FileInputStream(
                        File(
                            mapFile
                        )
                    ),
                    Charsets.UTF_8
                ),
                8192
            ).use { reader ->
                reader.lineSequence().forEach { line: String ->

                    val region: MapRegion? = parseMapLine(line)
                    if (region != null) {
                        regions.add(region)
                    }
                }
            }
        } catch (e: Throwable) {
            // Regions read before the failure are still returned.
        }
        return regions
    }
}
