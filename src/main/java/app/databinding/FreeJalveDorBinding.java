/*
 * Holds direct, typed references to the views of one screen layout, so callers reach them without
 * looking views up by id. The class is abstract, so it is only created through a subclass, which
 * hands each view to the protected constructor. That constructor passes the binding component,
 * root and local field count up to ViewDataBinding, then stores each reference once. Views and
 * nested include bindings sit side by side as public final fields, so callers read and drive them
 * directly but can never swap one out.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.betslipnew.FreeBetSlider;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FreeJalveDorBinding extends ViewDataBinding {

    /**
     * Each reference is final and set once in the constructor, so it stays tied to the same view
     * for the life of this binding.
     */
    public final MaterialCardView cardMain;
    public final TextView titleText;
    public final AppCompatTextView amountText;
    public final AppCompatTextView oddsText;
    public final AppCompatTextView stakeText;
    public final AppCompatTextView jalveDorFavoriteBtn4;
    public final MaterialCardView cardSecondary;
    public final MaterialCardView cardTertiary;
    public final TextInputEditText stakeInput;
    public final MaterialCardView cardBonus;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    /**
     * This is a nested binding object rather than a view, so callers go one level deeper, through
     * its own fields, to reach the views inside that included layout.
     */
    public final BonusSpinnerBinding counterInclude;
    public final AppCompatTextView freeBetBonusAmountDropDown;
    public final ConstraintLayout freeBetConstraintLayout;
    public final View freeBetDisableView;
    public final AppCompatImageView iconImage;
    public final MaterialCardView cardFooter;
    public final FreeBetSlider freeBetSlider;
    public final MaterialSwitch enableSwitch;
    /**
     * A ConstraintLayout Group changes visibility for all the views it references at once, so one
     * call shows or hides a whole set of views.
     */
    public final Group freeBetVisibleGroup;
    public final TextView goldBet;
    public final Group possibleWinGroup;
    public final ImageView arrowImage;
    /**
     * Three fields share this row binding type, one per repeated included row, and each is a
     * separate instance.
     */
    public final CheckBoxRowBinding rowOne;
    public final CheckBoxRowBinding rowTwo;
    public final CheckBoxRowBinding rowThree;
    public final ImageCardBinding2 toolbarInclude;

    /**
     * Each parameter is stored into the field of the same name, so argument order must match the
     * field list. Many parameters share a type, so swapping two same-typed views would still
     * compile but wire the wrong views.
     */
    protected FreeJalveDorBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,

            MaterialCardView cardMain,
            TextView titleText,
            AppCompatTextView amountText,
            AppCompatTextView oddsText,
            AppCompatTextView stakeText,
            AppCompatTextView jalveDorFavoriteBtn4,
            MaterialCardView cardSecondary,
            MaterialCardView cardTertiary,
            TextInputEditText stakeInput,
            MaterialCardView cardBonus,
            TextView labelOne,
            TextView labelTwo,
            TextView labelThree,
            TextView labelFour,
            BonusSpinnerBinding counterInclude,
            AppCompatTextView freeBetBonusAmountDropDown,
            ConstraintLayout freeBetConstraintLayout,
            View freeBetDisableView,
            AppCompatImageView iconImage,
            MaterialCardView cardFooter,
            FreeBetSlider freeBetSlider,
            MaterialSwitch enableSwitch,
            Group freeBetVisibleGroup,
            TextView goldBet,
            Group possibleWinGroup,
            ImageView arrowImage,
            CheckBoxRowBinding rowOne,
            CheckBoxRowBinding rowTwo,
            CheckBoxRowBinding rowThree,
            ImageCardBinding2 toolbarInclude) {
        // The base constructor must run first, as Java requires, so ViewDataBinding holds its root
        // view and its count of local observable fields before any view reference is stored.
        super(_bindingComponent, _root, _localFieldCount);

        this.cardMain = cardMain;
        this.titleText = titleText;
        this.amountText = amountText;
        this.oddsText = oddsText;
        this.stakeText = stakeText;
        this.jalveDorFavoriteBtn4 = jalveDorFavoriteBtn4;
        this.cardSecondary = cardSecondary;
        this.cardTertiary = cardTertiary;
        this.stakeInput = stakeInput;
        this.cardBonus = cardBonus;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.counterInclude = counterInclude;
        this.freeBetBonusAmountDropDown = freeBetBonusAmountDropDown;
        this.freeBetConstraintLayout = freeBetConstraintLayout;
        this.freeBetDisableView = freeBetDisableView;
        this.iconImage = iconImage;
        this.cardFooter = cardFooter;
        this.freeBetSlider = freeBetSlider;
        this.enableSwitch = enableSwitch;
        this.freeBetVisibleGroup = freeBetVisibleGroup;
        this.goldBet = goldBet;
        this.possibleWinGroup = possibleWinGroup;
        this.arrowImage = arrowImage;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.toolbarInclude = toolbarInclude;
    }
}
