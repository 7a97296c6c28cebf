package app.scan

/** Collects what one region's chunks matched; [found] is set once any chunk held an anchor. */
internal class RegionAccumulator {
    var found = false
    val methods = LinkedHashSet<String>()
    val symbols = SymbolList()

    /** The matched symbols as strings; a hit is stored as the value [valueSelector] picks. */
    class SymbolList : ArrayList<String>() {
        fun add(hit: SymbolHit): Boolean = add(valueSelector(hit).toString())
    }
}
