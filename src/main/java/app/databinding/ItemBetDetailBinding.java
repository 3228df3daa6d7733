/*
 * Abstract binding base for a bet-detail item layout that holds final references to sixteen views:
 * text views, images, three material cards, a text input and the root ConstraintLayout. A concrete
 * subclass supplies them once through the constructor. The class declares no variables and no
 * binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ItemBetDetailBinding extends ViewDataBinding {
   public final TextView titleText;
   public final TextView subtitleText;
   public final ImageView iconImage;
   public final MaterialCardView primaryCard;
   /**
    * inputField is a material TextInputEditText, so code that needs the entered text reads it from
    * this view directly; no bound variable carries it.
    */
   public final TextInputEditText inputField;
   public final MaterialCardView secondaryCard;
   /**
    * Here the root layout is a public field of the base, so subclasses do not need to keep their
    * own copy of it.
    */
   public final ConstraintLayout rootLayout;
   public final MaterialCardView tertiaryCard;
   public final TextView labelOne;
   public final TextView labelTwo;
   public final ImageView imageOne;
   public final ImageView imageTwo;
   public final TextView valueOne;
   public final TextView valueTwo;
   public final ImageView imageThree;
   public final AppCompatImageView badgeImage;

   protected ItemBetDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView subtitleText, ImageView iconImage, MaterialCardView primaryCard, TextInputEditText inputField, MaterialCardView secondaryCard, ConstraintLayout rootLayout, MaterialCardView tertiaryCard, TextView labelOne, TextView labelTwo, ImageView imageOne, ImageView imageTwo, TextView valueOne, TextView valueTwo, ImageView imageThree, AppCompatImageView badgeImage) {
      super(_bindingComponent, _root, _localFieldCount);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.iconImage = iconImage;
      this.primaryCard = primaryCard;
      this.inputField = inputField;
      this.secondaryCard = secondaryCard;
      this.rootLayout = rootLayout;
      this.tertiaryCard = tertiaryCard;
      this.labelOne = labelOne;
      this.labelTwo = labelTwo;
      this.imageOne = imageOne;
      this.imageTwo = imageTwo;
      this.valueOne = valueOne;
      this.valueTwo = valueTwo;
      this.imageThree = imageThree;
      this.badgeImage = badgeImage;
   }
}
