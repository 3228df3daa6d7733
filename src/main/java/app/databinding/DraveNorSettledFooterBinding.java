/*
 * Exposes the button and text of bet_history_settled_footer and inflates that layout into an
 * instance of this type. The two-argument inflate passes a null component to the four-argument
 * one, which calls ViewDataBinding.inflateInternal and casts its result.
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

import com.selvetia.melbetgh.R;
import com.google.android.material.button.MaterialButton;

public abstract class DraveNorSettledFooterBinding extends ViewDataBinding {
    /**
     * No click listener is set here, so the holder of the binding must attach one to button.
     */
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final TextView text;

    protected DraveNorSettledFooterBinding(Object _bindingComponent, View _root,
            int _localFieldCount, @NonNull MaterialButton button, @NonNull TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.text = text;
    }

    @NonNull
    public static DraveNorSettledFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static DraveNorSettledFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a root without attaching still lets that root's LayoutParams apply to the
        // inflated footer.
        return (DraveNorSettledFooterBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.bet_history_settled_footer, root, attachToRoot, component);
    }
}
