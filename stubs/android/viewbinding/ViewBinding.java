// Stand-in for android.viewbinding.ViewBinding (com.android.databinding:viewbinding), which is not
// served: the data binding runtime 9.5.0's ViewDataBinding implements this one interface.
package android.viewbinding;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * A binding of a layout's views: gives the root view of the inflated layout.
 */
public interface ViewBinding {
    /**
     * The outermost view of the layout this binding was made for.
     */
    @NonNull
    View getRoot();
}
