/*
 * Holds the views of a host layout that combines a Compose view, a fragment container and a frame
 * with an included bottom bar binding. Values arrive only through the constructor, and no inflate
 * helper is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends ViewDataBinding {

    public final ComposeView composeView;

    public final FragmentContainerView fragmentContainer;

    /**
     * Binding of an included layout, not a view itself.
     */
    public final JalveDorFabBinding bottomBar;

    public final FrameLayout frame;

    protected FragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ComposeView composeView, FragmentContainerView fragmentContainer, JalveDorFabBinding bottomBar,
            FrameLayout frame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.fragmentContainer = fragmentContainer;
        this.bottomBar = bottomBar;
        this.frame = frame;
    }
}
