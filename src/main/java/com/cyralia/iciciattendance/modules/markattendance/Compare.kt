/*
 * Picks between two OfficeAddressItem values by their difference field, returning the larger or
 * the smaller.
 */
package com.cyralia.iciciattendance.modules.markattendance

object Compare {
    fun max(a: OfficeAddressItem, b: OfficeAddressItem): OfficeAddressItem {
        // On a tie both max and min return b, so the second argument wins.
        return if (a.difference > b.difference)
            a
        else
            b
    }

    fun min(a: OfficeAddressItem, b: OfficeAddressItem): OfficeAddressItem {
        return if (a.difference < b.difference)
            a
        else
            b
    }
}
