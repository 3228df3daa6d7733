/*
 * Binds a layout with a MaterialTextView title and a nested TabListBinding, with no variables,
 * setters or inflate methods.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

public abstract class TitledContentBinding extends androidx.databinding.ViewDataBinding {

    /**
     * statusBadge is the binding of a nested layout, not a view.
     */
    public final TabListBinding statusBadge;

    public final MaterialTextView titleText;

    protected TitledContentBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        TabListBinding statusBadge,
        MaterialTextView titleText
    ) {
        super((Object)_bindingComponent, (View)_root, (int)_localFieldCount);
        this.statusBadge = statusBadge;
        this.titleText = titleText;
    }

}
