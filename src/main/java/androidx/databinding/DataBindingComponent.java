package androidx.databinding;

/** The app declares no binding adapters needing a component. */
public interface DataBindingComponent {
}
