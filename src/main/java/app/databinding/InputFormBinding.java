package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Base binding for the system calculator's amount input: a label, the input field, its container
 * and a hint line.
 */
public abstract class InputFormBinding extends ViewDataBinding {
    public final TextView labelText;

    public final TextInputEditText inputField;

    public final ConstraintLayout container;

    public final TextView hintText;

    protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelText, TextInputEditText inputField, ConstraintLayout container, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.inputField = inputField;
        this.container = container;
        this.hintText = hintText;
    }
}
