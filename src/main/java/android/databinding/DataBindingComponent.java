package android.databinding;

/**
 * The component handed to bindings for instance binding adapters. The app's adapters are all
 * static (FontBindingAdapter), so it declares no getters.
 */
public interface DataBindingComponent {
}
