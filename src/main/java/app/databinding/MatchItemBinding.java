/*
 * Holds the views of a match row and two variables, a Match and a match time string. The views
 * include two constraint layouts, team name and score texts, two Barrier helpers, badges, a logo,
 * live icons and odds and market texts. Both setters are abstract, so the concrete binding decides
 * how the values stored in the protected fields reach the views, and callers reach the views
 * through the public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.websocket.data.response.Match;

public abstract class MatchItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView addedTimeText;

    @NonNull
    public final TextView oddsText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView awayBadge;

    @NonNull
    public final TextView awayScoreText;

    @NonNull
    public final AppCompatImageView favoriteIcon;

    @NonNull
    public final AppCompatImageView homeLogo;

    @NonNull
    public final TextView homeScoreText;

    @NonNull
    public final TextView halfText;

    @NonNull
    public final AppCompatImageView homeBadge;

    @NonNull
    public final TextView minuteText;

    @NonNull
    public final AppCompatImageView liveIconOne;

    @NonNull
    public final AppCompatTextView leagueText;

    @NonNull
    public final AppCompatImageView liveIconTwo;

    @NonNull
    public final Barrier nameBarrier;

    @NonNull
    public final TextView periodText;

    @NonNull
    public final ConstraintLayout secondaryLayout;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final Barrier scoreBarrier;

    @androidx.annotation.NonNull
    public final AppCompatTextView awayNameText;

    @androidx.annotation.NonNull
    public final TextView homeNameText;

    @androidx.annotation.NonNull
    public final TextView marketText;

    /**
     * Null until setMatch runs, and the setter accepts null.
     */
    @androidx.annotation.Nullable
    protected Match match;

    /**
     * Kept apart from match, so the shown time can be given without replacing the Match.
     */
    @androidx.annotation.Nullable
    protected String matchTime;

    /**
     * Parameter order differs from the field order; ten TextView and six AppCompatImageView
     * arguments share their types, so a swap compiles and binds the wrong view.
     */
    protected MatchItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView favoriteIcon, AppCompatTextView leagueText, ConstraintLayout contentLayout, TextView homeNameText, Barrier scoreBarrier, AppCompatImageView homeLogo, AppCompatTextView awayNameText, ConstraintLayout secondaryLayout, TextView homeScoreText, Barrier nameBarrier, TextView awayScoreText, TextView timeText, TextView periodText, TextView halfText, TextView addedTimeText, TextView minuteText, AppCompatImageView liveIconOne, AppCompatImageView liveIconTwo, AppCompatImageView homeBadge, AppCompatImageView awayBadge, TextView oddsText, TextView marketText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favoriteIcon = favoriteIcon;
        this.leagueText = leagueText;
        this.contentLayout = contentLayout;
        this.homeNameText = homeNameText;
        this.scoreBarrier = scoreBarrier;
        this.homeLogo = homeLogo;
        this.awayNameText = awayNameText;
        this.secondaryLayout = secondaryLayout;
        this.homeScoreText = homeScoreText;
        this.nameBarrier = nameBarrier;
        this.awayScoreText = awayScoreText;
        this.timeText = timeText;
        this.periodText = periodText;
        this.halfText = halfText;
        this.addedTimeText = addedTimeText;
        this.minuteText = minuteText;
        this.liveIconOne = liveIconOne;
        this.liveIconTwo = liveIconTwo;
        this.homeBadge = homeBadge;
        this.awayBadge = awayBadge;
        this.oddsText = oddsText;
        this.marketText = marketText;
    }

    /**
     * Abstract; the concrete binding decides how a null match shows in the row.
     */
    public abstract void setMatch(@Nullable Match match);

    public abstract void setMatchTime(@Nullable String matchTime);
}
