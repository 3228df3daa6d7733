/*
 * Binds R.layout.fragment_search and exposes 19 references. These include texts and an icon for
 * the empty, error, no-result and hint states, three ConstraintLayout Groups, a loading view, two
 * RecyclerViews, tabs with a ViewPager2, a search card, two dividers, a root ConstraintLayout, and
 * two nested bindings: TopMatchOfTheDayBinding and SearchToolbarBinding. The three-argument
 * inflate passes the default component to the four-argument form, which inflates through
 * ViewDataBinding.inflateInternal and casts the result. No bindable variables are declared in this
 * class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.selvetia.app.base.view.widgets.LoadingContainerView;
import com.selvetia.melbetgh.R;
import com.google.android.material.tabs.TabLayout;

public abstract class SearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView emptyIcon;

  /**
   * contentGroup, resultsGroup and loadingGroup are Groups: a view referenced by one follows that
   * group's visibility, so showing or hiding such a view on its own can be undone by the group.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Group resultsGroup;

  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final LoadingContainerView loadingView;

  /**
   * topMatch and searchToolbar are nested bindings; their outer views come from getRoot() and
   * their inner views from their own fields.
   */
  @NonNull
  public final TopMatchOfTheDayBinding topMatch;

  @NonNull
  public final RecyclerView recentList;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView noResultsText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RecyclerView suggestionsList;

  /**
   * This ConstraintLayout named root is separate from getRoot(), which returns the binding's outer
   * view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final SearchToolbarBinding searchToolbar;

  @NonNull
  public final CardView searchCard;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Many arguments share a type, such as the eight TextViews, Groups, RecyclerViews and Views, and
   * are matched only by position, so a reorder would still compile but wire the wrong views.
   */
  protected SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, TextView errorText, ImageView emptyIcon, Group contentGroup,
      Group resultsGroup, Group loadingGroup, LoadingContainerView loadingView,
      TopMatchOfTheDayBinding topMatch, RecyclerView recentList, View divider,
      TextView noResultsText, TextView hintText, RecyclerView suggestionsList,
      ConstraintLayout root, TabLayout tabLayout, View bottomDivider,
      SearchToolbarBinding searchToolbar, CardView searchCard, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.errorText = errorText;
    this.emptyIcon = emptyIcon;
    this.contentGroup = contentGroup;
    this.resultsGroup = resultsGroup;
    this.loadingGroup = loadingGroup;
    this.loadingView = loadingView;
    this.topMatch = topMatch;
    this.recentList = recentList;
    this.divider = divider;
    this.noResultsText = noResultsText;
    this.hintText = hintText;
    this.suggestionsList = suggestionsList;
    this.root = root;
    this.tabLayout = tabLayout;
    this.bottomDivider = bottomDivider;
    this.searchToolbar = searchToolbar;
    this.searchCard = searchCard;
    this.viewPager = viewPager;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null; the four-argument form passes it on as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view joins root or whether root only provides
    // layout parameters.
    return (SearchFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }
}
