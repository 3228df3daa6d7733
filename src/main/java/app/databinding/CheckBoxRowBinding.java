/*
 * Abstract binding for a row made of a material check box and a description text view, with label,
 * checked and hint values kept in protected fields for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class CheckBoxRowBinding extends ViewDataBinding {

    protected String label;
    protected boolean checked;
    protected String hint;

    //-- Views --//
    public final MaterialCheckBox checkBox;
    public final TextView descriptionText;
    //-- End Views --//

    protected CheckBoxRowBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCheckBox checkbox, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        // The lowercase checkbox parameter is stored in the checkBox field.
        this.checkBox = checkbox;
        this.descriptionText = descriptionText;
    }

    /**
     * Subclasses must implement setChecked and setLabel; hint has no setter at this level.
     */
    public abstract void setChecked(boolean checked);

    public abstract void setLabel(String label);

}
