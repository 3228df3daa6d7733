/*
 * Abstract binding for a list item whose root is a ConstraintLayout; it keeps that root and a
 * nullable text value, and each concrete subclass decides through setText how the text is stored
 * and shown.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {
  // variables
  @Nullable
  protected String mText;
  @NonNull
  public final ConstraintLayout rootLayout;

  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ConstraintLayout rootLayout
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
  public abstract void setText(@Nullable String text);
}
