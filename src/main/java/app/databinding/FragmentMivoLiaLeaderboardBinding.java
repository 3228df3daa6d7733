/*
 * Abstract data binding for a leaderboard screen. It holds two tab layouts, a ViewPager, a
 * NonSwipeViewPager, an empty-state text and a content LinearLayout. The inflate overloads inflate
 * fragment_bet_race_leaderboard through ViewDataBinding.inflateInternal and cast the result. That
 * layout name differs from the class name. The three-argument form forwards a null component to
 * the four-argument one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selvetia.app.base.view.widgets.NonSwipeViewPager;
import com.selvetia.melbetgh.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentMivoLiaLeaderboardBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final MaterialTextView emptyText;

  public final NonSwipeViewPager nonSwipeViewPager;

  public final TabLayout secondTabLayout;

  /**
   * cardTabs with cardPager and secondTabLayout with nonSwipeViewPager are separate views;
   * changing one tab layout does not touch the other.
   */
  public final TabLayout cardTabs;

  public final ViewPager cardPager;

  protected FragmentMivoLiaLeaderboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager cardPager, TabLayout cardTabs,
      MaterialTextView emptyText, LinearLayout contentLayout, TabLayout secondTabLayout,
      NonSwipeViewPager nonSwipeViewPager) {
    // Arguments arrive in layout order, which differs from field order.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPager = cardPager;
    this.cardTabs = cardTabs;
    this.emptyText = emptyText;
    this.contentLayout = contentLayout;
    this.secondTabLayout = secondTabLayout;
    this.nonSwipeViewPager = nonSwipeViewPager;
  }

  @NonNull
  public static FragmentMivoLiaLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The default component is fetched and discarded; null goes on as the component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentMivoLiaLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; the cast throws ClassCastException if the layout yields another binding
    // type.
    return (FragmentMivoLiaLeaderboardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bet_race_leaderboard, root, attachToRoot, component);
  }
}
