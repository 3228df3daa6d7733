/*
 * Abstract data binding for a tournament win dialog with title, amount and message text views. The
 * inflate overloads inflate the dialog_tournament_you_win layout through
 * ViewDataBinding.inflateInternal and cast the result to this type. The three-argument form
 * delegates to the four-argument one with a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogTournamentYouWinBinding extends ViewDataBinding {
  public final MaterialTextView amountText;

  public final MaterialTextView messageText;

  public final MaterialTextView titleText;

  /**
   * Arguments arrive in layout order, which differs from field order: title comes before amount
   * and message.
   */
  protected DialogTournamentYouWinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView titleText, MaterialTextView amountText,
      MaterialTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.amountText = amountText;
    this.messageText = messageText;
  }

  @NonNull
  public static DialogTournamentYouWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched but the result is discarded; null is what gets passed on.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogTournamentYouWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; the cast throws
    // ClassCastException if the layout yields another binding type.
    return (DialogTournamentYouWinBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_tournament_you_win, root, attachToRoot, component);
  }
}
