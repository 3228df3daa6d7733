/*
 * Abstract data binding for a single TextView whose text a concrete subclass sets through setText,
 * keeping the value in the protected text field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextValueBinding extends ViewDataBinding {
  protected String text;

  public final TextView valueView;

  protected TextValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueView = valueView;
  }

  /**
   * Implemented by the concrete binding; null is allowed.
   */
  public abstract void setText(@Nullable String text);
}
