/*
 * Declares view fields for the fragment_new_tournament_details layout: a tab bar, a ViewPager, an
 * app bar and an included header binding. It also offers two static inflate methods. The protected
 * constructor only stores what a subclass passes in, in parameter order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selvetia.app.application.toolbar.SimpleAppBar;
import com.selvetia.melbetgh.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentNewTournamentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * BalanceHeaderBinding is the binding of an included layout, not a View; reach its views through
   * its fields.
   */
  @NonNull
  public final BalanceHeaderBinding pagerContent;

  @NonNull
  public final SimpleAppBar appBar;

  @NonNull
  public final ViewPager viewPager;

  protected FragmentNewTournamentDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootFrame, TabLayout tabLayout,
      BalanceHeaderBinding pagerContent, SimpleAppBar appBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.tabLayout = tabLayout;
    this.pagerContent = pagerContent;
    this.appBar = appBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentNewTournamentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Both overloads reach the same layout; this one just fixes the component to null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentNewTournamentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root nothing is attached, whatever attachToRoot says, because LayoutInflater
    // ignores the flag in that case.
    return ViewDataBinding.<FragmentNewTournamentDetailsBinding>inflateInternal(inflater, R.layout.fragment_new_tournament_details, root, attachToRoot, component);
  }
}
