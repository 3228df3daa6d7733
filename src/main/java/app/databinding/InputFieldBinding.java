/*
 * Base binding for a text input row with a helper text. It declares setters for hint, label, error
 * text, enabled and visible state, which concrete subclasses implement, along with matching
 * protected fields for those values.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InputFieldBinding extends ViewDataBinding {

    public final com.google.android.material.textfield.TextInputEditText inputField;

    public final ConstraintLayout container;

    public final TextView helperText;

    protected String hint;

    protected int inputType;

    protected String label;

    protected String errorText;

    protected boolean enabled;

    protected boolean visible;

    /**
     * Only three views are exposed as fields; the remaining state is held in the protected fields.
     */
    protected InputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.textfield.TextInputEditText inputField, ConstraintLayout container, TextView helperText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.container = container;
        this.helperText = helperText;
    }

    public abstract void setEnabled(boolean Enabled);

    public abstract void setHint(String Hint);

    public abstract void setVisible(boolean Visible);

    public abstract void setLabel(String Label);

    public abstract void setErrorText(String ErrorText);
}
