/*
 * Binds the fragment_live_matches layout: an app bar, auth buttons, a frame container, two
 * VeilRecyclerFrameView lists, a title and a nested ToolbarLayoutBinding. It also declares a
 * searchText variable whose setter is abstract, so the subclass decides how a new value reaches
 * the views. Static inflate calls build the layout through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvetia.app.application.toolbar.MainAppBar;

/**
 * BINDING CLASS FOR FragmentLiveMatches
 */
public abstract class LiveMatchesBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final com.selvetia.app.application.home.view.AuthButtons authButtons;
    @NonNull
    public final MainAppBar appBar;
    /**
     * Backing value for setSearchText. It is nullable and stays null until a subclass stores a
     * value.
     */
    @Nullable
    protected String searchText;
    public abstract void setSearchText(String searchText);
    @NonNull
    public final com.skydoves.androidveil.VeilRecyclerFrameView liveVeil;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final com.skydoves.androidveil.VeilRecyclerFrameView matchesVeil;
    /**
     * A nested binding rather than a View; its views are reached through its own fields.
     */
    @NonNull
    public final ToolbarLayoutBinding emptyStateBinding;
    @NonNull
    public final TextView titleText;
    /**
     * The two VeilRecyclerFrameView arguments share a type, so matchesVeil must be passed before
     * liveVeil or the two fields swap silently.
     */
    protected LiveMatchesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , com.selvetia.app.application.home.view.AuthButtons authButtons
        , com.skydoves.androidveil.VeilRecyclerFrameView matchesVeil
        , com.skydoves.androidveil.VeilRecyclerFrameView liveVeil
        , ToolbarLayoutBinding emptyStateBinding
        , MainAppBar appBar
        , android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.authButtons = authButtons;
        this.matchesVeil = matchesVeil;
        this.liveVeil = liveVeil;
        this.emptyStateBinding = emptyStateBinding;
        this.appBar = appBar;
        this.titleText = titleText;
    }
    @NonNull
    public static LiveMatchesBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static LiveMatchesBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        // Casts to this type, which throws ClassCastException if the layout is bound to another
        // class. With attachToRoot false, the result is not added to root.
        return (LiveMatchesBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_live_matches, root, attachToRoot, bindingComponent);
    }
}
