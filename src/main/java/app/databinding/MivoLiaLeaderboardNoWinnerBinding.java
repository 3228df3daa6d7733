/*
 * Holds the views of the item_bet_race_leaderboard_no_winner_in_current layout and inflates that
 * layout. The views are text views for place, amount and points, rank and prize icons, and the
 * cards around them. The three-argument inflate passes a null binding component to the
 * four-argument one, which calls ViewDataBinding.inflateInternal and casts the result. A
 * SportTournamentDetail field is declared for subclasses, but this class declares no setter for
 * it.
 */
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

public abstract class MivoLiaLeaderboardNoWinnerBinding extends ViewDataBinding {

  // fields

  public final MaterialTextView place;

  public final MaterialTextView amount;

  public final AppCompatImageView prizeIcon;

  public final MaterialTextView textPoints;

  public final MaterialCardView cardRank;

  public final AppCompatImageView rankImage;

  public final MaterialCardView cardPrize;

  // constructors

  protected MivoLiaLeaderboardNoWinnerBinding(Object _bindingComponent,
      View _root, int _localFieldCount, MaterialTextView _place,
      MaterialTextView _amount, AppCompatImageView _prizeIcon,
      MaterialTextView _textPoints, MaterialCardView _cardRank,
      AppCompatImageView _rankImage, MaterialCardView _cardPrize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.place = _place;
    this.amount = _amount;
    this.prizeIcon = _prizeIcon;
    this.textPoints = _textPoints;
    this.cardRank = _cardRank;
    this.rankImage = _rankImage;
    this.cardPrize = _cardPrize;
  }

  // static factories & inflate methods

  public static MivoLiaLeaderboardNoWinnerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static MivoLiaLeaderboardNoWinnerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (MivoLiaLeaderboardNoWinnerBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_bet_race_leaderboard_no_winner_in_current, root, attachToRoot, bindingComponent);
  }

  /**
   * Protected so a concrete subclass can keep the tournament detail it binds; as a Java object
   * field it stays null until assigned.
   */
  protected SportTournamentDetail tournamentDetail;
}
