/*
 * Declares the view fields and variable setters for a bet slip card. The card holds an odds input,
 * a bonus section, a stake list, three checkbox rows, a switch, a tax layout, and hint and
 * delete-all texts. Several fields are bindings of included layouts rather than plain views. Every
 * setter is abstract, so a subclass decides how each value is stored and bound, and the protected
 * fields hold values it can read. No inflate method is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.jalvedor.managers.JalveDorState;
import com.google.android.material.card.MaterialCardView;

public abstract class JalveDorBinding extends ViewDataBinding {

    /**
     * An included layout exposed as a binding; its own views are reached through it.
     */
    @NonNull
    public final InputFieldBinding oddsView;

    @NonNull
    public final TitledContentBinding bonusView;

    @NonNull
    public final TextView deleteAllText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final LinearLayout layoutTax;

    @NonNull
    public final ItemListBinding stakeView;

    /**
     * Three included checkbox rows of the same binding type; which row is which is fixed only by
     * constructor order.
     */
    @NonNull
    public final CheckBoxRowBinding checkboxStake;

    @NonNull
    public final CheckBoxRowBinding checkboxStake1;

    @NonNull
    public final CheckBoxRowBinding checkboxStake2;

    @NonNull
    public final SwitchSettingBinding switcher;

    /**
     * Protected storage for the bound variables, read by subclasses.
     */
    protected boolean mAutoBetEnabled;

    protected JalveDorState mJalveDorState;

    protected String mBonusText;

    protected String mCurrencyCode;

    protected boolean mEditable;

    protected boolean mIsLive;

    protected boolean mIsTalsaVo;

    protected boolean mIsSystemBet;

    protected int mSelectionCount;

    protected String mStakeText;

    protected String mTotalOdds;

    @NonNull
    public final MaterialCardView rootCard;

    /**
     * Views are passed in slot order, which differs from the field order, with rootCard first.
     */
    protected JalveDorBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            MaterialCardView rootCard,
            InputFieldBinding oddsView,
            TextView deleteAllText,
            TitledContentBinding bonusView,
            LinearLayout infoContainer,
            ItemListBinding stakeView,
            LinearLayout layoutTax,
            CheckBoxRowBinding checkboxStake,
            CheckBoxRowBinding checkboxStake1,
            CheckBoxRowBinding checkboxStake2,
            SwitchSettingBinding switcher,
            TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootCard = rootCard;
        this.oddsView = oddsView;
        this.deleteAllText = deleteAllText;
        this.bonusView = bonusView;
        this.infoContainer = infoContainer;
        this.stakeView = stakeView;
        this.layoutTax = layoutTax;
        this.checkboxStake = checkboxStake;
        this.checkboxStake1 = checkboxStake1;
        this.checkboxStake2 = checkboxStake2;
        this.switcher = switcher;
        this.hintText = hintText;
    }

    /**
     * Each abstract setter takes one variable; the parameters marked nullable may receive null.
     */
    public abstract void setAutoBetEnabled(boolean autoBetEnabled);

    /**
     * jalveDorState may be null, and the subclass must cope with that when binding.
     */
    public abstract void setJalveDorState(@Nullable JalveDorState jalveDorState);

    public abstract void setBonusText(@Nullable String bonusText);

    public abstract void setCurrencyCode(@Nullable String currencyCode);

    public abstract void setIsLive(boolean isLive);

    public abstract void setTalsaVo(boolean isTalsaVo);

    public abstract void setSystemBet(boolean isSystemBet);

    public abstract void setSelectionCount(int selectionCount);

    public abstract void setStakeText(@Nullable String stakeText);

    public abstract void setTotalOdds(@Nullable String totalOdds);
}
