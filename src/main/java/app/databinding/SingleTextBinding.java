/*
 * Data binding base holding one TextView for a subclass to use.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

    public final TextView textView;

    protected SingleTextBinding(Object bindingComponent, View view, int localFieldCount,
        TextView textView) {
        // localFieldCount sizes the base class's observable slots before the view is stored.
        super(bindingComponent, view, localFieldCount);

        this.textView = textView;
    }

}
