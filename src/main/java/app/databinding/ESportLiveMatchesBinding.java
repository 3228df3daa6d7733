/*
 * Gives typed access to the e-sport live matches fragment: a collapsing app bar holding a player
 * container and a live player, title and subtitle texts, a nested filter toolbar binding, the main
 * app bar and two veil-wrapped lists. A liveTvUrl layout variable is declared without a setter.
 * Both inflate overloads end in inflateInternal with fragment_e_sport_live_matches, and the short
 * one forwards null as bindings.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.details.sections.livetv.customlivetv.CustomPlayerViewWrapper;
import com.selvetia.app.application.toolbar.MainAppBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public abstract class ESportLiveMatchesBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout playerContainer;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CustomPlayerViewWrapper livePlayer;
    @NonNull
    public final TextView subtitleView;
    /**
     * matchesList and loadingList share the VeilRecyclerFrameView type, so their constructor
     * arguments can be swapped without a compile error.
     */
    @NonNull
    public final VeilRecyclerFrameView matchesList;
    /**
     * This is the binding of an included layout rather than a view, and its child views are
     * reached through its own fields.
     */
    @NonNull
    public final ToolbarFilterBinding4 filterLayout;
    @NonNull
    public final MainAppBar mainAppBar;
    @NonNull
    public final VeilRecyclerFrameView loadingList;

    /**
     * No setter is declared here, so only subclasses or classes in app.databinding can assign it.
     */
    protected String liveTvUrl;

    protected ESportLiveMatchesBinding(Object bindings, View root, int localFieldCount
        , FrameLayout playerContainer
        , CollapsingToolbarLayout collapsingToolbar
        , CoordinatorLayout coordinator
        , TextView titleView
        , AppBarLayout appBar
        , CustomPlayerViewWrapper livePlayer
        , TextView subtitleView
        , VeilRecyclerFrameView matchesList
        , ToolbarFilterBinding4 filterLayout
        , MainAppBar mainAppBar
        , VeilRecyclerFrameView loadingList
    ) {
        super(bindings, root, localFieldCount);
        this.playerContainer = playerContainer;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.titleView = titleView;
        this.appBar = appBar;
        this.livePlayer = livePlayer;
        this.subtitleView = subtitleView;
        this.matchesList = matchesList;
        this.filterLayout = filterLayout;
        this.mainAppBar = mainAppBar;
        this.loadingList = loadingList;
    }

    @NonNull
    public static ESportLiveMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ESportLiveMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindings) {
        // The cast result is the binding created for fragment_e_sport_live_matches. With a null
        // root the view comes back detached whatever attachToRoot says, and root otherwise
        // supplies the layout params.
        return (ESportLiveMatchesBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_e_sport_live_matches, root, attachToRoot, bindings);
    }

}
