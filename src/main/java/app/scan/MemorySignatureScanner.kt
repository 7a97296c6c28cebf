/*
 * scanMemory checks the region size and allocates one buffer that is reused for the whole region.
 * scanSafely wraps the chunk loop so that a thrown error is only logged. scanChunks reads each
 * chunk into that buffer just after the tail carried over from the previous chunk. It parses a
 * chunk only when it holds an anchor, and it fills a RegionAccumulator that becomes the result
 * only if some anchor was seen.
 */
package app.scan

import app.logging.SecurityHelper
import klo.yui.bnm.NativeInteractor

/** Reads a memory region in chunks through [NativeInteractor.readSelfMemory] and, when a chunk
 * holds one of the signature's anchors, collects the symbols its regex matches. Any failure
 * while scanning is caught and logged. */
internal object MemorySignatureScanner {

    /**
     * Regions over this size (128 MiB, compared unsigned) get no buffer and are not scanned at
     * all.
     */
    private const val MAX_REGION_BYTES = 134217728L
    private const val CHUNK_BYTES = 1048576
    private const val OVERLAP_BYTES = 1024

    fun scanMemory(
        r: MapRegion,
        sig: SymbolSignature
    ): RegionAnalysis? {
        val size = r.hi - r.lo
        val buf = if (size <= 0L) null else try {
            if (java.lang.Long.compareUnsigned(size, MAX_REGION_BYTES) <= 0)
                // The buffer holds one full chunk plus the carried overlap. If the allocation
                // throws, the result is null and nothing is scanned.
                ByteArray(CHUNK_BYTES + OVERLAP_BYTES)
            else null
        } catch (_: Throwable) {
            null
        }
        if (buf == null) return null
        val acc = RegionAccumulator()
        scanSafely(r, size, buf, sig, acc)
        // A region with no anchor hit yields null even when reads succeeded. An anchor hit with no
        // regex matches still yields a RegionAnalysis built from the accumulator's collections.
        return if (acc.found) RegionAnalysis(acc.methods, acc.symbols) else null
    }

    private fun scanChunks(
        r: MapRegion,
        size: Long,
        buf: ByteArray,
        sig: SymbolSignature,
        acc: RegionAccumulator
    ) {
        var offset = 0L
        var carry = 0

        while (offset < size) {
            // Reads a full chunk or whatever remains. For example, a 2.5 MiB region is read as 1
            // MiB, 1 MiB, then 0.5 MiB.
            val toRead = if (java.lang.Long.compareUnsigned(
                    size - offset, CHUNK_BYTES.toLong()
                ) > 0
            ) CHUNK_BYTES
            else (size - offset).toInt()
            val chunkBase = r.lo + offset
            var n = 0
            // A native read may return fewer bytes than asked, so reading resumes where it
            // stopped. A zero, negative or thrown result ends the loop with whatever was read so
            // far.
            while (n < toRead) {
                val got = try {
                    NativeInteractor.readSelfMemory(
                        chunkBase + n, buf, carry + n, toRead - n
                    )
                } catch (ex: Throwable) {
                    -1
                }
                if (got > 0) n += got else break
            }
            if (n <= 0) break
            val filled = carry + n
            // Address of buf[0]. The carried bytes sit in front of the new chunk, so a match at
            // index i lies at bufferStart + i.
            val bufferStart = r.lo + offset - carry
            val anyAnchor = sig.anchors.any { find(buf, filled, it) >= 0 }
            if (anyAnchor) {
                acc.found = true
                // ISO-8859-1 maps each byte to exactly one char, so string indices equal buffer
                // indices.
                val view = String(buf, 0, filled, Charsets.ISO_8859_1)
                for (m in sig.symbolRegex.findAll(view)) {
                    val raw = m.groupValues.getOrNull(1) ?: ""
                    if (raw.isNotEmpty()) {
                        acc.methods.add(raw)
                        acc.symbols.add(SymbolHit(raw, m.value, bufferStart + m.range.first))
                    }
                }
            }
            // Keep the tail of this chunk so anchors spanning two chunks are still found.
            carry = if (filled > OVERLAP_BYTES) {
                System.arraycopy(
                    buf, filled - OVERLAP_BYTES, buf, 0, OVERLAP_BYTES
                )
                OVERLAP_BYTES
            } else filled
            offset += n
            // A short read means the region could not be read further, so scanning ends here.
            if (n < toRead) break
        }
    }

    /** Index of the first occurrence of [needle] within the first [len] bytes of [buf], or -1. */
    private fun find(buf: ByteArray, len: Int, needle: ByteArray): Int {
        val length = needle.size
        if (length == 0 || length > len) return -1
        for (i in 0..len - length) {
            var j = 0
            while (j < length && buf[i + j] == needle[j]) j++
            if (j == length) return i
        }
        return -1
    }

    private fun scanSafely(
        r: MapRegion,
        size: Long,
        buf: ByteArray,
        sig: SymbolSignature,
        acc: RegionAccumulator
    ) {
        try {
            scanChunks(r, size, buf, sig, acc)
        } catch (t: Throwable) {
            val name = if (r.path.isEmpty()) {
                MappingInfo.lines.value.let { (if (1 < it.size) it[1] else "").toString() }
            } else r.path
            SecurityHelper.d("MappingScanner", "ART: $name ${t.toString()}")
        }
    }
}
