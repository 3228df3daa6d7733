/*
 * Binds the item_multi_bet_history layout. It holds a card and a header card, status, arrow,
 * chevron, share, copy and menu icons, a CashoutView, and two constraint Groups. It also has text
 * views for title, status, dates, amount, odds, stake, win, total odds, bonus, type and count,
 * plus the nested betInfo and footer bindings. The static inflate overloads pass that layout id to
 * inflateInternal, and with no bindable variables the views are filled through these public
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.dravenor.cashout.CashoutView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class TalsaVoHistoryItemBinding extends ViewDataBinding {

    public final AppCompatImageView statusIcon;
    public final MaterialCardView cardView;
    public final AppCompatImageView arrowIcon;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;
    public final MaterialTextView titleText;
    public final MaterialCardView headerCard;
    /**
     * cashoutView is an app widget class of its own, held directly rather than through a nested
     * binding.
     */
    public final CashoutView cashoutView;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView shareIcon;
    public final AppCompatImageView copyIcon;
    /**
     * betInfo and footer have the same binding types as in the system bet history row, so code
     * written against those types works for both rows.
     */
    public final DraveNorItemBinding betInfo;
    /**
     * detailsGroup and cashoutGroup are ConstraintLayout Groups; a visibility set on either
     * applies to every view it references.
     */
    public final Group detailsGroup;
    public final ImageView logoImage;
    public final View divider;
    public final TextView dateText;
    public final TextView timeText;
    public final Group cashoutGroup;
    public final ImageView cashoutIcon;
    public final TextView amountText;
    public final TextView oddsText;
    public final AppCompatImageView chevronIcon;
    /**
     * statusText and titleText are MaterialTextView, a TextView subclass, so TextView code works
     * on them too.
     */
    public final MaterialTextView statusText;
    public final TextView stakeText;
    public final TextView winText;
    public final TextView totalOddsText;
    public final TextView bonusText;
    public final TextView typeText;
    public final TextView countText;
    public final TwoTextCardBinding footer;
    public final AppCompatImageView menuIcon;

    protected TalsaVoHistoryItemBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            AppCompatImageView statusIcon,
            MaterialCardView cardView,
            AppCompatImageView arrowIcon,
            LinearLayout leftContainer,
            LinearLayout rightContainer,
            MaterialTextView titleText,
            MaterialCardView headerCard,
            CashoutView cashoutView,
            ConstraintLayout contentLayout,
            AppCompatImageView shareIcon,
            AppCompatImageView copyIcon,
            DraveNorItemBinding betInfo,
            Group detailsGroup,
            ImageView logoImage,
            View divider,
            TextView dateText,
            TextView timeText,
            Group cashoutGroup,
            ImageView cashoutIcon,
            TextView amountText,
            TextView oddsText,
            AppCompatImageView chevronIcon,
            MaterialTextView statusText,
            TextView stakeText,
            TextView winText,
            TextView totalOddsText,
            TextView bonusText,
            TextView typeText,
            TextView countText,
            TwoTextCardBinding footer,
            AppCompatImageView menuIcon
    ) {
        // All 31 fields are final and assigned once; many share TextView or AppCompatImageView, so
        // a subclass must pass arguments in exactly the parameter order or views will be silently
        // mixed up.
        super(bindingComponent, root, localFieldCount);
        this.statusIcon = statusIcon;
        this.cardView = cardView;
        this.arrowIcon = arrowIcon;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.titleText = titleText;
        this.headerCard = headerCard;
        this.cashoutView = cashoutView;
        this.contentLayout = contentLayout;
        this.shareIcon = shareIcon;
        this.copyIcon = copyIcon;
        this.betInfo = betInfo;
        this.detailsGroup = detailsGroup;
        this.logoImage = logoImage;
        this.divider = divider;
        this.dateText = dateText;
        this.timeText = timeText;
        this.cashoutGroup = cashoutGroup;
        this.cashoutIcon = cashoutIcon;
        this.amountText = amountText;
        this.oddsText = oddsText;
        this.chevronIcon = chevronIcon;
        this.statusText = statusText;
        this.stakeText = stakeText;
        this.winText = winText;
        this.totalOddsText = totalOddsText;
        this.bonusText = bonusText;
        this.typeText = typeText;
        this.countText = countText;
        this.footer = footer;
        this.menuIcon = menuIcon;
    }

    public static TalsaVoHistoryItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        DataBindingUtil.getDefaultComponent();
        // Forwards with a null component, so inflation happens only in the four-argument overload.
        return inflate(inflater, parent, attachToParent, null);
    }

    public static TalsaVoHistoryItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent,
            Object component
    ) {
        // inflateInternal returns the binding typed by inference from this method's return type;
        // with attachToParent true the inflated view is also added to parent.
        return ViewDataBinding.inflateInternal(
                inflater,
                com.selvetia.melbetgh.R.layout.item_multi_bet_history,
                parent,
                attachToParent,
                component
        );
    }
}
