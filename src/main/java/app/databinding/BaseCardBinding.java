/*
 * Base binding with no view fields that only passes the binding component, root view and
 * observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class BaseCardBinding extends androidx.databinding.ViewDataBinding {

  // constructors

  protected BaseCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
