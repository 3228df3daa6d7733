/*
 * Gives typed access to every view of the single bet slip item that supports free bets. These
 * cover the selection's texts and icons, the stake amount input with its favourite amounts, the
 * error display, and the free bet controls: a switch, a slider, a drop-down, a card and a
 * disabling overlay. Three ConstraintLayout Groups bundle views so that a whole section can be
 * shown or hidden at once. The static inflate methods build the layout through the data binding
 * library. The constructor only stores the 35 references, and the class adds no behavior of its
 * own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.selvetia.app.application.betslipnew.JalveDorFavoriteAmountsView;
import com.selvetia.app.application.betslipnew.FreeBetSlider;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;

public abstract class JalveDorSingleFreebetBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The item's outer card; amountCard, amountInputCard and freeBetCard are separate cards nested
     * in the same layout.
     */
    @NonNull
    public final MaterialCardView cardRoot;

    @NonNull
    public final TextView jalveDorItemErrorInfo;

    @NonNull
    public final TextView jalveDorItemFactor;

    @NonNull
    public final AppCompatImageView removeIcon;

    @NonNull
    public final MaterialCardView amountCard;

    /**
     * Reading the entered amount goes through getText(), which can return null or an empty
     * Editable, so callers have to handle both before parsing a number.
     */
    @NonNull
    public final TextInputEditText amountInput;

    @NonNull
    public final MaterialCardView amountInputCard;

    /**
     * A ConstraintLayout rather than a single view, so its children can be laid out behind the
     * error text.
     */
    @NonNull
    public final ConstraintLayout errorBackground;

    @NonNull
    public final AppCompatImageView jalveDorItemLeagueIcon;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final TextView leagueNameText;

    @NonNull
    public final AppCompatImageView removeButton;

    @NonNull
    public final MaterialCardView jalveDorItemLiveLayout;

    @NonNull
    public final TextView jalveDorItemOldFactor;

    @NonNull
    public final TextView jalveDorItemPossWin;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final AppCompatImageView jalveDorItemRemoveItemBtn;

    @NonNull
    public final AppCompatImageView jalveDorItemSportIcon;

    @NonNull
    public final TextView stakeTypeText;

    @NonNull
    public final TextView jalveDorItemStartDateTxt;

    @NonNull
    public final TextView teamNameText;

    @NonNull
    public final AppCompatImageView boostedIcon;

    /**
     * A custom view type of the app; all of its behavior sits in that class, not here.
     */
    @NonNull
    public final JalveDorFavoriteAmountsView favoriteAmounts;

    @NonNull
    public final AppCompatTextView freeBetBonusAmountDropDown;

    @NonNull
    public final ConstraintLayout freeBetConstraintLayout;

    /**
     * Typed only as View, so any call beyond the View API needs a cast.
     */
    @NonNull
    public final View freeBetDisableView;

    @NonNull
    public final AppCompatImageView freebetIcon;

    @NonNull
    public final MaterialCardView freeBetCard;

    /**
     * A custom slider type of the app; its range and value rules live in that class.
     */
    @NonNull
    public final FreeBetSlider freeBetPartialSlider;

    /**
     * MaterialSwitch extends CompoundButton, so its on or off state is read with isChecked and
     * watched with setOnCheckedChangeListener.
     */
    @NonNull
    public final MaterialSwitch freeBetSwitch;

    /**
     * A ConstraintLayout Group applies its own visibility to every view it references, so
     * visibility set directly on one of those views is overwritten when the layout updates; toggle
     * the group instead.
     */
    @NonNull
    public final Group freeBetVisibleGroup;

    /**
     * Same rule as freeBetVisibleGroup: show or hide the league name views through this group, not
     * through the views one by one.
     */
    @NonNull
    public final Group leagueNameGroup;

    /**
     * Same rule as freeBetVisibleGroup: toggle the possible win views through this group.
     */
    @NonNull
    public final Group possibleWinGroup;

    /**
     * Typed only as View, like freeBetDisableView and unselectHover, so anything beyond the View
     * API needs a cast.
     */
    @NonNull
    public final View restrictionDisableView;

    @NonNull
    public final View unselectHover;

    /**
     * Takes the 35 references in field order. Long runs of TextView and AppCompatImageView
     * parameters sit side by side, so a swapped argument would compile and bind the wrong view.
     */
    protected JalveDorSingleFreebetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView cardRoot, TextView jalveDorItemErrorInfo, TextView jalveDorItemFactor, AppCompatImageView removeIcon,
            MaterialCardView amountCard, TextInputEditText amountInput, MaterialCardView amountInputCard,
            ConstraintLayout errorBackground, AppCompatImageView jalveDorItemLeagueIcon, AppCompatImageView closeIcon,
            TextView leagueNameText, AppCompatImageView removeButton, MaterialCardView jalveDorItemLiveLayout, TextView jalveDorItemOldFactor,
            TextView jalveDorItemPossWin, TextView resultText, AppCompatImageView jalveDorItemRemoveItemBtn,
            AppCompatImageView jalveDorItemSportIcon, TextView stakeTypeText, TextView jalveDorItemStartDateTxt, TextView teamNameText,
            AppCompatImageView boostedIcon, JalveDorFavoriteAmountsView favoriteAmounts, AppCompatTextView freeBetBonusAmountDropDown,
            ConstraintLayout freeBetConstraintLayout, View freeBetDisableView, AppCompatImageView freebetIcon, MaterialCardView freeBetCard,
            FreeBetSlider freeBetPartialSlider, MaterialSwitch freeBetSwitch, Group freeBetVisibleGroup, Group leagueNameGroup,
            Group possibleWinGroup, View restrictionDisableView, View unselectHover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.jalveDorItemErrorInfo = jalveDorItemErrorInfo;
        this.jalveDorItemFactor = jalveDorItemFactor;
        this.removeIcon = removeIcon;
        this.amountCard = amountCard;
        this.amountInput = amountInput;
        this.amountInputCard = amountInputCard;
        this.errorBackground = errorBackground;
        this.jalveDorItemLeagueIcon = jalveDorItemLeagueIcon;
        this.closeIcon = closeIcon;
        this.leagueNameText = leagueNameText;
        this.removeButton = removeButton;
        this.jalveDorItemLiveLayout = jalveDorItemLiveLayout;
        this.jalveDorItemOldFactor = jalveDorItemOldFactor;
        this.jalveDorItemPossWin = jalveDorItemPossWin;
        this.resultText = resultText;
        this.jalveDorItemRemoveItemBtn = jalveDorItemRemoveItemBtn;
        this.jalveDorItemSportIcon = jalveDorItemSportIcon;
        this.stakeTypeText = stakeTypeText;
        this.jalveDorItemStartDateTxt = jalveDorItemStartDateTxt;
        this.teamNameText = teamNameText;
        this.boostedIcon = boostedIcon;
        this.favoriteAmounts = favoriteAmounts;
        this.freeBetBonusAmountDropDown = freeBetBonusAmountDropDown;
        this.freeBetConstraintLayout = freeBetConstraintLayout;
        this.freeBetDisableView = freeBetDisableView;
        this.freebetIcon = freebetIcon;
        this.freeBetCard = freeBetCard;
        this.freeBetPartialSlider = freeBetPartialSlider;
        this.freeBetSwitch = freeBetSwitch;
        this.freeBetVisibleGroup = freeBetVisibleGroup;
        this.leagueNameGroup = leagueNameGroup;
        this.possibleWinGroup = possibleWinGroup;
        this.restrictionDisableView = restrictionDisableView;
        this.unselectHover = unselectHover;
    }

    @NonNull
    public static JalveDorSingleFreebetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Looks up the default binding component, then delegates to the four-argument overload
        // with a null component.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * When root is not null it supplies layout parameters, and with attachToRoot true the inflated
     * view is also added to it.
     */
    @NonNull
    public static JalveDorSingleFreebetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_bet_slip_single_freebet, root, attachToRoot, component);
    }
}
