/*
 * Typed view holder for a bet-detail result summary row. It holds title and odds texts, stake,
 * payout, bonus, cashout, win and loss amounts, date, time and market texts, several icons, and
 * two constraint Groups. inflate creates the view tree and the concrete binding in one call, and
 * the constructor stores each passed view in a final field. No binding variables are declared
 * here, so callers fill the views directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class MineTiaResultSumBinding extends ViewDataBinding {

    public final TextView betTitle;

    public final TextView betOdds;

    public final TextView bonusText;

    public final AppCompatImageView statusIcon;

    public final TextView stakeText;

    public final AppCompatImageView arrowIcon;

    /**
     * detailsGroup and summaryGroup are separate Groups, so the details block and the summary
     * block can be shown or hidden independently.
     */
    public final Group detailsGroup;

    public final TextView payoutText;

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    public final ImageView logoImage;

    public final TextView totalText;

    public final TextView countText;

    public final TextView winText;

    public final Group summaryGroup;

    public final TextView oddsText;

    public final TextView dateText;

    public final TextView timeText;

    public final TextView marketText;

    public final ImageView badgeImage;

    public final TextView cashoutText;

    public final TextView lossText;

    /**
     * Delegates with a null component.
     */
    public static MineTiaResultSumBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static MineTiaResultSumBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // Casts the inflated binding; the item layout must map to this type, or the cast throws
        // ClassCastException.
        return ((MineTiaResultSumBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.selvetia.melbetgh.R.layout.item_bet_details_result_sum, root, attachToRoot, component));
    }

    /**
     * The parameter order does not match the field order, and most parameters are TextViews. A
     * subclass passing views in the wrong position would, for example, put the cashout view into
     * bonusText with no compile error.
     */
    protected MineTiaResultSumBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView betTitle, TextView betOdds, AppCompatImageView statusIcon, TextView stakeText,
            AppCompatImageView arrowIcon, Group detailsGroup, TextView payoutText, AppCompatImageView leftIcon,
            AppCompatImageView rightIcon, ImageView logoImage, TextView totalText, Group summaryGroup, TextView oddsText,
            TextView bonusText, TextView cashoutText, TextView winText, TextView lossText, TextView countText,
            TextView dateText, TextView timeText, TextView marketText, ImageView badgeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.betTitle = betTitle;
        this.betOdds = betOdds;
        this.bonusText = bonusText;
        this.statusIcon = statusIcon;
        this.stakeText = stakeText;
        this.arrowIcon = arrowIcon;
        this.detailsGroup = detailsGroup;
        this.payoutText = payoutText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.logoImage = logoImage;
        this.totalText = totalText;
        this.countText = countText;
        this.winText = winText;
        this.summaryGroup = summaryGroup;
        this.oddsText = oddsText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.marketText = marketText;
        this.badgeImage = badgeImage;
        this.cashoutText = cashoutText;
        this.lossText = lossText;
    }
}
