package app.scan

class ListContainsMatcher(
    private val listmap: LinkedHashMap<String, List<String>>,
    private val attsupportedregion: ArrayList<String>
) : Function1<Map.Entry<String, *>, Boolean> {

    /**
     * True when any value listed under the entry's key equals a supported region ignoring case;
     * unknown keys give false.
     */
    override operator fun invoke(entry: Map.Entry<String, *>): Boolean {

        // Get the values for the key, or an empty list if not found
        val listOfIndices = listmap[entry.key] ?: emptyList()

        // Check if any of the values in listOfIndices match any string in attsupportedregion, ignoring case
        return listOfIndices.any { index ->
            attsupportedregion.any { region -> region.equals(index, ignoreCase = true) }
        }
    }

}
