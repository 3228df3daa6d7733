/*
 * Holds typed, final references to every view of the single bet slip item layout, so callers reach
 * views without findViewById. A concrete generated subclass passes the views to the protected
 * constructor, which hands the binding component, root and observable-field count up to
 * ViewDataBinding and then stores each view once. The static inflate methods are the entry point.
 * The three-argument form supplies the default binding component and defers to the four-argument
 * form, which inflates item_bet_slip_bet_builder_single and returns the binding created for it. No
 * bindable variables are declared, so the caller fills every view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.selvetia.app.application.betslipnew.FreeBetSlider;
import com.selvetia.app.application.betslipnew.JalveDorFavoriteAmountsView;

/**
 * Base binding of a single bet slip item: the event, the odds, the stake input, free bet and boost parts.
 */
public abstract class PellaDexSingleItemBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardRoot;

    @NonNull
    public final AppCompatImageView removeIcon;

    @NonNull
    public final AppCompatImageView betBuilderIcon;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final TextView oddText;

    @NonNull
    public final TextView betSlipItemFactor;

    @NonNull
    public final ImageView betSlipItemHorizontalLine;

    @NonNull
    public final MaterialCardView amountCard;

    /**
     * A TextInputEditText, so it can sit inside a TextInputLayout for hint and error display;
     * reading and validating its text is left to the caller.
     */
    @NonNull
    public final TextInputEditText amountInput;

    @NonNull
    public final MaterialCardView stakeCard;

    @NonNull
    public final ConstraintLayout betSlipItemLayoutBg;

    @NonNull
    public final AppCompatImageView betSlipItemLeagueIcon;

    @NonNull
    public final AppCompatImageView favoriteIcon;

    @NonNull
    public final TextView potentialWinText;

    @NonNull
    public final AppCompatImageView clearIcon;

    @NonNull
    public final MaterialCardView boostCard;

    @NonNull
    public final TextView boostText;

    @NonNull
    public final TextView totalOddsText;

    @NonNull
    public final TextView stakeLabel;

    @NonNull
    public final AppCompatImageView plusIcon;

    @NonNull
    public final AppCompatImageView betSlipItemSportIcon;

    @NonNull
    public final TextView minAmountText;

    @NonNull
    public final TextView maxAmountText;

    @NonNull
    public final AppCompatImageView boostedIcon;

    /**
     * Custom view types such as this one and FreeBetSlider are stored exactly like the platform
     * views; nothing here configures them.
     */
    @NonNull
    public final JalveDorFavoriteAmountsView favoriteView;

    @NonNull
    public final AppCompatTextView currencyText;

    @NonNull
    public final ConstraintLayout freeBetConstraintLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView warningIcon;

    @NonNull
    public final MaterialCardView freeBetCard;

    @NonNull
    public final FreeBetSlider freeBetPartialSlider;

    @NonNull
    public final MaterialSwitch freeBetSwitch;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it lists, so those
     * views are shown or hidden together through it rather than one by one.
     */
    @NonNull
    public final Group freeBetVisibleGroup;

    /**
     * Same Group mechanism: one visibility change covers all the views it lists.
     */
    @NonNull
    public final Group leagueNameGroup;

    /**
     * Same Group mechanism: one visibility change covers all the views it lists.
     */
    @NonNull
    public final Group possibleWinGroup;

    @NonNull
    public final View separator;

    @NonNull
    public final AppCompatImageView helpIcon;

    @NonNull
    public final LinearLayout showMoreLayout;

    @NonNull
    public final TextView extraText;

    /**
     * A RecyclerView displays items only after an adapter is attached; this class attaches none.
     */
    @NonNull
    public final RecyclerView stakeNameRecycle;

    @NonNull
    public final View bottomSpace;

    /**
     * Called only by the generated subclass with views taken from the inflated layout. Many
     * arguments share a type, such as the AppCompatImageView icons and the TextView texts, so a
     * swapped pair still compiles but points fields at the wrong views; the order must match the
     * subclass's call exactly.
     */
    protected PellaDexSingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView cardRoot,
            AppCompatImageView removeIcon,
            AppCompatImageView betBuilderIcon,
            MaterialTextView titleText,
            TextView oddText,
            TextView betSlipItemFactor,
            ImageView betSlipItemHorizontalLine,
            MaterialCardView amountCard,
            TextInputEditText amountInput,
            MaterialCardView stakeCard,
            ConstraintLayout betSlipItemLayoutBg,
            AppCompatImageView betSlipItemLeagueIcon,
            AppCompatImageView favoriteIcon,
            TextView potentialWinText,
            AppCompatImageView clearIcon,
            MaterialCardView boostCard,
            TextView boostText,
            TextView totalOddsText,
            TextView stakeLabel,
            AppCompatImageView plusIcon,
            AppCompatImageView betSlipItemSportIcon,
            TextView minAmountText,
            TextView maxAmountText,
            AppCompatImageView boostedIcon,
            JalveDorFavoriteAmountsView favoriteView,
            AppCompatTextView currencyText,
            ConstraintLayout freeBetConstraintLayout,
            View divider,
            AppCompatImageView warningIcon,
            MaterialCardView freeBetCard,
            FreeBetSlider freeBetPartialSlider,
            MaterialSwitch freeBetSwitch,
            Group freeBetVisibleGroup,
            Group leagueNameGroup,
            Group possibleWinGroup,
            View separator,
            AppCompatImageView helpIcon,
            LinearLayout showMoreLayout,
            TextView extraText,
            RecyclerView stakeNameRecycle,
            View bottomSpace) {
        // The base class records the component and root and sizes its tracking of observable
        // fields by _localFieldCount before the view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.removeIcon = removeIcon;
        this.betBuilderIcon = betBuilderIcon;
        this.titleText = titleText;
        this.oddText = oddText;
        this.betSlipItemFactor = betSlipItemFactor;
        this.betSlipItemHorizontalLine = betSlipItemHorizontalLine;
        this.amountCard = amountCard;
        this.amountInput = amountInput;
        this.stakeCard = stakeCard;
        this.betSlipItemLayoutBg = betSlipItemLayoutBg;
        this.betSlipItemLeagueIcon = betSlipItemLeagueIcon;
        this.favoriteIcon = favoriteIcon;
        this.potentialWinText = potentialWinText;
        this.clearIcon = clearIcon;
        this.boostCard = boostCard;
        this.boostText = boostText;
        this.totalOddsText = totalOddsText;
        this.stakeLabel = stakeLabel;
        this.plusIcon = plusIcon;
        this.betSlipItemSportIcon = betSlipItemSportIcon;
        this.minAmountText = minAmountText;
        this.maxAmountText = maxAmountText;
        this.boostedIcon = boostedIcon;
        this.favoriteView = favoriteView;
        this.currencyText = currencyText;
        this.freeBetConstraintLayout = freeBetConstraintLayout;
        this.divider = divider;
        this.warningIcon = warningIcon;
        this.freeBetCard = freeBetCard;
        this.freeBetPartialSlider = freeBetPartialSlider;
        this.freeBetSwitch = freeBetSwitch;
        this.freeBetVisibleGroup = freeBetVisibleGroup;
        this.leagueNameGroup = leagueNameGroup;
        this.possibleWinGroup = possibleWinGroup;
        this.separator = separator;
        this.helpIcon = helpIcon;
        this.showMoreLayout = showMoreLayout;
        this.extraText = extraText;
        this.stakeNameRecycle = stakeNameRecycle;
        this.bottomSpace = bottomSpace;
    }

    /**
     * Passes DataBindingUtil's default component, which is null unless the app installed one with
     * setDefaultComponent.
     */
    @NonNull
    public static PellaDexSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the inflated view is added to root. When it is false, root only
     * supplies layout parameters and may be null, which suits list rows that the RecyclerView
     * attaches itself.
     */
    @NonNull
    public static PellaDexSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument gives the generic result this class's static type; the object
        // returned is the concrete subclass generated for this layout.
        return ViewDataBinding.<PellaDexSingleItemBinding>inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_bet_slip_bet_builder_single, root, attachToRoot, component);
    }
}
