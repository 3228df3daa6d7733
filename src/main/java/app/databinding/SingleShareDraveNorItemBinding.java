/*
 * Binds the item_single_share_bet_history layout. It exposes the row's icons, logo, and stake,
 * odds, win, total, currency, date, time and id text views, plus a nested StakeItemBinding2 for
 * outcome details. The static inflate overloads pass that layout id to the library's
 * inflateInternal. There are no bindable variables, so content goes in through these fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SingleShareDraveNorItemBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final TextView titleText;
    public final LinearLayout detailsLayout;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView statusIcon;
    /**
     * outcomeInfo is the binding of an included layout; its own views are reached through its
     * fields.
     */
    public final StakeItemBinding2 outcomeInfo;
    public final TextView stakeText;
    public final TextView oddsText;
    public final TextView winText;
    public final TextView totalText;
    public final TextView currencyText;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView idText;
    public final ImageView logoImage;

    protected SingleShareDraveNorItemBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            AppCompatImageView iconView,
            TextView titleText,
            LinearLayout detailsLayout,
            ConstraintLayout contentLayout,
            AppCompatImageView statusIcon,
            StakeItemBinding2 outcomeInfo,
            TextView stakeText,
            TextView oddsText,
            TextView winText,
            TextView totalText,
            TextView currencyText,
            TextView dateText,
            TextView timeText,
            TextView idText,
            ImageView logoImage
    ) {
        // Fields are final and set once here, so a binding always refers to the views of the one
        // layout it was built for.
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.detailsLayout = detailsLayout;
        this.contentLayout = contentLayout;
        this.statusIcon = statusIcon;
        this.outcomeInfo = outcomeInfo;
        this.stakeText = stakeText;
        this.oddsText = oddsText;
        this.winText = winText;
        this.totalText = totalText;
        this.currencyText = currencyText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.idText = idText;
        this.logoImage = logoImage;
    }

    public static SingleShareDraveNorItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        DataBindingUtil.getDefaultComponent();
        // The three-argument form forwards with a null component.
        return inflate(inflater, parent, attachToParent, null);
    }

    public static SingleShareDraveNorItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent,
            Object component
    ) {
        // inflateInternal inflates the layout with parent's layout params and returns its binding,
        // typed by inference from this method's return type; with attachToParent true the view is
        // also added to parent.
        return ViewDataBinding.inflateInternal(
                inflater,
                com.selvetia.melbetgh.R.layout.item_single_share_bet_history,
                parent,
                attachToParent,
                component
        );
    }
}
