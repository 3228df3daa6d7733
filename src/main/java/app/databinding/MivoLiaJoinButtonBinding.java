/*
 * Binds a layout holding a single MaterialButton, inflated from view_bet_race_join_button through
 * the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;

public abstract class MivoLiaJoinButtonBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialButton joinButton;

    /**
     * Stores the button after the base binding is built.
     */
    protected MivoLiaJoinButtonBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        MaterialButton joinButton
    ) {
        super((Object)_bindingComponent, (View)_root, (int)_localFieldCount);
        this.joinButton = joinButton;
    }

    /**
     * Delegates with a null component.
     */
    public static MivoLiaJoinButtonBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static MivoLiaJoinButtonBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // The cast assumes view_bet_race_join_button maps to this class. With attachToRoot true,
        // the inflated view is added to root.
        return ((MivoLiaJoinButtonBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.view_bet_race_join_button, root, attachToRoot, component));
    }

}
