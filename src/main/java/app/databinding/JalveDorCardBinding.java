/*
 * Abstract data binding for a card layout with a root ConstraintLayout, two cards, several texts,
 * seven icons, top and bottom dividers, a logo and a Group. It has no inflate methods, so
 * instances come only through a concrete subclass. All views are fixed in the constructor and
 * exposed as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class JalveDorCardBinding extends ViewDataBinding {
  public final TextView captionText;

  public final MaterialCardView cardView;

  public final TextView extraText;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references.
   */
  public final Group group;

  public final View dividerBottom;

  public final View dividerTop;

  public final ImageView logoImage;

  /**
   * iconOne through iconSeven are separate views, named by number rather than role.
   */
  public final AppCompatImageView iconFive;

  public final AppCompatImageView iconFour;

  public final AppCompatImageView iconOne;

  public final AppCompatImageView iconSeven;

  public final AppCompatImageView iconSix;

  public final AppCompatImageView iconThree;

  public final AppCompatImageView iconTwo;

  public final TextView infoText;

  public final TextView labelText;

  public final ConstraintLayout rootLayout;

  public final MaterialCardView secondaryCard;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextView valueText;

  /**
   * Arguments arrive in layout order, which differs from field order.
   */
  protected JalveDorCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, AppCompatImageView iconOne,
      MaterialCardView cardView, ConstraintLayout rootLayout, AppCompatImageView iconTwo,
      AppCompatImageView iconThree, TextView valueText, AppCompatImageView iconFour,
      MaterialCardView secondaryCard, TextView captionText, AppCompatImageView iconFive,
      AppCompatImageView iconSix, TextView infoText, TextView labelText, TextView extraText,
      AppCompatImageView iconSeven, Group group, View dividerTop, View dividerBottom,
      ImageView logoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconOne = iconOne;
    this.cardView = cardView;
    this.rootLayout = rootLayout;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.valueText = valueText;
    this.iconFour = iconFour;
    this.secondaryCard = secondaryCard;
    this.captionText = captionText;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.infoText = infoText;
    this.labelText = labelText;
    this.extraText = extraText;
    this.iconSeven = iconSeven;
    this.group = group;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.logoImage = logoImage;
  }
}
