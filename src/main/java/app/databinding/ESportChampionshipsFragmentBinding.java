/*
 * Holds the views of fragment_e_sport_championships and carries a title variable. The views are a
 * coordinator layout with a collapsing app bar, a placeholder list, a view stub and an included
 * toolbar binding. The three-argument inflate forwards with a null binding component to the
 * four-argument one, which inflates via ViewDataBinding.inflateInternal and casts. setTitle is
 * abstract, so a concrete subclass implements storing the title.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.selvetia.app.application.toolbar.MainAppBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public abstract class ESportChampionshipsFragmentBinding extends ViewDataBinding {

  // fields

  public final FrameLayout frameContainer;

  public final AppBarLayout appBarLayout;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final CoordinatorLayout coordinatorLayout;

  /**
   * A ViewStubProxy whose content is inflated only when the stub is, so its binding and root view
   * stay null until then.
   */
  public final ViewStubProxy includedContent;

  public final VeilRecyclerFrameView veilList;

  /**
   * Binding of an included toolbar layout; that layout's views are reached through this field, not
   * as fields of this class.
   */
  public final ToolbarFilterBinding4 includedToolbar;

  public final MainAppBar mainAppBar;

  // constructors

  protected ESportChampionshipsFragmentBinding(Object _bindingComponent,
      View _root, int _localFieldCount, FrameLayout _frameContainer,
      AppBarLayout _appBarLayout, CollapsingToolbarLayout _collapsingToolbar,
      CoordinatorLayout _coordinatorLayout, ViewStubProxy _includedContent,
      VeilRecyclerFrameView _veilList, ToolbarFilterBinding4 _includedToolbar,
      MainAppBar _mainAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = _frameContainer;
    this.appBarLayout = _appBarLayout;
    this.collapsingToolbar = _collapsingToolbar;
    this.coordinatorLayout = _coordinatorLayout;
    this.includedContent = _includedContent;
    this.veilList = _veilList;
    this.includedToolbar = _includedToolbar;
    this.mainAppBar = _mainAppBar;
  }

  // static factories & inflate methods

  public static ESportChampionshipsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ESportChampionshipsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (ESportChampionshipsFragmentBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_e_sport_championships, root, attachToRoot, bindingComponent);
  }

  /**
   * Protected so the concrete subclass can keep the value passed to setTitle; it is null until
   * set.
   */
  protected String title;

  public abstract void setTitle(String title);
}
