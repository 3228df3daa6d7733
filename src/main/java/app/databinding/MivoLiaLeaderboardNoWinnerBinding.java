package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentDetail;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View holder for R.layout.item_bet_race_leaderboard_no_winner_in_current: rank, name, points,
 * avatar and badge views.
 */
public abstract class MivoLiaLeaderboardNoWinnerBinding extends ViewDataBinding {

  // fields

  public final MaterialTextView textRank;

  public final MaterialTextView textName;

  public final AppCompatImageView iconAvatar;

  public final MaterialTextView textPoints;

  public final MaterialCardView cardRank;

  public final AppCompatImageView iconBadge;

  public final MaterialCardView cardPrize;

  // constructors

  protected MivoLiaLeaderboardNoWinnerBinding(Object _bindingComponent,
      View _root, int _localFieldCount, MaterialTextView _textRank,
      MaterialTextView _textName, AppCompatImageView _iconAvatar,
      MaterialTextView _textPoints, MaterialCardView _cardRank,
      AppCompatImageView _iconBadge, MaterialCardView _cardPrize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textRank = _textRank;
    this.textName = _textName;
    this.iconAvatar = _iconAvatar;
    this.textPoints = _textPoints;
    this.cardRank = _cardRank;
    this.iconBadge = _iconBadge;
    this.cardPrize = _cardPrize;
  }

  // static factories & inflate methods

  public static MivoLiaLeaderboardNoWinnerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The result is discarded. The overload below receives a null binding component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static MivoLiaLeaderboardNoWinnerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Throws ClassCastException if the binding class registered for this layout does not extend
    // this type.
    return (MivoLiaLeaderboardNoWinnerBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_bet_race_leaderboard_no_winner_in_current, root, attachToRoot, bindingComponent);
  }

  /**
   * Layout variable storage with no setter declared in this class. It stays null until assigned.
   */
  protected SportTournamentDetail tournamentDetail;
}
