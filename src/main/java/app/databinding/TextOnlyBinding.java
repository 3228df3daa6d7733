/*
 * Abstract binding that stores a single TextView after handing its other constructor arguments to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {
    public final TextView textView;

    protected TextOnlyBinding(Object obj, View view, int index, TextView textView) {
        super(obj, view, index);
        this.textView = textView;
    }
}
