/*
 * Holds the icon, SearchView and toolbar of a searchable toolbar, plus two bindable variables: a
 * title and an expanded state. A subclass implements setSearchExpanded and applies the variables
 * to the views when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class SearchToolbarBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ImageView icon;
  @NonNull
  public final SearchView searchView;
  @NonNull
  public final MaterialToolbar toolbar;

  @Bindable
  protected String title;
  @Bindable
  protected boolean expanded;

  protected SearchToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, SearchView searchView, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }
  
  /**
   * The parameter name matches the bindable expanded field; title has no setter in this class.
   */
  public abstract void setSearchExpanded(boolean expanded);

}
