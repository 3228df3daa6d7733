/*
 * Declares the view holder for the item_cheque_redact_match layout. The constructor receives each
 * child view, plus a nested ChequeStakeBinding for an included layout, and keeps them in public
 * final fields that callers read directly. Both static inflate overloads end in
 * ViewDataBinding.inflateInternal, which inflates the layout and returns the concrete binding made
 * for it. Callers then pass data through setStakeItem and setClickHandler, which that concrete
 * binding implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.widgets.StakeText;
import com.selvetia.app.model.rest.data.response.bet.redact.ChequeRedactStakeItem;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

public abstract class ChequeRedactMatchBinding extends ViewDataBinding {

    @Bindable
    protected ChequeRedactStakeItem stakeItem;

    @Bindable
    protected View.OnClickListener clickListener;

    public final TextView titleText;

    public final TextView subtitleText;

    public final View separatorView;

    public final AppCompatImageView leagueIcon;

    public final AppCompatImageView sportIcon;

    public final AppCompatImageView favoriteIcon;

    public final TextView oddText;

    public final Group groupContainer;

    public final MaterialCardView cardView;

    public final TextView amountText;

    public final TextView payoutText;

    public final AppCompatImageView arrowIcon;

    public final TextView factorText;

    /**
     * A binding for an included layout, not a plain view, so that layout's views are reached
     * through this object's own fields.
     */
    public final ChequeStakeBinding promotionBadge;

    public final TextView timeText;

    public final StakeText stakeView;

    public final View bottomDivider;

    /**
     * The int goes to ViewDataBinding as its count of observable field slots. Every view argument
     * is stored as given, with no null check, so the caller must pass views already found in the
     * inflated hierarchy.
     */
    protected ChequeRedactMatchBinding(final Object component, final View view, final int id,
                                       final TextView titleText, final TextView subtitleText,
                                       final View separatorView, final AppCompatImageView leagueIcon,
                                       final AppCompatImageView sportIcon, final AppCompatImageView favoriteIcon,
                                       final TextView oddText, final Group groupContainer,
                                       final MaterialCardView cardView, TextView amountText,
                                       TextView payoutText, AppCompatImageView arrowIcon,
                                       TextView factorText, ChequeStakeBinding promotionBadge,
                                       TextView timeText, StakeText stakeView, View bottomDivider) {

        super(component, view, id);

        this.titleText = titleText;

        this.subtitleText = subtitleText;

        this.separatorView = separatorView;

        this.leagueIcon = leagueIcon;

        this.sportIcon = sportIcon;

        this.favoriteIcon = favoriteIcon;

        this.oddText = oddText;

        this.groupContainer = groupContainer;

        this.cardView = cardView;

        this.amountText = amountText;

        this.payoutText = payoutText;

        this.arrowIcon = arrowIcon;

        this.factorText = factorText;

        this.promotionBadge = promotionBadge;

        this.timeText = timeText;

        this.stakeView = stakeView;

        this.bottomDivider = bottomDivider;
    }

    @NonNull
    public static ChequeRedactMatchBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                   @Nullable final ViewGroup parent,
                                                   final boolean attctToParent) {

        DataBindingUtil.getDefaultComponent();
        // Hands on a null binding component; attctToParent decides whether the inflated root is
        // added to parent.
        return inflate(layoutInflater, parent, attctToParent, null);
    }

    @NonNull
    public static ChequeRedactMatchBinding inflate(@NonNull final LayoutInflater layoutInflater,
                                                   @Nullable final ViewGroup parent,
                                                   final boolean attachToParent,
                                                   @Nullable final Object component) {

        // With attachToParent false, parent only supplies layout parameters and the caller adds
        // the returned root view itself.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_cheque_redact_match,
                parent, attachToParent, component);
    }

    /**
     * Implemented by the concrete binding; null is allowed by the annotation.
     */
    public abstract void setStakeItem(@Nullable ChequeRedactStakeItem stakeItem);

    /**
     * Implemented by the concrete binding; a null handler is allowed.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
