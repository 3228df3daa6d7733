/*
 * Binds the item_bet_race_winners layout: two cards, five text views for place, amount, price,
 * date and venue, and two image views. It keeps a nullable SportTournamentDetail field for
 * subclasses. Static inflate calls build the layout through the data binding library and return it
 * as this type, and the protected constructor stores each view once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentDetail;

/**
 * BINDING CLASS FOR ItemMivoLiaWinners
 */
public abstract class MivoLiaWinnersBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final com.google.android.material.textview.MaterialTextView place;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView dateText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView placeImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView prizeIcon;
    @NonNull
    public final com.google.android.material.card.MaterialCardView leftCard;
    @NonNull
    public final com.google.android.material.card.MaterialCardView rightCard;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView amount;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView priceText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView venueText;
    /**
     * Protected and nullable; Java leaves it null until something assigns it, so code that reads
     * it must handle null.
     */
    @Nullable
    protected SportTournamentDetail tournamentDetail;
    /**
     * The nine arguments fall into three types: five MaterialTextView, two AppCompatImageView and
     * two MaterialCardView. Argument order alone places each one, with amount first, place second,
     * and leftCard before rightCard.
     */
    protected MivoLiaWinnersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textview.MaterialTextView amount
        , com.google.android.material.textview.MaterialTextView place
        , androidx.appcompat.widget.AppCompatImageView placeImage
        , com.google.android.material.textview.MaterialTextView dateText
        , com.google.android.material.textview.MaterialTextView venueText
        , androidx.appcompat.widget.AppCompatImageView prizeIcon
        , com.google.android.material.textview.MaterialTextView priceText
        , com.google.android.material.card.MaterialCardView leftCard
        , com.google.android.material.card.MaterialCardView rightCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.place = place;
        this.placeImage = placeImage;
        this.dateText = dateText;
        this.venueText = venueText;
        this.prizeIcon = prizeIcon;
        this.priceText = priceText;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
    }
    /**
     * Convenience form that passes a null binding component.
     */
    @NonNull
    public static MivoLiaWinnersBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static MivoLiaWinnersBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        // Casts to this type, which throws ClassCastException if the layout belongs to a different
        // binding class.
        return (MivoLiaWinnersBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_bet_race_winners, root, attachToRoot, bindingComponent);
    }
}
