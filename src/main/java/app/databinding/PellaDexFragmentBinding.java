/*
 * Binds R.layout.fragment_bet_builder for the PellaDex screen: a RecyclerView, a
 * LoadingContainerView, the emptyContainer ViewStubProxy and a divider. It also holds a bindable
 * Match, set through setMatch. The three-argument inflate supplies the default component, and the
 * four-argument form inflates through ViewDataBinding.inflateInternal and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.app.base.view.widgets.LoadingContainerView;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.melbetgh.R;

public abstract class PellaDexFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LoadingContainerView loadingView;

  /**
   * Through a ViewStubProxy, the stub's view is created only when it is inflated, so isInflated()
   * must be checked before its content is used.
   */
  @NonNull
  public final ViewStubProxy emptyContainer;

  @NonNull
  public final View divider;

  @Bindable
  protected Match mMatch;

  protected PellaDexFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LoadingContainerView loadingView,
      ViewStubProxy emptyContainer, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
    this.emptyContainer = emptyContainer;
    this.divider = divider;
  }

  public abstract void setMatch(@NonNull Match match);

  @NonNull
  public static PellaDexFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PellaDexFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or whether root only supplies
    // layout parameters.
    return (PellaDexFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bet_builder, root, attachToRoot, component);
  }
}
