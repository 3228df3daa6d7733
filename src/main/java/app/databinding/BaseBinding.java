/*
 * Thin abstract base that passes its constructor arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
    protected BaseBinding(Object obj, View view, int index) {
        super(obj, view, index);
    }
}
