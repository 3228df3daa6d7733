/*
 * Declares the three text views and four bindable variables of a named list item: a badge count, a
 * checked state and two strings. Setters for the variables are left to a subclass, which reads the
 * protected fields when it rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NamedItemBinding extends ViewDataBinding {

  // variables
  @Bindable
  protected int badgeCount;
  @Bindable
  protected boolean checked;
  @Bindable
  protected String firstText;
  @Bindable
  protected String secondText;
  // views
  @NonNull
  public final AppCompatTextView labelText;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final AppCompatTextView valueText;

  protected NamedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView labelText, AppCompatTextView valueText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.valueText = valueText;
    this.nameText = nameText;
  }

  public abstract void setBadgeCount(int badgeCount);

  public abstract void setChecked(boolean checked);

  /**
   * The parameter names show that setName takes the firstText value and setLabel the secondText
   * value; both accept null.
   */
  public abstract void setName(@Nullable String firstText);

  public abstract void setLabel(@Nullable String secondText);

}
