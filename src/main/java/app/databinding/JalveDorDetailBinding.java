/*
 * Holds non-null references to the views of a detail layout: header, footer, amount, odds, stake
 * and payout texts, several icons, a divider, a RecyclerView of selections, a footer card and a
 * nested CardPairBinding. It has no static inflate or bind method. Instances therefore come only
 * from a subclass constructor that supplies all seventeen views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class JalveDorDetailBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrowIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeIcon;
    @NonNull
    public final android.widget.TextView amountOne;
    @NonNull
    public final android.widget.TextView amountTwo;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final com.google.android.material.card.MaterialCardView footerCard;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final android.widget.TextView footerTitle;
    @NonNull
    public final android.widget.TextView headerSubtitle;
    @NonNull
    public final android.widget.TextView headerTitle;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView infoText;
    @NonNull
    public final android.widget.TextView oddsText;
    @NonNull
    public final android.widget.TextView payoutText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView selectionsList;
    /**
     * panel is the binding of a nested layout, not a View; the nested views are reached through
     * its own fields.
     */
    @NonNull
    public final CardPairBinding panel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView statusIcon;
    @NonNull
    public final android.widget.TextView stakeText;
    /**
     * Nine TextView parameters share one type, so their order alone decides which view lands in
     * which field. A subclass that swapped oddsText and stakeText, for example, would compile and
     * mislabel the values.
     */
    protected JalveDorDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView headerTitle
        , android.widget.TextView headerSubtitle
        , androidx.appcompat.widget.AppCompatImageView closeIcon
        , com.google.android.material.textview.MaterialTextView infoText
        , android.widget.TextView amountOne
        , android.widget.TextView amountTwo
        , android.widget.TextView oddsText
        , android.widget.TextView stakeText
        , android.widget.TextView payoutText
        , androidx.appcompat.widget.AppCompatImageView statusIcon
        , androidx.recyclerview.widget.RecyclerView selectionsList
        , androidx.appcompat.widget.AppCompatImageView arrowIcon
        , android.widget.TextView footerText
        , com.google.android.material.card.MaterialCardView footerCard
        , CardPairBinding panel
        , android.widget.TextView footerTitle
        , android.view.View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.closeIcon = closeIcon;
        this.infoText = infoText;
        this.amountOne = amountOne;
        this.amountTwo = amountTwo;
        this.oddsText = oddsText;
        this.stakeText = stakeText;
        this.payoutText = payoutText;
        this.statusIcon = statusIcon;
        this.selectionsList = selectionsList;
        this.arrowIcon = arrowIcon;
        this.footerText = footerText;
        this.footerCard = footerCard;
        this.panel = panel;
        this.footerTitle = footerTitle;
        this.divider = divider;
    }
}
