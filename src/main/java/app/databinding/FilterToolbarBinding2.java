/*
 * Holds final references to the views of a toolbar that carries a filter control: a menu button, a
 * back icon, the filter view, a title text and the toolbar itself. A subclass resolves these views
 * and hands them to the protected constructor once. Callers then read them through the public
 * fields instead of finding them by id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.filter.ToolbarFilterView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public abstract class FilterToolbarBinding2 extends ViewDataBinding {

  // views
  @NonNull
  public final ImageButton menuButton;
  @NonNull
  public final AppCompatImageView backIcon;
  @NonNull
  public final ToolbarFilterView filterView;
  @NonNull
  public final MaterialTextView titleText;
  @NonNull
  public final MaterialToolbar toolbar;

  protected FilterToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarFilterView filterView, AppCompatImageView backIcon, ImageButton menuButton,
      MaterialTextView titleText, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterView = filterView;
    this.backIcon = backIcon;
    this.menuButton = menuButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

}
