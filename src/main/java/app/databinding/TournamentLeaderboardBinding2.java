/*
 * Exposes the views of a tournament leaderboard row: rank, name and prize text, an icon, a trophy
 * icon, and a winner card and an upcoming card. It also keeps a protected SportTournamentDetail
 * field for subclasses. Unlike MatchScoresBinding, it declares no abstract setter for its model
 * field. Inflation goes through two static inflate methods that use the
 * item_tournament_leaderbord_winners_upcoming layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentDetail;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class TournamentLeaderboardBinding2 extends ViewDataBinding {
    public final MaterialTextView rankText;
    public final MaterialTextView nameText;
    public final AppCompatImageView iconImage;
    public final MaterialTextView prizeText;
    public final MaterialCardView winnerCard;
    public final AppCompatImageView trophyIcon;
    public final MaterialCardView upcomingCard;
    /**
     * Not assigned anywhere in this class, so it stays null unless a subclass sets it.
     */
    protected SportTournamentDetail tournamentDetail;

    protected TournamentLeaderboardBinding2(Object _bindingComponent, View root_, int localFieldCount,
            MaterialTextView rankText, MaterialTextView nameText, AppCompatImageView iconImage,
            MaterialTextView prizeText, MaterialCardView winnerCard, AppCompatImageView trophyIcon,
            MaterialCardView upcomingCard) {
        super(_bindingComponent, root_, localFieldCount);
        this.rankText = rankText;
        this.nameText = nameText;
        this.iconImage = iconImage;
        this.prizeText = prizeText;
        this.winnerCard = winnerCard;
        this.trophyIcon = trophyIcon;
        this.upcomingCard = upcomingCard;
    }

    /**
     * Short overload for callers without a custom binding component; it forwards with a null
     * component.
     */
    public static TournamentLeaderboardBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The result of inflateInternal is cast to TournamentLeaderboardBinding2, so this layout must
     * map to this binding class, or the call fails with a ClassCastException.
     */
    public static TournamentLeaderboardBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_tournament_leaderbord_winners_upcoming, root, attachToRoot, component);
    }
}
