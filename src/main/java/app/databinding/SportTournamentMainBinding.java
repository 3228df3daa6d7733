/*
 * Gathers the views of the sport tournament main screen, two of them included layouts exposed as
 * their own bindings, and inflates fragment_sport_tournament_main through the static inflate
 * methods. The three-argument inflate supplies the default binding component and defers to the
 * four-argument one. A generated subclass passes every view and nested binding to the protected
 * constructor, which stores each once in a final field. No bindable variable is declared, so the
 * screen's code fills the texts, the place and prize views and the lists directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.selvetia.app.application.toolbar.SimpleAppBar;
import com.selvetia.app.base.view.widgets.TextSwitch;
import com.selvetia.app.base.view.widgets.TournamentPlaceView;
import com.selvetia.app.base.view.widgets.TournamentPrizeView;

/**
 * Base binding of the sport tournament main screen: the cards, places, prizes, lists and toolbar.
 */
public abstract class SportTournamentMainBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootLayout;

    /**
     * A nested binding of an included layout, not a view: its views are reached through its own
     * fields and its root through getRoot.
     */
    @NonNull
    public final HomeBannerBinding tournamentToolbarContainer;

    @NonNull
    public final MaterialCardView cardFirst;

    @NonNull
    public final MaterialCardView cardSecond;

    @NonNull
    public final MaterialCardView cardThird;

    @NonNull
    public final MaterialTextView headerTitle;

    @NonNull
    public final TextSwitch currentSwitch;

    @NonNull
    public final MaterialTextView emptyText;

    /**
     * Each of the three RecyclerViews shows items only after an adapter is attached; none is
     * attached here.
     */
    @NonNull
    public final RecyclerView finishedRv;

    @NonNull
    public final MaterialTextView footerText;

    @NonNull
    public final TournamentPlaceView firstPlaceView;

    @NonNull
    public final MaterialCardView cardPrize;

    @NonNull
    public final MaterialTextView prizeTitle;

    @NonNull
    public final TournamentPrizeView prizeView;

    @NonNull
    public final TournamentPlaceView secondPlaceView;

    /**
     * Also a nested binding of an included layout, used the same way as
     * tournamentToolbarContainer.
     */
    @NonNull
    public final UserBalanceBinding tabsView;

    @NonNull
    public final SimpleAppBar toolbarNew;

    @NonNull
    public final RecyclerView upcomingRv;

    @NonNull
    public final MaterialTextView bottomText;

    @NonNull
    public final RecyclerView winningsRecycle;

    /**
     * The five MaterialTextView, four MaterialCardView, three RecyclerView and two
     * TournamentPlaceView arguments can be swapped without a compile error, so the subclass must
     * pass them in exactly this order.
     */
    protected SportTournamentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout rootLayout,
            HomeBannerBinding tournamentToolbarContainer,
            MaterialCardView cardFirst,
            MaterialCardView cardSecond,
            MaterialCardView cardThird,
            MaterialTextView headerTitle,
            TextSwitch currentSwitch,
            MaterialTextView emptyText,
            RecyclerView finishedRv,
            MaterialTextView footerText,
            TournamentPlaceView firstPlaceView,
            MaterialCardView cardPrize,
            MaterialTextView prizeTitle,
            TournamentPrizeView prizeView,
            TournamentPlaceView secondPlaceView,
            UserBalanceBinding tabsView,
            SimpleAppBar toolbarNew,
            RecyclerView upcomingRv,
            MaterialTextView bottomText,
            RecyclerView winningsRecycle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tournamentToolbarContainer = tournamentToolbarContainer;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.headerTitle = headerTitle;
        this.currentSwitch = currentSwitch;
        this.emptyText = emptyText;
        this.finishedRv = finishedRv;
        this.footerText = footerText;
        this.firstPlaceView = firstPlaceView;
        this.cardPrize = cardPrize;
        this.prizeTitle = prizeTitle;
        this.prizeView = prizeView;
        this.secondPlaceView = secondPlaceView;
        this.tabsView = tabsView;
        this.toolbarNew = toolbarNew;
        this.upcomingRv = upcomingRv;
        this.bottomText = bottomText;
        this.winningsRecycle = winningsRecycle;
    }

    @NonNull
    public static SportTournamentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which stays null unless one was set for the
        // whole app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SportTournamentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The returned object is the concrete subclass generated for this layout, typed as this
        // base class.
        return ViewDataBinding.<SportTournamentMainBinding>inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_sport_tournament_main, root, attachToRoot, component);
    }
}
