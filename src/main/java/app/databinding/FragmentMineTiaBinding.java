/*
 * Holds a back button, a LoadingContainerView, a CoordinatorLayout, a TabLayout, a divider, a
 * MaterialToolbar, a SimpleAppBar and a ViewPager2. The inflate overloads inflate
 * R.layout.fragment_bet_details, so that layout must provide views matching these eight fields and
 * their types. The constructor sets up ViewDataBinding and then assigns each final field once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selvetia.app.application.toolbar.SimpleAppBar;
import com.selvetia.app.base.view.widgets.LoadingContainerView;
import com.selvetia.melbetgh.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentMineTiaBinding extends ViewDataBinding {

  public final ImageButton backButton;

  public final LoadingContainerView loadingContainer;

  public final CoordinatorLayout coordinatorLayout;

  public final TabLayout tabLayout;

  public final View divider;

  public final MaterialToolbar toolbar;

  public final SimpleAppBar appBar;

  public final ViewPager2 viewPager;

  protected FragmentMineTiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, LoadingContainerView loadingContainer,
      CoordinatorLayout coordinatorLayout, TabLayout tabLayout, View divider, MaterialToolbar toolbar,
      SimpleAppBar appBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.loadingContainer = loadingContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.tabLayout = tabLayout;
    this.divider = divider;
    this.toolbar = toolbar;
    this.appBar = appBar;
    this.viewPager = viewPager;
  }

  /**
   * Passes the default component from DataBindingUtil.
   */
  public static FragmentMineTiaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the layout id R.layout.fragment_bet_details; inflateInternal returns the binding for that
   * layout, cast to this class.
   */
  public static FragmentMineTiaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.fragment_bet_details, root, attachToRoot, component);
  }
}
