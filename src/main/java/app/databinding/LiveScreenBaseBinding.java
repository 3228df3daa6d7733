package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.selvetia.app.application.toolbar.MainAppBar;
import com.skydoves.androidveil.VeilRecyclerFrameView;

/**
 * Base binding of the live screen: the app bar, the toolbars, the veiled list and the stub of its content; the title is its variable.
 */
public abstract class LiveScreenBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ViewStubProxy includedContent;

    @NonNull
    public final VeilRecyclerFrameView veilList;

    @NonNull
    public final ToolbarFilterBinding4 includedToolbar;

    @NonNull
    public final MainAppBar toolbarNew;

    @Bindable
    protected String title;

    protected LiveScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frameContainer,
            AppBarLayout appBarLayout,
            CollapsingToolbarLayout collapsingToolbar,
            CoordinatorLayout coordinatorLayout,
            ViewStubProxy includedContent,
            VeilRecyclerFrameView veilList,
            ToolbarFilterBinding4 includedToolbar,
            MainAppBar toolbarNew) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.includedContent = includedContent;
        this.veilList = veilList;
        this.includedToolbar = includedToolbar;
        this.toolbarNew = toolbarNew;
    }

    public abstract void setTitle(@Nullable String title);
}
