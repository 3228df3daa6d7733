/*
 * Abstract binding for a pair of image views, left and right, plus enabled and selected flags kept
 * for subclasses, which must implement setExpanded.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageToggleBinding extends ViewDataBinding {

    protected boolean enabled;
    protected boolean selected;

    //-- Views --//
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    //-- End Views --//

    protected ImageToggleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftIcon, ImageView rightIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    public abstract void setExpanded(boolean expanded);
}
