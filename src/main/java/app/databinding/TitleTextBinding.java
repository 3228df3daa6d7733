/*
 * Declares a single TextView and a bindable title string, whose setter a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {

  // variables
  @Bindable
  protected String title;
  // views
  @NonNull
  public final TextView titleText;

  protected TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  /**
   * Accepts null.
   */
  public abstract void setTitle(@Nullable String title);

}
