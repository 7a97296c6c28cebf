package app.config

import app.logging.SecurityHelper
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

object HashUtil {

    fun toHex(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            // Adding 0x100 forces three hex digits, so substring(1) keeps two with any leading
            // zero. For example, 0x0A becomes "10a", which becomes "0a".
            val v = (b.toInt() and 0xFF) + 0x100
            sb.append(Integer.toString(v, 16).substring(1))
        }
        return sb.toString()
    }

    /**
     * Compute multiple digests in a single file pass.
     * Returns map: algorithm -> lowercase hex
     * On error returns empty map (caller can treat as unknown).
     */
    fun computeHashes(file: File, algorithms: List<String>): Map<String, String> {
        if (!file.exists() || !file.isFile) return emptyMap()
        // Files over 150 MiB (157,286,400 bytes) are skipped, and the result is an empty map.
        if (file.length() > 150 * 1048576L) return emptyMap()

        val digests = LinkedHashMap<String, MessageDigest>(maxOf(algorithms.size, 16))
        try {
            // Initialize digests
            for (algo in algorithms) {
                digests[algo] = MessageDigest.getInstance(algo)
            }
            // A single read pass feeds every digest. Duplicate algorithm names collapse into one
            // map entry.
            FileInputStream(file).use { fis ->
                val buffer = ByteArray(65536)
                var read: Int
                while (fis.read(buffer).also { read = it } != -1) {
                    for (md in digests.values) {
                        md.update(buffer, 0, read)
                    }
                }
            }
            val hexMap = LinkedHashMap<String, String>(digests.size)
            for ((algo, md) in digests) {
                hexMap[algo] = toHex(md.digest())
            }
            return hexMap
        } catch (oom: OutOfMemoryError) {
            SecurityHelper.instance.log("HashUtil",oom.toString())
            return emptyMap()
        } catch (io: Exception) {
            SecurityHelper.instance.log("HashUtil",io.toString())
            return emptyMap()
        }
    }
}
