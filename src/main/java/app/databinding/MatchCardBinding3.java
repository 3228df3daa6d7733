/*
 * Stores the views of the shared bet slip match card. These include periodsView, a nested
 * CardPairBinding for the included share group, and stakeNameRecycle, a RecyclerView. A subclass
 * passes every view to the one constructor, which assigns them to final fields in argument order.
 * No variables or inflate methods are declared, so content is set through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding of a shared bet slip match card: the teams, score, time, icons and the included share group.
 */
public abstract class MatchCardBinding3 extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView betBuilderIcon;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final AppCompatImageView betSlipItemLeagueIcon;

    @NonNull
    public final AppCompatImageView logoSecond;

    @NonNull
    public final TextView scoreText;

    /**
     * The card that frames the item.
     */
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final AppCompatImageView betSlipItemSportIcon;

    @NonNull
    public final TextView teamOneText;

    @NonNull
    public final TextView teamTwoText;

    @NonNull
    public final AppCompatImageView boostedIcon;

    @NonNull
    public final View dividerView;

    /**
     * A ConstraintLayout Group: one visibility call shows or hides every view it references.
     */
    @NonNull
    public final Group leagueNameGroup;

    /**
     * A binding rather than a view. The group's root view is periodsView.getRoot(), and its inner
     * views are reached through that binding's own fields.
     */
    @NonNull
    public final CardPairBinding periodsView;

    /**
     * A RecyclerView shows nothing until an adapter and a layout manager are set on it.
     */
    @NonNull
    public final RecyclerView stakeNameRecycle;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final AppCompatImageView statusOval;

    /**
     * The arguments map to fields strictly by position. Several are TextView or
     * AppCompatImageView, so swapping two of the same type compiles but binds the wrong view.
     */
    protected MatchCardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView betBuilderIcon,
            MaterialTextView titleText,
            TextView subtitleText,
            AppCompatImageView betSlipItemLeagueIcon,
            AppCompatImageView logoSecond,
            TextView scoreText,
            MaterialCardView cardView,
            TextView timeText,
            AppCompatImageView betSlipItemSportIcon,
            TextView teamOneText,
            TextView teamTwoText,
            AppCompatImageView boostedIcon,
            View dividerView,
            Group leagueNameGroup,
            CardPairBinding periodsView,
            RecyclerView stakeNameRecycle,
            View bottomDivider,
            TextView footerText,
            AppCompatImageView statusOval) {
        // The base constructor runs first, as Java requires, before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.betBuilderIcon = betBuilderIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.betSlipItemLeagueIcon = betSlipItemLeagueIcon;
        this.logoSecond = logoSecond;
        this.scoreText = scoreText;
        this.cardView = cardView;
        this.timeText = timeText;
        this.betSlipItemSportIcon = betSlipItemSportIcon;
        this.teamOneText = teamOneText;
        this.teamTwoText = teamTwoText;
        this.boostedIcon = boostedIcon;
        this.dividerView = dividerView;
        this.leagueNameGroup = leagueNameGroup;
        this.periodsView = periodsView;
        this.stakeNameRecycle = stakeNameRecycle;
        this.bottomDivider = bottomDivider;
        this.footerText = footerText;
        this.statusOval = statusOval;
    }
}
