/*
 * Binds the item_system_bet_history layout. It holds a card with status and arrow icons, two
 * constraint Groups, a divider, and text views for title, subtitle, stake, win, odds, bonus,
 * total, count, date and time. It also holds two nested bindings, betInfo and footer. The static
 * inflate overloads hand that layout id to inflateInternal, and no bindable variables are
 * declared, so content goes in through the public fields.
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

import com.google.android.material.card.MaterialCardView;

public abstract class SystemDraveNorItemBinding extends ViewDataBinding {

    public final MaterialCardView cardView;
    public final AppCompatImageView iconView;
    public final LinearLayout detailsLayout;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView statusIcon;
    public final AppCompatImageView arrowIcon;
    /**
     * betInfo and footer are bindings of included layouts, each with its own views reached through
     * its fields.
     */
    public final DraveNorItemBinding betInfo;
    /**
     * detailsGroup and extraGroup are ConstraintLayout Groups: a visibility set on a group is
     * applied to every view it references, so one call shows or hides a whole block.
     */
    public final Group detailsGroup;
    public final ImageView logoImage;
    public final View divider;
    public final TextView titleText;
    public final TextView subtitleText;
    public final Group extraGroup;
    public final TextView stakeText;
    public final TextView winText;
    public final TextView oddsText;
    public final TextView bonusText;
    public final TextView totalText;
    public final TextView countText;
    public final TextView dateText;
    public final TextView timeText;
    public final TwoTextCardBinding footer;

    protected SystemDraveNorItemBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            MaterialCardView cardView,
            AppCompatImageView iconView,
            LinearLayout detailsLayout,
            ConstraintLayout contentLayout,
            AppCompatImageView statusIcon,
            AppCompatImageView arrowIcon,
            DraveNorItemBinding betInfo,
            Group detailsGroup,
            ImageView logoImage,
            View divider,
            TextView titleText,
            TextView subtitleText,
            Group extraGroup,
            TextView stakeText,
            TextView winText,
            TextView oddsText,
            TextView bonusText,
            TextView totalText,
            TextView countText,
            TextView dateText,
            TextView timeText,
            TwoTextCardBinding footer
    ) {
        // Every field is final and assigned once in parameter order; many arguments share TextView
        // or AppCompatImageView, so a swapped pair would compile but wire the wrong views.
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.iconView = iconView;
        this.detailsLayout = detailsLayout;
        this.contentLayout = contentLayout;
        this.statusIcon = statusIcon;
        this.arrowIcon = arrowIcon;
        this.betInfo = betInfo;
        this.detailsGroup = detailsGroup;
        this.logoImage = logoImage;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.extraGroup = extraGroup;
        this.stakeText = stakeText;
        this.winText = winText;
        this.oddsText = oddsText;
        this.bonusText = bonusText;
        this.totalText = totalText;
        this.countText = countText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.footer = footer;
    }

    public static SystemDraveNorItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        DataBindingUtil.getDefaultComponent();
        // Forwards with a null component to the four-argument overload.
        return inflate(inflater, parent, attachToParent, null);
    }

    public static SystemDraveNorItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent,
            Object component
    ) {
        // The return type is inferred, so no cast is needed; parent supplies layout params even
        // when attachToParent is false.
        return ViewDataBinding.inflateInternal(
                inflater,
                com.selvetia.melbetgh.R.layout.item_system_bet_history,
                parent,
                attachToParent,
                component
        );
    }
}
