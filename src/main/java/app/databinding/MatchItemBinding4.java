/*
 * Gives typed access to the views of a match row: team name, scores, flag, time, status, league,
 * date, market, odds, live and period details. It also holds a Match variable that a subclass
 * binds through the abstract setMatch. No inflate methods are declared, so instances come from a
 * subclass constructor that passes every view in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.websocket.data.response.Match;

public abstract class MatchItemBinding4 extends ViewDataBinding {

    /**
     * Holds the bound match for a subclass to read; it starts null.
     */
    protected Match match;

    public final AppCompatImageView iconView;
    public final TextView homeNameText;
    public final LinearLayoutCompat scoreLayout;
    public final TextView homeScoreText;
    public final TextView awayScoreText;
    /**
     * scoreBarrier and nameBarrier are ConstraintLayout helpers that sit at the outer edge of the
     * views they reference; they carry no data and no binding writes to them.
     */
    public final Barrier scoreBarrier;
    public final AppCompatImageView flagIcon;
    public final TextView timeText;
    public final LinearLayoutCompat statusLayout;
    public final TextView statusText;
    public final ConstraintLayout contentLayout;
    public final Barrier nameBarrier;
    public final TextView leagueText;
    public final TextView dateText;
    public final TextView marketText;
    public final TextView oddsText;
    public final TextView liveText;
    public final TextView scoreText;
    public final TextView periodText;
    public final TextView minuteText;
    public final LinearLayoutCompat footerLayout;

    /**
     * localFieldCount tells the base class how many observable objects this binding may register
     * listeners on.
     */
    protected MatchItemBinding4(
            Object bindingComponent,
            View root,
            int localFieldCount,
            AppCompatImageView iconView,
            TextView homeNameText,
            LinearLayoutCompat scoreLayout,
            TextView homeScoreText,
            TextView awayScoreText,
            Barrier scoreBarrier,
            AppCompatImageView flagIcon,
            TextView timeText,
            LinearLayoutCompat statusLayout,
            TextView statusText,
            ConstraintLayout contentLayout,
            Barrier nameBarrier,
            TextView leagueText,
            TextView dateText,
            TextView marketText,
            TextView oddsText,
            TextView liveText,
            TextView scoreText,
            TextView periodText,
            TextView minuteText,
            LinearLayoutCompat footerLayout
    ) {
        // Every view argument is stored as given with no null check, so a view absent from the
        // layout would surface later as a null field.
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.homeNameText = homeNameText;
        this.scoreLayout = scoreLayout;
        this.homeScoreText = homeScoreText;
        this.awayScoreText = awayScoreText;
        this.scoreBarrier = scoreBarrier;
        this.flagIcon = flagIcon;
        this.timeText = timeText;
        this.statusLayout = statusLayout;
        this.statusText = statusText;
        this.contentLayout = contentLayout;
        this.nameBarrier = nameBarrier;
        this.leagueText = leagueText;
        this.dateText = dateText;
        this.marketText = marketText;
        this.oddsText = oddsText;
        this.liveText = liveText;
        this.scoreText = scoreText;
        this.periodText = periodText;
        this.minuteText = minuteText;
        this.footerLayout = footerLayout;
    }

    /**
     * Implemented by a subclass; nothing shown here sets a view from the match, so all view
     * updates depend on that implementation.
     */
    public abstract void setMatch(Match match);
}
