/*
 * Holds the container FrameLayout and arrow icon of a collapsible image layout, together with a
 * bindable expanded flag, and leaves setExpanded to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CollapsibleImageBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final FrameLayout container;

    /**
     * This is a primitive, so it starts as false.
     */
    @Bindable
    protected boolean mExpanded;

    protected CollapsibleImageBinding(Object component,
            View root,
            int localFieldCount,
            FrameLayout container_,
            AppCompatImageView arrowIcon_) {
        super(component, root, localFieldCount);
        this.container = container_;
        this.arrowIcon = arrowIcon_;
    }

    public abstract void setExpanded(boolean expanded);
}
