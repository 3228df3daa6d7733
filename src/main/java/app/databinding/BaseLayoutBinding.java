/*
 * Abstract ViewDataBinding base that adds no state; its constructor passes all three arguments
 * straight up.
 */
package app.databinding;

import android.view.View;

public abstract class BaseLayoutBinding extends androidx.databinding.ViewDataBinding {
    protected BaseLayoutBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

}
