/*
 * Declares the views of the item_tournament_leaderbord_winners layout (five text views, two image
 * views and two cards) with a bindable SportTournamentDetail. The static inflate methods create an
 * instance by inflating that layout through ViewDataBinding.inflateInternal and casting it to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentDetail;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class TournamentLeaderboardWinnersBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView flagIcon;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialCardView bottomCard;

    @NonNull
    public final MaterialTextView amountText;

    @NonNull
    public final MaterialCardView topCard;

    @NonNull
    public final MaterialTextView prizeText;

    @NonNull
    public final MaterialTextView nameText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * Starts null; no setter is declared here.
     */
    @Bindable
    protected SportTournamentDetail mSportTournamentDetail;

    /**
     * Fields are filled by argument position, not by parameter name, in this order: titleText,
     * subtitleText, iconImage, amountText, nameText, flagIcon, prizeText, topCard and bottomCard.
     * For example, the argument named flagIcon, a MaterialTextView, is stored in amountText, and
     * the one named nameText, an AppCompatImageView, is stored in flagIcon.
     */
    protected TournamentLeaderboardWinnersBinding(Object component,
            View root,
            int localFieldCount,
            MaterialTextView subtitleText_,
            MaterialTextView titleText_,
            AppCompatImageView iconImage_,
            MaterialTextView flagIcon,
            MaterialTextView amountText_,
            AppCompatImageView nameText,
            MaterialTextView prizeText_,
            MaterialCardView topCard_,
            MaterialCardView bottomCard_) {
        super(component, root, localFieldCount);
        this.titleText = subtitleText_;
        this.subtitleText = titleText_;
        this.iconImage = iconImage_;
        this.amountText = flagIcon;
        this.nameText = amountText_;
        this.flagIcon = nameText;
        this.prizeText = prizeText_;
        this.topCard = topCard_;
        this.bottomCard = bottomCard_;
    }

    @NonNull
    public static TournamentLeaderboardWinnersBinding inflate(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // Forwards with a null component; the default component fetched above is not used.
        return inflate(layoutInflater, parent, attachToParent, null);
    }

    @NonNull
    public static TournamentLeaderboardWinnersBinding inflate(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // The layout id passed here fixes which layout file is inflated. The cast throws
        // ClassCastException if that layout's binding is of another class.
        return (TournamentLeaderboardWinnersBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_tournament_leaderbord_winners, parent, attachToParent, component);
    }
}
