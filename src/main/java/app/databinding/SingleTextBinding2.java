/*
 * Holds a single title TextView passed in by a concrete subclass; it has no variables, setters or
 * inflate helpers.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextView titleText;

    protected SingleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

}
