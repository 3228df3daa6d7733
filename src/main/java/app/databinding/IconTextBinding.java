/*
 * Exposes an image view and a text label as final references, filled by a subclass through the
 * protected constructor with the base binding's component, root view and observed local field
 * count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class IconTextBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final MaterialTextView labelText;

    protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconView
            , MaterialTextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelText = labelText;
    }

}
