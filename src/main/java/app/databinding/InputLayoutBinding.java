/*
 * Exposes the three views of a text input block (an editable field, a hint label and a state-aware
 * input layout) and inflates that block from its layout resource. Callers use the short inflate
 * overload, which passes a null binding component to the long one, and then reach the views
 * through the public final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.widgets.CustomTextInputEditText;
import com.selvetia.app.base.view.widgets.StateTextInputLayout;
import com.selvetia.melbetgh.R;

public abstract class InputLayoutBinding extends ViewDataBinding {
    public final CustomTextInputEditText inputEdit;
    public final TextView hintText;
    public final StateTextInputLayout inputLayout;

    protected InputLayoutBinding(Object _bindingComponent, View root_, int localFieldCount, CustomTextInputEditText inputEdit,
            TextView hintText, StateTextInputLayout inputLayout) {
        super(_bindingComponent, root_, localFieldCount);
        this.inputEdit = inputEdit;
        this.hintText = hintText;
        this.inputLayout = inputLayout;
    }

    public static InputLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * attachToRoot follows LayoutInflater rules: when it is true and root is non-null, the
     * inflated block is added to root as a child.
     */
    public static InputLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_input, root, attachToRoot, component);
    }
}
