package android.databinding;

/**
 * The per-app binding component that the data-binding processor would generate; the app's
 * layouts use no binding adapters that need an instance, so it is empty.
 */
public interface DataBindingComponent {
}
