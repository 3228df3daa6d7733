/*
 * Defines the contract for an input field binding: an edit text, its container layout and a
 * caption, plus value, input type, label, enabled and focusable state held in protected fields.
 * Subclasses implement the four abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class TextInputBinding extends ViewDataBinding {
  protected String mValue;

  protected int mInputType;

  protected String mLabel;

  protected boolean mEnabled;

  protected boolean mFocusable;

  public final TextInputEditText inputText;

  public final ConstraintLayout inputLayout;

  public final TextView inputCaption;

  /**
   * Only the three views are assigned here. The state fields keep Java defaults (null, 0, false)
   * until something assigns them.
   */
  protected TextInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText inputText, ConstraintLayout inputLayout, TextView inputCaption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputText = inputText;
    this.inputLayout = inputLayout;
    this.inputCaption = inputCaption;
  }

  public abstract void setEnabled(boolean enabled);

  public abstract void setFocusable(boolean focusable);

  public abstract void setLabel(String label);

  public abstract void setValue(String value);
}
