/*
 * Binds a single TextView to a nullable string: a subclass implements setValue and can keep the
 * string in the protected value field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextValueBinding2 extends ViewDataBinding {
    public final TextView valueText;
    protected String value;

    protected TextValueBinding2(Object _bindingComponent, View root_, int localFieldCount, TextView valueText) {
        super(_bindingComponent, root_, localFieldCount);
        this.valueText = valueText;
    }

    public abstract void setValue(@Nullable String value);

}
