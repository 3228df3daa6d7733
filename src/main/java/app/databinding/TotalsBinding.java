/*
 * Holds the bet slip totals rows and their texts. Each row, stake, total odds, bonus and possible
 * win, is a ConstraintLayout paired with its value text. Two more texts hold the total win value
 * and its subtitle. All are final and set once through the constructor, which a concrete subclass
 * calls with the views in declaration order.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the bet slip totals: stake, total odds, bonus and possible win rows.
 */
public abstract class TotalsBinding extends ViewDataBinding {

    /**
     * The bonus row container, so the whole row can be shown or hidden apart from its value text.
     */
    @NonNull
    public final ConstraintLayout bonus;

    @NonNull
    public final AppCompatTextView bonusValue;

    /**
     * A further bonus text separate from bonusValue.
     */
    @NonNull
    public final AppCompatTextView bonusView;

    /**
     * The possible win row container, with its value in possibleWinValue.
     */
    @NonNull
    public final ConstraintLayout possibleWin;

    @NonNull
    public final AppCompatTextView possibleWinValue;

    /**
     * The stake row container, with its value in stakeValue.
     */
    @NonNull
    public final ConstraintLayout stake;

    @NonNull
    public final AppCompatTextView stakeValue;

    /**
     * The total odds row container, with its value in oddValue.
     */
    @NonNull
    public final ConstraintLayout totalOdds;

    @NonNull
    public final AppCompatTextView oddValue;

    @NonNull
    public final AppCompatTextView totalWinValue;

    @NonNull
    public final AppCompatTextView totalWinSubTitle;

    /**
     * A subclass must pass the views in exactly this order. Swapping two texts of the same type
     * would compile but bind the wrong views.
     */
    protected TotalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout bonus,
            AppCompatTextView bonusValue,
            AppCompatTextView bonusView,
            ConstraintLayout possibleWin,
            AppCompatTextView possibleWinValue,
            ConstraintLayout stake,
            AppCompatTextView stakeValue,
            ConstraintLayout totalOdds,
            AppCompatTextView oddValue,
            AppCompatTextView totalWinValue,
            AppCompatTextView totalWinSubTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bonus = bonus;
        this.bonusValue = bonusValue;
        this.bonusView = bonusView;
        this.possibleWin = possibleWin;
        this.possibleWinValue = possibleWinValue;
        this.stake = stake;
        this.stakeValue = stakeValue;
        this.totalOdds = totalOdds;
        this.oddValue = oddValue;
        this.totalWinValue = totalWinValue;
        this.totalWinSubTitle = totalWinSubTitle;
    }
}
