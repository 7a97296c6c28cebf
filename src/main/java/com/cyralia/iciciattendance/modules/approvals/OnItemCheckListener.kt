/*
 * Callback giving a list item and its position whenever its check state changes.
 */
package com.cyralia.iciciattendance.modules.approvals

interface OnItemCheckListener<T> {
    fun onItemCheck(item: T, position: Int)
    fun onItemUncheck(item: T, position: Int)
}
