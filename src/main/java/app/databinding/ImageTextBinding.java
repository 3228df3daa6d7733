/*
 * Keeps references to an icon ImageView and a TextView, which a concrete subclass passes through
 * the protected constructor along with the usual ViewDataBinding arguments, in public final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final android.widget.ImageView icon;
    public final TextView text;

    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView icon
            , TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.text = text;
    }

}
