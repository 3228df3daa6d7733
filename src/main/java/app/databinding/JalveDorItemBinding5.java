/*
 * Holds the views and bindable state of a JalveDor list item built around a Stake and its Match.
 * The views are public final references, and inputField is a nested InputFieldBinding3, so its
 * edit text and error view are reached through it rather than directly. Seven bindable fields
 * carry a selection flag, the Stake, the Match, a stake amount, a boosted flag and two click
 * listeners. No setters are declared here, so subclasses decide how each value reaches the views.
 * The constructor only stores the references passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.widgets.HighlightTextView;
import com.selvetia.app.base.view.widgets.StakeText;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Stake;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class JalveDorItemBinding5 extends ViewDataBinding {
  @NonNull
  public final TextView oddsLabel;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final MaterialTextView stakeLabel;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView payoutText;

  /**
   * A nested binding, not a view: its outer view comes from inputField.getRoot(), and its edit
   * text and error text come from its own fields.
   */
  @NonNull
  public final InputFieldBinding3 inputField;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayoutCompat detailsRow;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final MaterialTextView marketText;

  @NonNull
  public final LinearLayoutCompat footerRow;

  @NonNull
  public final HighlightTextView homeText;

  @NonNull
  public final HighlightTextView awayText;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final LinearLayoutCompat actionsRow;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final StakeText stakeText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final MaterialCardView card;

  @Bindable
  protected boolean mSelected;

  @Bindable
  protected Stake mStake;

  @Bindable
  protected Match mMatch;

  /**
   * A primitive double, so it reads 0.0 until set.
   */
  @Bindable
  protected double mStakeAmount;

  /**
   * A boxed Boolean that starts as null, a third state next to true and false, so it must be
   * checked for null before unboxing.
   */
  @Bindable
  protected Boolean mBoosted;

  /**
   * Both click listeners start null until a subclass assigns them.
   */
  @Bindable
  protected View.OnClickListener mOnItemClick;

  @Bindable
  protected View.OnClickListener mOnRemoveClick;

  /**
   * Takes 23 view arguments in the same order as the fields. Arguments of the same type, such as
   * the many TextViews, are told apart only by position, so swapping two would still compile but
   * bind the wrong views.
   */
  protected JalveDorItemBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      TextView oddsLabel, LinearLayout leftContainer, LinearLayout rightContainer,
      MaterialTextView stakeLabel, AppCompatImageView iconView, TextView amountText,
      TextView payoutText, InputFieldBinding3 inputField, TextView hintText,
      LinearLayoutCompat detailsRow, View divider, AppCompatImageView arrowIcon,
      MaterialTextView marketText, LinearLayoutCompat footerRow, HighlightTextView homeText,
      HighlightTextView awayText, LinearLayout statusContainer, LinearLayoutCompat actionsRow,
      TextView noteText, StakeText stakeText, TextView timeText, TextView scoreText,
      MaterialCardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.oddsLabel = oddsLabel;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.stakeLabel = stakeLabel;
    this.iconView = iconView;
    this.amountText = amountText;
    this.payoutText = payoutText;
    this.inputField = inputField;
    this.hintText = hintText;
    this.detailsRow = detailsRow;
    this.divider = divider;
    this.arrowIcon = arrowIcon;
    this.marketText = marketText;
    this.footerRow = footerRow;
    this.homeText = homeText;
    this.awayText = awayText;
    this.statusContainer = statusContainer;
    this.actionsRow = actionsRow;
    this.noteText = noteText;
    this.stakeText = stakeText;
    this.timeText = timeText;
    this.scoreText = scoreText;
    this.card = card;
  }
}
