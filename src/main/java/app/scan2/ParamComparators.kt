package app.scan2

import app.model.AddParamRule

/** Orders the harmful list's entries by their id, for the APK-hash scan. */
class HashParamComparator : Comparator<AddParamRule> {
    override fun compare(a: AddParamRule, b: AddParamRule): Int = a.paramid.compareTo(b.paramid)
}

/** Orders the harmful list's entries by their id, for the signature scan. */
class SignatureParamComparator : Comparator<AddParamRule> {
    override fun compare(a: AddParamRule, b: AddParamRule): Int = a.paramid.compareTo(b.paramid)
}
