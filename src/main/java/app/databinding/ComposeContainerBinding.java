/*
 * Holds the splash layout's three views as final public fields that a generated subclass fills
 * once through the constructor. There are no variables, so any behaviour belongs to whoever holds
 * the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

/**
 * Base binding of activity_splash: a compose view, the stub of the update progress and the root
 * frame.
 */
public abstract class ComposeContainerBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final ViewStubProxy helperView;
    @NonNull
    public final FrameLayout rootFrame;

    /**
     * Each view argument is kept in the field of the same name. The helper view arrives as a
     * ViewStubProxy, so its real view exists only after the stub is inflated.
     */
    protected ComposeContainerBinding(Object bindingComponent, View root, int localFieldCount, ComposeView composeView, ViewStubProxy helperView, FrameLayout rootFrame) {
        super(bindingComponent, root, localFieldCount);
        this.composeView = composeView;
        this.helperView = helperView;
        this.rootFrame = rootFrame;
    }
}
