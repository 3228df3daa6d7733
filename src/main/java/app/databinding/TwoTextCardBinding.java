/*
 * Holds a MaterialCardView with a primary and a secondary MaterialTextView. The protected
 * constructor only stores the three references a concrete subclass passes, and the class has no
 * bindable variables or inflate helpers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class TwoTextCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView primaryText;

  @NonNull
  public final MaterialTextView secondaryText;

  @NonNull
  public final MaterialCardView card;

  protected TwoTextCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView primaryText, MaterialTextView secondaryText, MaterialCardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.card = card;
  }
}
