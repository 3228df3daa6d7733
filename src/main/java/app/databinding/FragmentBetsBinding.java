/*
 * Holds typed references to eleven views of the fragment_bets layout and one nested binding. The
 * views include an app bar with a toolbar, a back button and title texts, a TabLayout, a
 * ViewPager2, an AuthButtons view, a FrameLayout and a divider. The three-argument inflate fills
 * in the default component, and both overloads end in inflateInternal with R.layout.fragment_bets.
 * The constructor runs the ViewDataBinding constructor first and then fills every final field
 * once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selvetia.app.application.home.view.AuthButtons;
import com.selvetia.app.application.toolbar.MainAppBar;
import com.selvetia.melbetgh.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentBetsBinding extends ViewDataBinding {

  public final FrameLayout container;

  public final AuthButtons authButtons;

  public final TextView titleView;

  public final TabLayout tabLayout;

  public final ImageButton backButton;

  public final AppCompatTextView titleText;

  /**
   * The binding of an included layout rather than a view; its views are reached through that
   * object's own fields.
   */
  public final CollapsibleImageBinding headerView;

  public final MaterialTextView subtitleText;

  public final MaterialToolbar toolbar;

  public final MainAppBar appBar;

  public final View divider;

  public final ViewPager2 viewPager;

  protected FragmentBetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, AuthButtons authButtons, TextView titleView, TabLayout tabLayout,
      ImageButton backButton, AppCompatTextView titleText, CollapsibleImageBinding headerView,
      MaterialTextView subtitleText, MaterialToolbar toolbar, MainAppBar appBar, View divider,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.authButtons = authButtons;
    this.titleView = titleView;
    this.tabLayout = tabLayout;
    this.backButton = backButton;
    this.titleText = titleText;
    this.headerView = headerView;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.appBar = appBar;
    this.divider = divider;
    this.viewPager = viewPager;
  }

  /**
   * Shorthand that passes DataBindingUtil.getDefaultComponent() as the component.
   */
  public static FragmentBetsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_bets; root gives layout params and receives the view only when
   * attachToRoot is true.
   */
  public static FragmentBetsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.fragment_bets, root, attachToRoot, component);
  }
}
