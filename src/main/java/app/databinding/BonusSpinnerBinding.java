/*
 * Holds direct references to the views of a bonus spinner card layout, so callers do not repeat id
 * lookups. The only way to build one is the static bind method. It takes an already inflated view
 * whose root is a MaterialCardView, finds each required child by id, and passes them all to the
 * private constructor. If any child is absent, bind stops at the first gap and throws, so every
 * public field of a returned binding is non-null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class BonusSpinnerBinding implements ViewBinding {
  /**
   * The card returned by getRoot; rootCard below refers to the same object.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView bonusCard;

  @NonNull
  public final ImageView bonusIcon;

  @NonNull
  public final MaterialTextView bonusMotivationalText;

  @NonNull
  public final MaterialTextView bonusText;

  @NonNull
  public final View line;

  /**
   * Same object as rootView, exposed publicly under its own name.
   */
  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final MaterialTextView skipText;

  @NonNull
  public final ImageView spinnerArrow;

  @NonNull
  public final ConstraintLayout spinnerLayout;

  private BonusSpinnerBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView bonusCard, @NonNull ImageView bonusIcon,
      @NonNull MaterialTextView bonusMotivationalText, @NonNull MaterialTextView bonusText,
      @NonNull View line, @NonNull MaterialCardView rootCard,
      @NonNull ConstraintLayout mainLayout, @NonNull MaterialTextView skipText,
      @NonNull ImageView spinnerArrow, @NonNull ConstraintLayout spinnerLayout) {
    this.rootView = rootView;
    this.bonusCard = bonusCard;
    this.bonusIcon = bonusIcon;
    this.bonusMotivationalText = bonusMotivationalText;
    this.bonusText = bonusText;
    this.line = line;
    this.rootCard = rootCard;
    this.mainLayout = mainLayout;
    this.skipText = skipText;
    this.spinnerArrow = spinnerArrow;
    this.spinnerLayout = spinnerLayout;
  }

  @NonNull
  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusSpinnerBinding bind(@NonNull View rootView) {
    // Keeps the id currently being looked up, so that after a break the exception can name the
    // view that was not found.
    int id;
    // Each lookup breaks out of this labeled block on null. The block ends in a return, so the
    // code after it runs only after such a break. Lookups run in the order written: if both
    // bonus_icon and skip_text are absent, the message names bonus_icon.
    missingId: {
      id = R.id.bonus_card;
      MaterialCardView bonusCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (bonusCard == null) {
        break missingId;
      }

      id = R.id.bonus_icon;
      ImageView bonusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bonusIcon == null) {
        break missingId;
      }

      id = R.id.bonus_motivational_text;
      MaterialTextView bonusMotivationalText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusMotivationalText == null) {
        break missingId;
      }

      id = R.id.bonus_text;
      MaterialTextView bonusText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a MaterialCardView fails here
      // with ClassCastException instead of the missing-view exception.
      MaterialCardView rootCard = (MaterialCardView) rootView;

      id = R.id.main_layout;
      ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.skip_text;
      MaterialTextView skipText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.spinner_arrow;
      ImageView spinnerArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (spinnerArrow == null) {
        break missingId;
      }

      id = R.id.spinner_layout;
      ConstraintLayout spinnerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      return new BonusSpinnerBinding((MaterialCardView) rootView, bonusCard, bonusIcon, bonusMotivationalText, bonusText, line, rootCard, mainLayout, skipText, spinnerArrow, spinnerLayout);
    }
    // getResourceName turns the numeric id held in id into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
