package androidx.databinding;

/**
 * The binding component that the generated bindings take; the app's binding adapters are all
 * static, so it hands out no adapter instances.
 */
public interface DataBindingComponent {
}
