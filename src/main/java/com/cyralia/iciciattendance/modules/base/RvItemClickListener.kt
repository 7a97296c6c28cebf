/*
 * Callback that receives the clicked item of type T together with its list position.
 */
package com.cyralia.iciciattendance.modules.base

interface RvItemClickListener<T> {
    fun onItemClickListener(item: T, position: Int);
}
