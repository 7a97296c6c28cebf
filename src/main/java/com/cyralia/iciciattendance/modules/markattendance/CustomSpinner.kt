/*
 * A spinner that also reports each setSelection call to a separately stored listener, so selecting
 * the current position again still fires the callback.
 */
package com.cyralia.iciciattendance.modules.markattendance

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView

import androidx.appcompat.widget.AppCompatSpinner

class CustomSpinner(context: Context, attrs: AttributeSet?) : AppCompatSpinner(context, attrs) {

    var listener: AdapterView.OnItemSelectedListener? = null

    fun setOnItemSelectedEvenIfUnchangedListener(listener: AdapterView.OnItemSelectedListener?) {
        this.listener = listener
    }

    // Notifies the listener even when the same position is selected again.
    override fun setSelection(position: Int) {
        super.setSelection(position)
        if (listener != null) {
            // Passes null for parent and view and 0 as the id, so the listener can use only the
            // position.
            listener!!.onItemSelected(null, null, position, 0)
        }
    }
}
