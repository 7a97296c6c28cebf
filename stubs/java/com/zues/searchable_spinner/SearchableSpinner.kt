// Stand-in for the searchable spinner view com.zues.searchable_spinner.SearchableSpinner (not served
// from Maven Central), with the members MonthlyAttendanceActivity calls: a Spinner showing the
// selected item; a tap opens a dialog with a search field over the items, and picking one selects
// it and calls the OnItemSelectListener with its position in the full list.
package com.zues.searchable_spinner

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner

class SearchableSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSpinner(context, attrs) {

    interface OnItemSelectListener {
        fun onItemSelected(view: View, position: Int)
    }

    private val items = ArrayList<String>()
    private var listener: OnItemSelectListener? = null

    /** The item shown, or null while nothing is selected. */
    var mSelectedItem: String? = null
        private set

    fun setItems(items: List<String>) {
        this.items.clear()
        this.items.addAll(items)
        adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, this.items)
        mSelectedItem = null
    }

    /** Shows the given item as selected, without calling the listener. */
    fun setSelectedItem(item: String) {
        val position = items.indexOf(item)
        if (position >= 0) {
            mSelectedItem = item
            setSelection(position)
        }
    }

    fun setOnItemSelectListener(listener: OnItemSelectListener) {
        this.listener = listener
    }

    override fun performClick(): Boolean {
        val search = EditText(context).apply { hint = "Search" }
        val shown = ArrayList(items)
        val list = ListView(context)
        val listAdapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, shown)
        list.adapter = listAdapter
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(search)
            addView(list)
        }
        val dialog = AlertDialog.Builder(context).setView(box).setNegativeButton("Close", null).create()
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                shown.clear()
                shown.addAll(items.filter { it.contains(s.toString(), ignoreCase = true) })
                listAdapter.notifyDataSetChanged()
            }
        })
        list.onItemClickListener = AdapterView.OnItemClickListener { _, _, index, _ ->
            val position = items.indexOf(shown[index])
            setSelectedItem(shown[index])
            dialog.dismiss()
            listener?.onItemSelected(this, position)
        }
        dialog.show()
        return true
    }
}
