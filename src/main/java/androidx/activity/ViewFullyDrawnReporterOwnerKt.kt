package androidx.activity

import android.view.View

/**
 * Set the [FullyDrawnReporterOwner] associated with this [View].
 *
 * @param fullyDrawnReporterOwner The [FullyDrawnReporterOwner] associated with this [View]
 */
@JvmName("set")
fun View.setFullyDrawnReporterOwner(fullyDrawnReporterOwner: FullyDrawnReporterOwner) {
    // Stored as a view tag; a later call replaces this owner.
    setTag(R.id.report_drawn, fullyDrawnReporterOwner)
}
