/*
 * Holds typed references to the views of a coordinator screen: an app bar, a content frame, a
 * list, a floating action button and an included header binding. A concrete subclass passes these
 * in once through the constructor, and callers then read them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class AppBarCoordinatorBinding extends ViewDataBinding {

    public final FrameLayout contentFrame;

    public final FloatingActionButton fab;

    /**
     * A nested binding for an included layout, not a view.
     */
    public final SettingsItemBinding headerBar;

    public final androidx.recyclerview.widget.RecyclerView listView;

    public final CoordinatorLayout coordinator;

    public final com.google.android.material.appbar.AppBarLayout appBar;

    /**
     * Title variable kept for subclasses; this class declares no setter for it.
     */
    protected String title;

    protected AppBarCoordinatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.appbar.AppBarLayout appBar, FrameLayout contentFrame,
            FloatingActionButton fab, androidx.recyclerview.widget.RecyclerView listView,
            CoordinatorLayout coordinator, SettingsItemBinding headerBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentFrame = contentFrame;
        this.fab = fab;
        this.listView = listView;
        this.coordinator = coordinator;
        this.headerBar = headerBar;
    }
}
