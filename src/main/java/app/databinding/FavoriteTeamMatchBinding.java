/*
 * Declares the views and bindable data for a favourite-team match row: logos, favourite, share and
 * notify buttons, live score and timing texts, odds, tournament and footer cards, and two nested
 * market layout bindings. A concrete subclass supplies every view through the constructor and
 * implements setSport, setMatch and setTournament. getMatch and getTournament return whatever sits
 * in the protected fields. No refresh logic lives here; executeBindings and the setters are left
 * to the subclass. Callers get an instance through inflate, which inflates
 * item_favorite_team_match_active and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.witgets.newest.MarketRecyclerView;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Sport;
import com.selvetia.app.model.websocket.data.response.Tournament;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every view field is final and assigned once in the constructor, so views cannot be swapped after
 * creation; the three bindable fields are the only non-final state here.
 */
public abstract class FavoriteTeamMatchBinding extends ViewDataBinding {


        @NonNull
        public final AppCompatImageView favoriteIcon;

        @NonNull
        public final ShapeableImageView teamLogo;

        @NonNull
        public final AppCompatImageButton favoriteButton;

        @NonNull
        public final AppCompatImageButton shareButton;

        @NonNull
        public final AppCompatImageButton notifyButton;

        /**
         * This is the binding of an included layout, not a view; its own views are reached through
         * this object.
         */
        @NonNull
        public final MarketDefaultEmptyBinding oddsBlock;

        /**
         * Also a nested layout binding, here for the market header.
         */
        @NonNull
        public final MarketTypeEmptyCardBinding marketHeader;

        @NonNull
        public final ConstraintLayout contentLayout;

        @NonNull
        public final MarketRecyclerView marketList;

        @NonNull
        public final TextView timeText;

        @NonNull
        public final AppCompatImageView liveIcon;

        @NonNull
        public final ShapeableImageView opponentLogo;


        @NonNull
        public final AppCompatImageView statusIcon;

        @NonNull
        public final LinearLayout scoreLayout;

        @NonNull
        public final AppCompatImageView homeIcon;

        @NonNull
        public final TextView homeScore;

        @NonNull
        public final TextView awayScore;

        @NonNull
        public final AppCompatImageView awayIcon;

        @NonNull
        public final TextView minuteText;

        @NonNull
        public final AppCompatImageView expandIcon;

        @NonNull
        public final AppCompatImageView warningIcon;

        @NonNull
        public final TextView periodText;

        @NonNull
        public final MaterialCardView oddsCard;

        @NonNull
        public final TextView oddsText;

        @NonNull
        public final MaterialCardView tournamentCard;

        @NonNull
        public final TextView tournamentName;

        @NonNull
        public final TextView dateText;

        /**
         * countText and bookmakerText sit between dateText and leftIcon in both the field list and
         * the constructor, which keeps the two orders aligned.
         */
        @NonNull
        public final TextView countText;
        @NonNull
        public final TextView bookmakerText;

        @NonNull
        public final AppCompatImageView leftIcon;

        @NonNull
        public final AppCompatImageView rightIcon;

        @NonNull
        public final TextView footerText;

        @NonNull
        public final TextView footerSubtext;

        @NonNull
        public final MaterialCardView footerCard;

        /**
         * Has no getter in this class, unlike match and tournament; because it is protected, only
         * subclasses and classes in this package can read it.
         */
        @Bindable
        protected Sport sport;

        @Bindable
        protected Match match;

        @Bindable
        protected Tournament tournament;

