/*
 * Holds a row's text and image views, looked up once when the holder is created. The IDs are
 * resolved by name at runtime.
 */
package J5

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config2.AppState

/**
 * ViewHolder for the list items.
 */
class AppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView
        val imageView: ImageView

        init {
                // Names resolve against the package of the controller's context, not itemView's,
                // so item layouts must define item_text_view and b_iv_image there.
                val context = AppState.protectionController.context
                textView = itemView.findViewById(
                        context.resources.getIdentifier(
                                "item_text_view",
                                "id",
                                context.packageName,
                        ),
                )
                imageView = itemView.findViewById(
                        context.resources.getIdentifier(
                                "b_iv_image",
                                "id",
                                context.packageName,
                        ),
                )
        }
}
