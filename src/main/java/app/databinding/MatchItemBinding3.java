/*
 * Holds 16 references for a match item: 15 views and one nested CardPairBinding. The views include
 * team, league, date, time, score, market and odds texts, a live label, two icons, a card, a
 * footer and a divider. This class declares no bindable variables and no inflate or bind helpers;
 * the protected constructor only stores what a concrete subclass passes.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class MatchItemBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView homeNameText;

  @NonNull
  public final TextView awayNameText;

  @NonNull
  public final TextView leagueText;

  @NonNull
  public final TextView dateText;

  /**
   * A ConstraintLayout named root, separate from getRoot(), which returns the binding's outer
   * view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView marketText;

  @NonNull
  public final TextView oddsText;

  @NonNull
  public final TextView liveText;

  @NonNull
  public final AppCompatImageView flagIcon;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final MaterialCardView card;

  /**
   * A nested binding: its outer view comes from pairCard.getRoot().
   */
  @NonNull
  public final CardPairBinding pairCard;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final View divider;

  /**
   * Nine of the arguments are TextViews matched only by position, so a swap would still compile
   * but show text in the wrong place.
   */
  protected MatchItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView homeNameText, TextView awayNameText, TextView leagueText, TextView dateText,
      ConstraintLayout root, TextView marketText, TextView oddsText, TextView liveText,
      AppCompatImageView flagIcon, AppCompatImageView statusIcon, TextView scoreText,
      MaterialCardView card, CardPairBinding pairCard, TextView timeText, LinearLayout footer,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeNameText = homeNameText;
    this.awayNameText = awayNameText;
    this.leagueText = leagueText;
    this.dateText = dateText;
    this.root = root;
    this.marketText = marketText;
    this.oddsText = oddsText;
    this.liveText = liveText;
    this.flagIcon = flagIcon;
    this.statusIcon = statusIcon;
    this.scoreText = scoreText;
    this.card = card;
    this.pairCard = pairCard;
    this.timeText = timeText;
    this.footer = footer;
    this.divider = divider;
  }
}
