/*
 * Abstract data binding for a sport matches bonus fragment. It combines a ComposeView, a
 * RecyclerView of matches and a lazily inflated empty state inside a LinearLayout. Callers get it
 * from the inflate overloads, which inflate fragment_bonus_sport_matches and cast the result. The
 * text is pushed in through setText, which a concrete subclass implements using the protected text
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.melbetgh.R;

public abstract class FragmentBonusSportMatchesBinding extends ViewDataBinding {
  public final ComposeView composeView;

  public final LinearLayout contentLayout;

  /**
   * A ViewStubProxy, not a view: the empty-state layout exists only once its stub has been
   * inflated.
   */
  public final ViewStubProxy emptyState;

  /**
   * Holds the last value given to setText.
   */
  protected String text;

  public final RecyclerView matchesRecycler;

  /**
   * Arguments arrive in layout order, which differs from field order.
   */
  protected FragmentBonusSportMatchesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView, ViewStubProxy emptyState, RecyclerView matchesRecycler,
      LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.emptyState = emptyState;
    this.matchesRecycler = matchesRecycler;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static FragmentBonusSportMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentBonusSportMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is declared non-null here, so a parent must be supplied even when attachToRoot is
    // false.
    return (FragmentBonusSportMatchesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bonus_sport_matches, root, attachToRoot, component);
  }

  /**
   * Implemented by the concrete binding; a null value is allowed.
   */
  public abstract void setText(@Nullable String text);
}
