/*
 * Abstract binding base that holds a list view, two text views and a bet entity model field for
 * subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bet.model.BetEntity;

public abstract class ListBindingBase extends ViewDataBinding {

  public final RecyclerView recyclerView;
  public final TextView titleView;
  public final TextView subtitleView;
  /**
   * The model is left unset here; only subclasses assign and read it.
   */
  protected BetEntity viewModel;

  protected ListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView recyclerView, TextView titleView, TextView subtitleView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
