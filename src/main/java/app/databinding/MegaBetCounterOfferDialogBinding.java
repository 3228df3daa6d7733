/*
 * Abstract data binding for a counter-offer dialog. It shows a title and subtitle, a top and a
 * bottom card, eight numbered texts, and confirm and cancel buttons inside a ConstraintLayout. The
 * inflate overloads inflate view_mega_bet_counter_offer_dialog through
 * ViewDataBinding.inflateInternal and cast the result. The three-argument form forwards a null
 * component to the four-argument one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class MegaBetCounterOfferDialogBinding extends ViewDataBinding {
  public final MaterialButton cancelButton;

  public final ConstraintLayout contentLayout;

  public final MaterialButton confirmButton;

  /**
   * firstText through eighthText are named by number only; what each shows is set by the code that
   * fills the dialog.
   */
  public final MaterialTextView eighthText;

  public final MaterialCardView bottomCard;

  public final MaterialTextView fifthText;

  public final MaterialTextView firstText;

  public final MaterialTextView fourthText;

  public final MaterialTextView secondText;

  public final MaterialTextView seventhText;

  public final MaterialTextView sixthText;

  /**
   * topCard and bottomCard are separate MaterialCardViews.
   */
  public final MaterialCardView topCard;

  public final MaterialTextView subtitle;

  public final MaterialTextView thirdText;

  public final MaterialTextView title;

  /**
   * Arguments arrive in layout order: title, the two buttons, content layout, subtitle, the cards,
   * then texts one to eight.
   */
  protected MegaBetCounterOfferDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView title, MaterialButton confirmButton, MaterialButton cancelButton,
      ConstraintLayout contentLayout, MaterialTextView subtitle, MaterialCardView topCard,
      MaterialCardView bottomCard, MaterialTextView firstText, MaterialTextView secondText,
      MaterialTextView thirdText, MaterialTextView fourthText, MaterialTextView fifthText,
      MaterialTextView sixthText, MaterialTextView seventhText, MaterialTextView eighthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.subtitle = subtitle;
    this.topCard = topCard;
    this.bottomCard = bottomCard;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
  }

  @NonNull
  public static MegaBetCounterOfferDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched and discarded; null is passed as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static MegaBetCounterOfferDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot true the inflated tree is added to root, and the cast
    // throws ClassCastException on another binding type.
    return (MegaBetCounterOfferDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_mega_bet_counter_offer_dialog, root, attachToRoot, component);
  }
}
