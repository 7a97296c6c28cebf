package app.scan3

import org.json.JSONArray

/** Reads the JSON string arrays the I4C stores keep in preferences. */
object JsonSetParser {

    /** A missing, blank or malformed value gives an empty set. */
    fun parseSet(json: String?): Set<String> {
        if (json.isNullOrBlank()) return emptySet()
        return try {
            val array = JSONArray(json)
            val result = LinkedHashSet<String>()
            for (i in 0 until array.length()) {
                result.add(array.getString(i))
            }
            result
        } catch (e: Exception) {
            emptySet()
        }
    }
}
