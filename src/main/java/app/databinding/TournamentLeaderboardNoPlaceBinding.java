/*
 * Binds a leaderboard winner row that shows no place number. The row has title, subtitle and value
 * texts, an icon, a card, and a badge icon inside its own card. One bindable SportTournamentDetail
 * field carries the row's data for a subclass to apply. Inflation goes through the chained static
 * methods to item_tournament_leaderbord_winners_no_place.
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

public abstract class TournamentLeaderboardNoPlaceBinding extends ViewDataBinding {

  // views
  @NonNull
  public final AppCompatImageView badgeIcon;
  @NonNull
  public final MaterialCardView badgeCard;
  @NonNull
  public final AppCompatImageView iconView;
  @NonNull
  public final MaterialCardView cardView;
  @NonNull
  public final MaterialTextView subtitleText;
  @NonNull
  public final MaterialTextView titleText;
  @NonNull
  public final MaterialTextView valueText;

  @Bindable
  protected SportTournamentDetail tournamentDetail;

  /**
   * Receives seven views in layout order; each is stored in the field with the same name.
   */
  protected TournamentLeaderboardNoPlaceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView titleText, MaterialTextView subtitleText,
      AppCompatImageView iconView, MaterialTextView valueText, MaterialCardView cardView,
      AppCompatImageView badgeIcon, MaterialCardView badgeCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
    this.valueText = valueText;
    this.cardView = cardView;
    this.badgeIcon = badgeIcon;
    this.badgeCard = badgeCard;
  }

  /**
   * Forwards with a null component to the four-argument overload.
   */
  @NonNull
  public static TournamentLeaderboardNoPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static TournamentLeaderboardNoPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must match the resource name exactly as spelled, or this line fails to
    // compile.
    return inflateInternal(inflater, R.layout.item_tournament_leaderbord_winners_no_place, root, attachToRoot, component);
  }

}
