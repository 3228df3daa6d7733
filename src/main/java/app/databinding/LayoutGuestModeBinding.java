/*
 * Exposes the views of the layout_guest_mode layout: a message text and a primary and a secondary
 * button. There are no variables. inflate builds the concrete binding through inflateInternal, and
 * callers work with the views through the public fields.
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

public abstract class LayoutGuestModeBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageText;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    /**
     * The buttons come before the message text, matching layout slot order.
     */
    protected LayoutGuestModeBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            MaterialButton primaryButton,
            MaterialButton secondaryButton,
            TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.messageText = messageText;
    }

    @NonNull
    public static LayoutGuestModeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The returned component is unused, and null is forwarded.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static LayoutGuestModeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // Inflates layout_guest_mode and returns it as this binding.
        return inflateInternal(
                inflater,
                R.layout.layout_guest_mode,
                root, attachToRoot, component);
    }
}
