/*
 * Abstract binding with no views or variables; it only forwards the component, root and local
 * field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class PlaceholderBinding extends androidx.databinding.ViewDataBinding {

    protected PlaceholderBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount
    ) {
        super((Object)_bindingComponent, (View)_root, (int)_localFieldCount);
    }

}
