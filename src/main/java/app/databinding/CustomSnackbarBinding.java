/*
 * Binds a custom snackbar layout, exposing its action button, icon and message views and keeping
 * six layout variables. Callers get an instance from inflate, which hands the layout to the data
 * binding library. Only the message and action listener setters are declared here, and both are
 * abstract.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public abstract class CustomSnackbarBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialButton actionButton;

    public final ImageView iconImage;

    public final TextView messageText;

    /**
     * Dismissible, action label, title and icon resource have no setters in this class.
     */
    protected boolean mDismissible;

    protected String mActionLabel;

    protected String mTitle;

    protected int mIconResId;

    protected String mMessage;

    protected android.view.View.OnClickListener mActionListener;

    protected CustomSnackbarBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        MaterialButton actionButton,
        ImageView iconImage,
        TextView messageText
    ) {
        super((Object)_bindingComponent, (View)_root, (int)_localFieldCount);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.messageText = messageText;
    }

    /**
     * Ends up calling the four-argument overload with a null component.
     */
    public static CustomSnackbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static CustomSnackbarBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // inflateInternal builds the binding for layout_custom_snackbar, and the cast assumes that
        // layout maps to this class. With attachToRoot false, the inflated view is not added to
        // root.
        return ((CustomSnackbarBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.layout_custom_snackbar, root, attachToRoot, component));
    }

    public abstract void setMessage(String message);

    public abstract void setActionListener(android.view.View.OnClickListener actionListener);

}
