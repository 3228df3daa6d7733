/*
 * Binds an already inflated view rather than inflating one. bind(View) passes the default
 * component to bind(View, Object), which calls ViewDataBinding.bind with
 * R.layout.mixed_sport_fragment_layout and casts the result. The binding exposes a back button, a
 * filter view, a search icon, tabs, the main app bar and a ViewPager2. buttonCollapse is a second
 * name for backButton.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selvetia.app.application.filter.ToolbarFilterView;
import com.selvetia.app.application.toolbar.MainAppBar;
import com.selvetia.melbetgh.R;
import com.google.android.material.tabs.TabLayout;

public abstract class MixedSportFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ToolbarFilterView filterView;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MainAppBar appBar;

  @NonNull
  public final ViewPager2 viewPager;

  /** The fragment's name for the back button: the live list's collapse arrow. */
  @NonNull
  public final AppCompatImageView buttonCollapse;

  protected MixedSportFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, ToolbarFilterView filterView, AppCompatImageView searchIcon,
      TabLayout tabLayout, MainAppBar appBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.filterView = filterView;
    this.searchIcon = searchIcon;
    this.tabLayout = tabLayout;
    this.appBar = appBar;
    this.viewPager = viewPager;
    // buttonCollapse gets the same object as backButton, not a separate view, so a listener or
    // visibility set through either name affects the one button.
    this.buttonCollapse = backButton;
  }

  public static MixedSportFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MixedSportFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view is this class, so the view must belong to
    // mixed_sport_fragment_layout.
    return (MixedSportFragmentBinding)bind(component, view, R.layout.mixed_sport_fragment_layout);
  }
}
