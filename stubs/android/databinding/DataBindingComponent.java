package android.databinding;

/**
 * Stands in for the data binding library's runtime (com.android.databinding:library, not served):
 * the component that carries the app's binding adapters. The app declares no instance adapters,
 * so it is only passed along, and is always null here.
 */
public interface DataBindingComponent {
}
