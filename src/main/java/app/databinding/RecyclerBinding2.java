/*
 * Minimal binding that exposes one RecyclerView and has no inflate helper, so instances come from
 * a subclass constructor that passes the view in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {

  public final RecyclerView recyclerView;

  protected RecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
