/*
 * Exposes the views of the item_share_multi_bet_history layout. These are a status icon and text,
 * an event time, texts for stake, odds and total return, close and share icons, a logo, and an
 * included header binding. It has no bound variables. Views are reached through the public fields
 * after inflate, which builds a subclass through inflateInternal.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;

public abstract class ItemShareTalsaVoHistoryBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView eventTime;

    /**
     * An included layout exposed as its own binding, so its views are reached through header
     * rather than directly.
     */
    @NonNull
    public final StakeItemBinding2 header;

    @NonNull
    public final ImageView icClose;

    @NonNull
    public final ImageView icShare;

    @NonNull
    public final AppCompatImageView logoIcon;

    @NonNull
    public final TextView oddsValue;

    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView stakeAmount;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView totalReturn;

    /**
     * The thirteen views come in slot order, which is not the order of the field declarations, so
     * a caller must match this sequence.
     */
    protected ItemShareTalsaVoHistoryBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppCompatImageView logoIcon,
            LinearLayout container,
            ConstraintLayout contentLayout,
            AppCompatImageView statusIcon,
            StakeItemBinding2 header,
            ImageView icClose,
            TextView eventTime,
            TextView statusText,
            TextView stakeAmount,
            TextView oddsValue,
            TextView totalReturn,
            TextView titleTextView,
            ImageView icShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoIcon = logoIcon;
        this.container = container;
        this.contentLayout = contentLayout;
        this.statusIcon = statusIcon;
        this.header = header;
        this.icClose = icClose;
        this.eventTime = eventTime;
        this.statusText = statusText;
        this.stakeAmount = stakeAmount;
        this.oddsValue = oddsValue;
        this.totalReturn = totalReturn;
        this.titleTextView = titleTextView;
        this.icShare = icShare;
    }

    @NonNull
    public static ItemShareTalsaVoHistoryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The result is unused; the overload below receives null.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemShareTalsaVoHistoryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // Inflates item_share_multi_bet_history; this layout id, not the class name, decides which
        // views are bound.
        return inflateInternal(
                inflater,
                R.layout.item_share_multi_bet_history,
                root, attachToRoot, component);
    }
}