        /**
         * Assigns each argument to the field of the same name, in parameter order. Many
         * neighbouring parameters share a type (runs of TextView and AppCompatImageView), so a
         * caller that swaps two of them still compiles but wires the wrong view into the field;
         * keep the argument order matching this list. localFieldCount is passed unchanged to
         * ViewDataBinding.
         */
        protected FavoriteTeamMatchBinding(
                Object component, View root, int localFieldCount,
                @NonNull AppCompatImageView favoriteIcon,
                @NonNull ShapeableImageView teamLogo,
                @NonNull AppCompatImageButton favoriteButton,
                @NonNull AppCompatImageButton shareButton,
                @NonNull AppCompatImageButton notifyButton,
                @NonNull MarketDefaultEmptyBinding oddsBlock,
                @NonNull MarketTypeEmptyCardBinding marketHeader,
                @NonNull ConstraintLayout contentLayout,
                @NonNull MarketRecyclerView marketList,
                @NonNull TextView timeText,
                @NonNull AppCompatImageView liveIcon,
                @NonNull ShapeableImageView opponentLogo,
                @NonNull AppCompatImageView statusIcon,
                @NonNull LinearLayout scoreLayout,
                @NonNull AppCompatImageView homeIcon,
                @NonNull TextView homeScore,
                @NonNull TextView awayScore,
                @NonNull AppCompatImageView awayIcon,
                @NonNull TextView minuteText,
                @NonNull AppCompatImageView expandIcon,
                @NonNull AppCompatImageView warningIcon,
                @NonNull TextView periodText,
                @NonNull MaterialCardView oddsCard,
                @NonNull TextView oddsText,
                @NonNull MaterialCardView tournamentCard,
                @NonNull TextView tournamentName,
                @NonNull TextView dateText,
                @NonNull TextView countText,

                                 @NonNull TextView bookmakerText,
                                 @NonNull AppCompatImageView leftIcon,
                                 @NonNull AppCompatImageView rightIcon,
                @NonNull TextView footerText,
                @NonNull TextView footerSubtext,
                @NonNull MaterialCardView footerCard

        ) {
            super(component, root, localFieldCount);
            this.favoriteIcon = favoriteIcon;
            this.teamLogo = teamLogo;
            this.favoriteButton = favoriteButton;
            this.shareButton = shareButton;
            this.notifyButton = notifyButton;
            this.oddsBlock = oddsBlock;
            this.marketHeader = marketHeader;
            this.contentLayout = contentLayout;
            this.marketList = marketList;
            this.timeText = timeText;
            this.liveIcon = liveIcon;
            this.opponentLogo = opponentLogo;
            this.statusIcon = statusIcon;
            this.scoreLayout = scoreLayout;
            this.homeIcon = homeIcon;
            this.homeScore = homeScore;
            this.awayScore = awayScore;
            this.awayIcon = awayIcon;
            this.minuteText = minuteText;
            this.expandIcon = expandIcon;
            this.warningIcon = warningIcon;
            this.periodText = periodText;
            this.oddsCard = oddsCard;
            this.oddsText = oddsText;
            this.tournamentCard = tournamentCard;
            this.tournamentName = tournamentName;
            this.dateText = dateText;
            this.countText = countText;
            this.bookmakerText = bookmakerText;
            this.leftIcon = leftIcon;
            this.rightIcon = rightIcon;
            this.footerText = footerText;
            this.footerSubtext = footerSubtext;
            this.footerCard = footerCard;
        }

        /**
         * Three-argument form: delegates to the four-argument overload with a null component.
         */
        @NonNull
        public static FavoriteTeamMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
            DataBindingUtil.getDefaultComponent();
            return inflate(inflater, parent, attachToParent, null);
        }

        @NonNull
        public static FavoriteTeamMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
            // The cast assumes that the binding created for this layout extends
            // FavoriteTeamMatchBinding; if it did not, a ClassCastException would be thrown here.
            // attachToParent decides whether the inflated root is added to parent.
            return (FavoriteTeamMatchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_favorite_team_match_active, parent, attachToParent, component);
        }

        /**
         * Implemented by the subclass; accepts null.
         */
        public abstract void setSport(@Nullable Sport sport);

        /**
         * Returns the protected field as is, which may be null before setMatch runs or after
         * setMatch(null).
         */
        @Nullable
        public Match getMatch() {
            return match;
        }

        public abstract void setMatch(@Nullable Match match);

        /**
         * Same as getMatch: may be null before setTournament runs or after it is passed null.
         */
        @Nullable
        public Tournament getTournament() {
            return tournament;
        }

        public abstract void setTournament(@Nullable Tournament tournament);

}
