/*
 * Gives typed access to the views of the upcoming winners entry in a leaderboard: place, amount
 * and type texts, a prize icon, a rank image and two cards. It also carries a bindable tournament
 * detail for the layout's expressions to read. The static inflate methods build the layout through
 * the data binding library and return a concrete subclass with every field filled.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;

import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentDetail;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class MivoLiaLeaderboardWinnersUpcomingBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final MaterialTextView place;

    @NonNull
    public final MaterialTextView amount;

    @NonNull
    public final AppCompatImageView prizeIcon;

    @NonNull
    public final MaterialTextView typeText;

    @NonNull
    public final MaterialCardView firstCard;

    @NonNull
    public final AppCompatImageView rankImage;

    @NonNull
    public final MaterialCardView secondCard;

    /**
     * Marked bindable so changes can be announced to observers; this class declares no setter for
     * it, and being protected, it can be assigned only within this package or by subclasses.
     */
    @Bindable
    protected SportTournamentDetail tournamentDetail;

    /**
     * The parameters follow the field order; the MaterialTextView, AppCompatImageView and
     * MaterialCardView parameters appear in pairs or more, so a swap would compile and bind the
     * wrong view.
     */
    protected MivoLiaLeaderboardWinnersUpcomingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialTextView place, MaterialTextView amount, AppCompatImageView prizeIcon,
            MaterialTextView typeText, MaterialCardView firstCard, AppCompatImageView rankImage,
            MaterialCardView secondCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.place = place;
        this.amount = amount;
        this.prizeIcon = prizeIcon;
        this.typeText = typeText;
        this.firstCard = firstCard;
        this.rankImage = rankImage;
        this.secondCard = secondCard;
    }

    @NonNull
    public static MivoLiaLeaderboardWinnersUpcomingBinding inflate(@NonNull LayoutInflater inflater,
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
    public static MivoLiaLeaderboardWinnersUpcomingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_bet_race_leaderbord_winners_upcoming, root, attachToRoot, component);
    }
}
