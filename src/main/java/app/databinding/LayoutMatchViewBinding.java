/*
 * Abstract data binding for a match view that exposes 19 views, among them three included bindings
 * (teams, stats and details), a market list, action buttons and status texts. It carries two
 * bindable values, a Match and a header string, each with an abstract setter. Its inflate helpers
 * always inflate layout_match_view with no parent and without attaching, so callers must add the
 * root to a container themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.witgets.newest.MarketRecyclerView;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

public abstract class LayoutMatchViewBinding extends ViewDataBinding {

    public final TextView titleText;

    public final AppCompatImageButton favoriteButton;

    public final MaterialCardView cardView;

    /**
     * Nested binding of an included layout; its views are reached through this object rather than
     * directly.
     */
    public final MarketDefaultEmptyBinding teamsInclude;

    public final MarketTypeEmptyCardBinding statsInclude;

    public final TextView subtitleText;

    public final AppCompatImageView logoView;

    public final LinearLayout scoreLayout;

    public final AppCompatImageButton shareButton;

    public final FrameLayout liveLayout;

    /**
     * Third included layout, whose binding is a MatchItemBinding.
     */
    public final MatchItemBinding detailsInclude;

    public final AppCompatImageView arrowView;

    public final LinearLayoutCompat marketContainer;

    public final TextView timeText;

    public final MarketRecyclerView marketList;

    public final AppCompatImageView flagView;

    public final AppCompatImageButton closeButton;

    public final FrameLayout alertLayout;

    public final TextView statusText;

    /**
     * Set through setMatch; the concrete subclass reads it when binding.
     */
    protected Match MatchModel;

    /**
     * Set through setHeaderText; the concrete subclass reads it when binding.
     */
    protected String HeaderText;

    protected LayoutMatchViewBinding(Object bindingComponent, View view, int localFieldCount,
        TextView titleText,
        AppCompatImageButton favoriteButton,
        MaterialCardView cardView,
        MarketDefaultEmptyBinding teamsInclude,
        MarketTypeEmptyCardBinding statsInclude,
        TextView subtitleText,
        AppCompatImageView logoView,
        LinearLayout scoreLayout,
        AppCompatImageButton shareButton,
        FrameLayout liveLayout,
        MatchItemBinding detailsInclude,
        AppCompatImageView arrowView,
        LinearLayoutCompat marketContainer,
        TextView timeText,
        MarketRecyclerView marketList,
        AppCompatImageView flagView,
        AppCompatImageButton closeButton,
        FrameLayout alertLayout,
        TextView statusText) {
        // localFieldCount sizes the base class's observable slots; the references below are then
        // stored for direct access.
        super(bindingComponent, view, localFieldCount);

        this.titleText = titleText;
        this.favoriteButton = favoriteButton;
        this.cardView = cardView;
        this.teamsInclude = teamsInclude;
        this.statsInclude = statsInclude;
        this.subtitleText = subtitleText;
        this.logoView = logoView;
        this.scoreLayout = scoreLayout;
        this.shareButton = shareButton;
        this.liveLayout = liveLayout;
        this.detailsInclude = detailsInclude;
        this.arrowView = arrowView;
        this.marketContainer = marketContainer;
        this.timeText = timeText;
        this.marketList = marketList;
        this.flagView = flagView;
        this.closeButton = closeButton;
        this.alertLayout = alertLayout;
        this.statusText = statusText;
    }

    public abstract void setMatch(Match result);

    public abstract void setHeaderText(String result);

    /**
     * This overload passes a null binding component to the two-argument version.
     */
    public static LayoutMatchViewBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static LayoutMatchViewBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        // The parent is null and attach is false, so the returned root has no layout params from a
        // container until the caller adds it to one.
        return (LayoutMatchViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_match_view, null,
              false, bindingComponent);
    }
}
