/*
 * Binds R.layout.fragment_sports: auth buttons, the valraRoList RecyclerView, a
 * VeilRecyclerFrameView, a categories title, a nested ToolbarBinding8, a toolbar FrameLayout and
 * the main app bar. It also holds a bindable categories string. inflate(inflater, root,
 * attachToRoot) fills in the default component and delegates to the four-argument form, which
 * inflates through ViewDataBinding.inflateInternal and casts to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.app.application.home.view.AuthButtons;
import com.selvetia.app.application.toolbar.MainAppBar;
import com.selvetia.melbetgh.R;
import com.google.android.material.textview.MaterialTextView;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public abstract class SportsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AuthButtons authButtons;

  @NonNull
  public final RecyclerView valraRoList;

  /**
   * A VeilRecyclerFrameView from the androidveil library, kept separate from valraRoList.
   */
  @NonNull
  public final VeilRecyclerFrameView sportsList;

  @NonNull
  public final MaterialTextView categoriesTitle;

  /**
   * A nested binding, not a view; its outer view comes from toolbarBinding.getRoot().
   */
  @NonNull
  public final ToolbarBinding8 toolbarBinding;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final MainAppBar mainAppBar;

  /**
   * A bindable string with no setter declared in this class; it starts null.
   */
  @Bindable
  protected String categories;

  /**
   * Arguments are matched by position, so the order must follow the field list, with valraRoList
   * before sportsList.
   */
  protected SportsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AuthButtons authButtons, RecyclerView valraRoList, VeilRecyclerFrameView sportsList,
      MaterialTextView categoriesTitle, ToolbarBinding8 toolbarBinding, FrameLayout toolbarContainer,
      MainAppBar mainAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authButtons = authButtons;
    this.valraRoList = valraRoList;
    this.sportsList = sportsList;
    this.categoriesTitle = categoriesTitle;
    this.toolbarBinding = toolbarBinding;
    this.toolbarContainer = toolbarContainer;
    this.mainAppBar = mainAppBar;
  }

  @NonNull
  public static SportsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or whether root only
    // supplies layout parameters.
    return (SportsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sports, root, attachToRoot, component);
  }
}
