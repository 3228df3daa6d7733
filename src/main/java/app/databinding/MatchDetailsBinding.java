/*
 * Gives typed, final access to the views of fragment_match_details. These include an app bar with
 * a collapsing toolbar and buttons, coordinator layouts, frame containers, a web view, a search
 * view, a list, two tab layouts, two pagers, a loading view, an empty-state layout, a ViewStub
 * proxy and a nested toolbar binding. There are no bindable variables, so screens drive these
 * views directly. inflate inflates the layout through ViewDataBinding.inflateInternal and casts
 * the result. The two-argument form passes a null binding component to the four-argument one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selvetia.app.application.details.pelladex.PellaDexJalveDorView;
import com.selvetia.app.application.toolbar.SimpleAppBar;
import com.selvetia.app.base.view.widgets.LoadingContainerView;
import com.selvetia.app.base.view.widgets.NonSwipeViewPager;
import com.selvetia.melbetgh.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class MatchDetailsBinding extends ViewDataBinding {
    /**
     * container and fragmentContainer are both FrameLayouts and only their names tell them apart.
     * Code that places content must use the intended one; the wrong one still compiles.
     */
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final PellaDexJalveDorView jalveDor;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * backButton and shareButton are plain image views, and their clicks do nothing until the
     * screen sets a listener.
     */
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatImageView shareButton;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final LinearLayoutCompat tabsRow;
    @NonNull
    public final LoadingContainerView loadingView;
    /**
     * stubLayout wraps a ViewStub, and its view does not exist until the stub is inflated. Read it
     * through the proxy once isInflated returns true, rather than holding on to the stub.
     */
    @NonNull
    public final ViewStubProxy stubLayout;
    @NonNull
    public final WebView webView;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final CoordinatorLayout bottomCoordinator;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatImageView filterButton;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * tabLayout and secondaryTabs are both TabLayouts, each needing its own tabs or pager wiring.
     * Mixing them up compiles without error.
     */
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TabLayout secondaryTabs;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout emptyLayout;
    @NonNull
    public final AppCompatTextView footerText;
    /**
     * toolbarBinding is a nested binding object, so its views are reached through its own fields.
     * toolbar is a separate SimpleAppBar view held directly.
     */
    @NonNull
    public final ToolbarContentBinding toolbarBinding;
    @NonNull
    public final SimpleAppBar toolbar;
    @NonNull
    public final ConstraintLayout infoLayout;
    /**
     * nonSwipePager and pager are separate pagers, and each shows no pages until it is given its
     * own adapter.
     */
    @NonNull
    public final NonSwipeViewPager nonSwipePager;
    @NonNull
    public final ViewPager pager;

    /**
     * Thirty references are stored in the order received. Many share a type, so a change in their
     * order compiles but assigns views to the wrong fields.
     */
    protected MatchDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull FrameLayout container, @NonNull AppBarLayout appBar,
            @NonNull PellaDexJalveDorView jalveDor, @NonNull TextView titleText,
            @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView backButton,
            @NonNull AppCompatImageView shareButton,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull CoordinatorLayout coordinator, @NonNull LinearLayout headerLayout,
            @NonNull FrameLayout fragmentContainer, @NonNull LinearLayoutCompat tabsRow,
            @NonNull LoadingContainerView loadingView, @NonNull ViewStubProxy stubLayout,
            @NonNull WebView webView, @NonNull SearchView searchView,
            @NonNull CoordinatorLayout bottomCoordinator, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatImageView filterButton, @NonNull RecyclerView recyclerView,
            @NonNull TabLayout tabLayout, @NonNull TabLayout secondaryTabs, @NonNull View divider,
            @NonNull ConstraintLayout emptyLayout, @NonNull AppCompatTextView footerText,
            @NonNull ToolbarContentBinding toolbarBinding, @NonNull SimpleAppBar toolbar,
            @NonNull ConstraintLayout infoLayout, @NonNull NonSwipeViewPager nonSwipePager,
            @NonNull ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.appBar = appBar;
        this.jalveDor = jalveDor;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.headerLayout = headerLayout;
        this.fragmentContainer = fragmentContainer;
        this.tabsRow = tabsRow;
        this.loadingView = loadingView;
        this.stubLayout = stubLayout;
        this.webView = webView;
        this.searchView = searchView;
        this.bottomCoordinator = bottomCoordinator;
        this.subtitleText = subtitleText;
        this.filterButton = filterButton;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.secondaryTabs = secondaryTabs;
        this.divider = divider;
        this.emptyLayout = emptyLayout;
        this.footerText = footerText;
        this.toolbarBinding = toolbarBinding;
        this.toolbar = toolbar;
        this.infoLayout = infoLayout;
        this.nonSwipePager = nonSwipePager;
        this.pager = pager;
    }

    @NonNull
    public static MatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static MatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root only lends LayoutParams unless attachToRoot is true. A fragment creating its view
        // passes false, because the fragment manager adds the view itself.
        return (MatchDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_match_details, root,
                attachToRoot, component);
    }
}
