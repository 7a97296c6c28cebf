package androidx.activity

import android.view.View

/**
 * Set the [OnBackPressedDispatcherOwner] associated with this [View].
 *
 * @param onBackPressedDispatcherOwner The [OnBackPressedDispatcherOwner] associated with this
 * [View]
 */
@JvmName("set")
fun View.setOnBackPressedDispatcherOwner(onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner) {
    // Kept as a view tag under this id; setting it again replaces the earlier owner.
    setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner)
}
