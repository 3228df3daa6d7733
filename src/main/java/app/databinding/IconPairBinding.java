/*
 * Keeps final references to two image views and a nested toolbar binding for one layout; there are
 * no inflate methods or bindable variables, so instances are built only through a subclass
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IconPairBinding extends ViewDataBinding {

    public final ImageView leftImage;
    public final ImageView rightImage;
    public final SettingsItemBinding toolbar;

    protected IconPairBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView leftImage,
            ImageView rightImage,
            SettingsItemBinding toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.toolbar = toolbar;
    }
}
