package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: the component that hands generated bindings the
 * instances of binding-adapter classes. The app's adapters are all static, so it has no getters.
 */
public interface DataBindingComponent {
}
