/*
 * Binds the fragment_group_stage_main layout, with a TabLayout, a ViewPager2 and an included
 * header exposed as a ToolbarBinding3. Both inflate overloads end in inflateInternal with that
 * layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selvetia.melbetgh.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentGroupStageMainBinding extends ViewDataBinding {

  public final TabLayout tabLayout;

  /**
   * This is a nested binding of the included header, not a View; its own fields give access to its
   * views.
   */
  public final ToolbarBinding3 stageHeader;

  public final ViewPager2 viewPager;

  protected FragmentGroupStageMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ToolbarBinding3 stageHeader, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.stageHeader = stageHeader;
    this.viewPager = viewPager;
  }

  /**
   * Same as the four-argument form, using DataBindingUtil's default component.
   */
  public static FragmentGroupStageMainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGroupStageMainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.fragment_group_stage_main, root, attachToRoot, component);
  }
}
