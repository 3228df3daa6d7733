/*
 * Abstract binding holding the views of a stake item: an icon, a status view, a card and five text
 * views for title, subtitle, odds, amount and payout. The constructor only stores the views it is
 * given in public final fields, and subclasses supply them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.dravenor.utils.ZalraVelView;
import com.google.android.material.card.MaterialCardView;

public abstract class StakeItemBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;
  @NonNull
  public final ZalraVelView statusView;
  @NonNull
  public final MaterialCardView card;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView oddsText;
  @NonNull
  public final TextView amountText;
  @NonNull
  public final TextView payoutText;

  /**
   * Argument order matches field order, so a subclass must pass the five text views in title,
   * subtitle, odds, amount, payout order.
   */
  protected StakeItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, ZalraVelView statusView, MaterialCardView card,
      TextView titleText, TextView subtitleText, TextView oddsText, TextView amountText,
      TextView payoutText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.statusView = statusView;
    this.card = card;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.oddsText = oddsText;
    this.amountText = amountText;
    this.payoutText = payoutText;
  }
}
