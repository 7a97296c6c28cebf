/*
 * RecyclerView row holder that looks up its four child views once, at construction, using view ids
 * passed in a list.
 */
package app.monitor

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class VerdictViewHolder(itemView: View, IDs: ArrayList<*>): RecyclerView.ViewHolder(itemView) {
    val iconView: ImageView
    val titleView: TextView
    val subtitleView: TextView
    val actionButton: Button

    init {
        // IDs must hold at least four numbers, in the order title, subtitle, button, icon. Fewer
        // elements throw IndexOutOfBoundsException, and a non-Number element throws
        // ClassCastException.
        titleView = itemView.findViewById((IDs[0] as Number).toInt())
        subtitleView = itemView.findViewById((IDs[1] as Number).toInt())
        actionButton = itemView.findViewById((IDs[2] as Number).toInt())
        iconView = itemView.findViewById((IDs[3] as Number).toInt())
    }
}
