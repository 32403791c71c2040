package androidx.databinding;

/**
 * The app's binding component. Every binding adapter of this app is a static (top-level) function,
 * so no instance adapter has to be supplied and the interface has no getters.
 */
public interface DataBindingComponent {
}
