/*
 * Holds the views of an input field (an edit text, its container and an error text) and six
 * bindable values that subclasses turn into view state. Only the enabled flag and the hint text
 * have setters declared here. The required flag, error text, input type and maximum length are
 * protected fields with no setter in this class, so the ints read 0 and the strings read null
 * until a subclass assigns them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class InputFieldBinding3 extends ViewDataBinding {
  @NonNull
  public final TextInputEditText inputEdit;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final TextView errorView;

  @Bindable
  protected boolean mIsEnabled;

  @Bindable
  protected boolean mIsRequired;

  @Bindable
  protected String mHintText;

  @Bindable
  protected String mErrorText;

  @Bindable
  protected int mInputType;

  @Bindable
  protected int mMaxLength;

  protected InputFieldBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText inputEdit, ConstraintLayout inputContainer, TextView errorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEdit = inputEdit;
    this.inputContainer = inputContainer;
    this.errorView = errorView;
  }

  public abstract void setEnabled(boolean isEnabled);

  public abstract void setHint(@Nullable String hintText);
}
