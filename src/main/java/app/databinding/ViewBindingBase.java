/*
 * Abstract base for bindings that hold a logo image and a title text, which subclasses pass in
 * from their mapped views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {

    public final ImageView logo;
    public final TextView title;

    protected ViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView teamLogo
            , TextView title
    ) {
        // The local field count sets how many observables can be registered.
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = teamLogo;
        this.title = title;
    }
}
