/*
 * Holds typed references to the 27 views of an item layout, mixing plain, AppCompat and Material
 * widgets. Among them are two cards, a nested RecyclerView, a ConstraintLayout Group and two plain
 * Views. It declares no inflate methods and no bound variables, so a subclass supplies everything
 * through the protected constructor, which stores each argument in the field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemSportDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final MaterialTextView labelText;

  /**
   * A plain TextView, unlike labelText, which is a MaterialTextView, so only framework TextView
   * styling applies to it.
   */
  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final MaterialCardView cardPrimary;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final AppCompatImageView chevronImage;

  @NonNull
  public final AppCompatImageView checkImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final MaterialCardView cardSecondary;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final AppCompatImageView statusImage;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so
   * toggling it can override visibility set on those views one by one.
   */
  @NonNull
  public final Group contentGroup;

  /**
   * Plain Views; only generic View calls apply to them.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final AppCompatImageView infoImage;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final TextView actionText;

  /**
   * A nested list; it stays empty until an adapter and a layout manager are set on it.
   */
  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final ImageView badgeImageSmall;

  /**
   * Twenty-seven positional arguments with repeated types, since TextView, AppCompatImageView and
   * ImageView each appear several times, so a swapped pair compiles and shows up only on screen.
   */
  protected ItemSportDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconOne, AppCompatImageView iconTwo, MaterialTextView labelText,
      TextView valueText, TextView amountText, ImageView flagImage, MaterialCardView cardPrimary,
      ConstraintLayout constraintRoot, AppCompatImageView chevronImage,
      AppCompatImageView checkImage, TextView subtitleText, AppCompatImageView arrowImage,
      MaterialCardView cardSecondary, TextView rankText, ImageView logoImage,
      AppCompatImageView closeImage, TextView timeText, TextView dateText,
      AppCompatImageView statusImage, Group contentGroup, View dividerTop, View dividerBottom,
      AppCompatImageView infoImage, LinearLayout actionsLayout, TextView actionText,
      RecyclerView itemsList, ImageView badgeImageSmall) {
    // The count goes to ViewDataBinding unchanged; this class registers nothing observable itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.labelText = labelText;
    this.valueText = valueText;
    this.amountText = amountText;
    this.flagImage = flagImage;
    this.cardPrimary = cardPrimary;
    this.constraintRoot = constraintRoot;
    this.chevronImage = chevronImage;
    this.checkImage = checkImage;
    this.subtitleText = subtitleText;
    this.arrowImage = arrowImage;
    this.cardSecondary = cardSecondary;
    this.rankText = rankText;
    this.logoImage = logoImage;
    this.closeImage = closeImage;
    this.timeText = timeText;
    this.dateText = dateText;
    this.statusImage = statusImage;
    this.contentGroup = contentGroup;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.infoImage = infoImage;
    this.actionsLayout = actionsLayout;
    this.actionText = actionText;
    this.itemsList = itemsList;
    this.badgeImageSmall = badgeImageSmall;
  }
}
