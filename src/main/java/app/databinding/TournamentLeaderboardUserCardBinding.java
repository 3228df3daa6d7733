/*
 * Gives typed access to the views of the user card on the tournament leaderboard: rank, name,
 * points, place, prize and info texts, plus the cards that frame them. The static inflate methods
 * build the layout through the data binding library and return a concrete subclass with every
 * field filled. The class has no bindable variables, so all values are pushed into these views by
 * the code that uses the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class TournamentLeaderboardUserCardBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final MaterialTextView rankText;

    @NonNull
    public final MaterialTextView nameText;

    @NonNull
    public final MaterialTextView pointsText;

    @NonNull
    public final MaterialTextView placeText;

    @NonNull
    public final MaterialCardView firstCard;

    @NonNull
    public final MaterialTextView prizeText;

    @NonNull
    public final MaterialCardView prizeCard;

    /**
     * A separate card from prizeCard; both are MaterialCardView, so a mix-up compiles without
     * complaint.
     */
    @NonNull
    public final MaterialCardView showPrizeCard;

    @NonNull
    public final MaterialTextView infoText;

    @NonNull
    public final MaterialCardView infoCard;

    /**
     * Takes ten references in field order; six of them are MaterialTextView and four are
     * MaterialCardView, so a swapped argument would compile and bind the wrong view.
     */
    protected TournamentLeaderboardUserCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialTextView rankText, MaterialTextView nameText, MaterialTextView pointsText,
            MaterialTextView placeText, MaterialCardView firstCard, MaterialTextView prizeText,
            MaterialCardView prizeCard, MaterialCardView showPrizeCard, MaterialTextView infoText,
            MaterialCardView infoCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rankText = rankText;
        this.nameText = nameText;
        this.pointsText = pointsText;
        this.placeText = placeText;
        this.firstCard = firstCard;
        this.prizeText = prizeText;
        this.prizeCard = prizeCard;
        this.showPrizeCard = showPrizeCard;
        this.infoText = infoText;
        this.infoCard = infoCard;
    }

    @NonNull
    public static TournamentLeaderboardUserCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Looks up the default binding component, then delegates with a null component.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * When root is not null it supplies layout parameters, and with attachToRoot true the inflated
     * view is also added to it.
     */
    @NonNull
    public static TournamentLeaderboardUserCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_tournament_leaderboard_dailty_user_card, root, attachToRoot, component);
    }
}
