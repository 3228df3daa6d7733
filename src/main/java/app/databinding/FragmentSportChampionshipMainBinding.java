/*
 * Abstract data binding for a sport championship screen. It holds an app bar, an included filter
 * toolbar, a tab layout with a ViewPager2, a divider, an action button and a content frame. The
 * inflate overloads inflate fragment_sport_championship_main through
 * ViewDataBinding.inflateInternal and cast the result. The three-argument form forwards a null
 * component.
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
import androidx.viewpager2.widget.ViewPager2;

import com.selvetia.app.application.toolbar.SimpleAppBar;
import com.selvetia.melbetgh.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentSportChampionshipMainBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final SimpleAppBar appBar;

  public final FrameLayout contentFrame;

  public final View divider;

  /**
   * Binding of an included layout; its views are reached through this nested binding, not as
   * fields here.
   */
  public final FilterToolbarBinding includedLayout;

  public final ViewPager2 pager;

  public final TabLayout tabLayout;

  /**
   * Arguments arrive in layout order, which differs from field order.
   */
  protected FragmentSportChampionshipMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentFrame, MaterialButton actionButton,
      ViewPager2 pager, TabLayout tabLayout, FilterToolbarBinding includedLayout,
      SimpleAppBar appBar, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.actionButton = actionButton;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.includedLayout = includedLayout;
    this.appBar = appBar;
    this.divider = divider;
  }

  @NonNull
  public static FragmentSportChampionshipMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The default component is fetched and discarded; null is passed on.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentSportChampionshipMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is declared non-null, so callers supply a parent even when attachToRoot is false.
    return (FragmentSportChampionshipMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sport_championship_main, root, attachToRoot, component);
  }
}
