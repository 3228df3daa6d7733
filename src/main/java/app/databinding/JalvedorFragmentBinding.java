/*
 * Holds the views of fragment_jalvedor, which include a loading container, a MegaBetView and a
 * content card, and declares two int variables, position and currentItem. Inflation runs from the
 * three-argument overload, which passes a null binding component, to the four-argument one. That
 * one inflates through ViewDataBinding.inflateInternal and casts. Both setters are abstract, so
 * storing the values and updating views happen in a concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.megabet.MegaBetView;
import com.selvetia.app.base.view.widgets.LoadingContainerView;
import com.selvetia.app.base.view.widgets.NonSwipeViewPager;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

/**
 * View holder for R.layout.fragment_jalvedor, with a tab layout, a non-swiping pager and an
 * included toolbar binding.
 */
public abstract class JalvedorFragmentBinding extends ViewDataBinding {

  // fields

  public final LoadingContainerView loadingContainer;

  public final MegaBetView megaBetView;

  public final MaterialCardView cardContent;

  public final TabLayout tabLayout;

  public final BalanceToolbarBinding includedTabs;

  public final NonSwipeViewPager viewPager;

  // constructors

  protected JalvedorFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingContainerView _loadingContainer,
      MegaBetView _megaBetView, MaterialCardView _cardContent,
      TabLayout _tabLayout, BalanceToolbarBinding _includedTabs,
      NonSwipeViewPager _viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingContainer = _loadingContainer;
    this.megaBetView = _megaBetView;
    this.cardContent = _cardContent;
    this.tabLayout = _tabLayout;
    this.includedTabs = _includedTabs;
    this.viewPager = _viewPager;
  }

  // static factories & inflate methods

  public static JalvedorFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static JalvedorFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (JalvedorFragmentBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_jalvedor, root, attachToRoot, bindingComponent);
  }

  /**
   * Protected so the concrete subclass can keep the value passed to setPosition; it starts at 0.
   * No field backs currentItem in this class.
   */
  protected int position;

  public abstract void setPosition(int position);

  /**
   * The number of selections, which the included toolbar shows as its selected tab.
   */
  public abstract void setCurrentItem(int currentItem);
}
