/*
 * Holds the views of fragment_selected_leagues and inflates that layout. The views are a
 * container, a ViewPager2 with a TabLayout, a RecyclerView of leagues, a divider, an app bar and
 * an included ToolbarImageBinding. The shorter inflate overload passes a null binding component to
 * the longer one, which inflates via ViewDataBinding.inflateInternal and casts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.selvetia.app.application.toolbar.SimpleAppBar;
import com.google.android.material.tabs.TabLayout;

public abstract class SolriRiaFragmentBinding extends ViewDataBinding {

  // fields

  public final FrameLayout frameContainer;

  /**
   * ViewPager2 gets its pages from an adapter the caller sets, and it is not linked to tabLayout
   * automatically; that link has to be made outside this class, for example with a
   * TabLayoutMediator.
   */
  public final ViewPager2 viewPager;

  public final RecyclerView listLeagues;

  public final TabLayout tabLayout;

  public final View dividerView;

  /**
   * Binding of an included layout; its views are reached through this field, not as fields of this
   * class.
   */
  public final ToolbarImageBinding includedEmpty;

  public final SimpleAppBar appBar;

  // constructors

  protected SolriRiaFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout _frameContainer, ViewPager2 _viewPager,
      RecyclerView _listLeagues, TabLayout _tabLayout,
      View _dividerView, ToolbarImageBinding _includedEmpty,
      SimpleAppBar _appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = _frameContainer;
    this.viewPager = _viewPager;
    this.listLeagues = _listLeagues;
    this.tabLayout = _tabLayout;
    this.dividerView = _dividerView;
    this.includedEmpty = _includedEmpty;
    this.appBar = _appBar;
  }

  // static factories & inflate methods

  public static SolriRiaFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static SolriRiaFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (SolriRiaFragmentBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_selected_leagues, root, attachToRoot, bindingComponent);
  }
}
