/*
 * Holds the views of item_system_calculator, which are three checkboxes, an amount input inside a
 * FrameLayout and a label, together with a Sport variable for a subclass to bind. The
 * three-argument inflate fetches the default component, drops it and forwards with a null
 * component. The four-argument inflate inflates through ViewDataBinding.inflateInternal and casts
 * the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.websocket.data.response.Sport;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class SystemCalculatorItemBinding extends ViewDataBinding {

    /**
     * This class declares no setter for sport, so only subclass code writes it; it starts null.
     */
    protected Sport sport;
    @NonNull
    public final MaterialCheckBox checkBoxOne;
    @NonNull
    public final MaterialCheckBox checkBoxTwo;
    @NonNull
    public final TextInputEditText amountInput;
    @NonNull
    public final FrameLayout inputLayout;
    @NonNull
    public final MaterialTextView label;
    @NonNull
    public final MaterialCheckBox checkBoxAll;

    protected SystemCalculatorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCheckBox checkBoxOne, MaterialCheckBox checkBoxTwo,
            TextInputEditText amountInput, FrameLayout inputLayout, MaterialTextView label,
            MaterialCheckBox checkBoxAll) {
        // The base constructor takes the component, root and observable slot count before the
        // views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBoxOne = checkBoxOne;
        this.checkBoxTwo = checkBoxTwo;
        this.amountInput = amountInput;
        this.inputLayout = inputLayout;
        this.label = label;
        this.checkBoxAll = checkBoxAll;
    }

    @NonNull
    public static SystemCalculatorItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // The fetched component is ignored; the null passed next is what reaches inflateInternal.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static SystemCalculatorItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only gives layout parameters, and the caller adds the
        // returned root view itself. The cast throws ClassCastException if the registered binding
        // does not extend this class.
        return (SystemCalculatorItemBinding) ViewDataBinding.inflateInternal(inflater,
                com.selvetia.melbetgh.R.layout.item_system_calculator, root, attachToRoot, component);
    }
}
