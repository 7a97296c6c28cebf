/*
 * Callback for a tapped row, receiving the row's item and its position.
 */
package com.cyralia.iciciattendance.modules.signstatus

interface RvSignInStatusItemClickListener<T> {
    fun onItemClickListener(item: T,position: Int)
}
