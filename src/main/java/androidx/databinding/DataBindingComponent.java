package androidx.databinding;

/**
 * The app-wide binding component the data-binding runtime passes to every binding. The app declares
 * no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
