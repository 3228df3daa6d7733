/*
 * Binds a group-stage pager screen that has an included toolbar layout, and applies the theme's
 * border color to the app bar and the tab strip. mapBindings inflates the toolbar include into
 * slot 3, which is registered both as a child and as observable local field 0. Dirty bit 0x2
 * reloads the color and bit 0x1 records a toolbar change. Every executeBindings pass ends by
 * running the toolbar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.selvetia.melbetgh.R;

public class WcPagerBinding extends FragmentGroupStageMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are five slots: 0 is the root, 1 the app bar, 2 the tab layout, 3 the toolbar include
    // inside slot 1, and 4 the pager found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1
        , new String[] {"layout_material_toolbar"}
        , new int[] {3}
        , new int[] {R.layout.layout_material_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_pager_wc_pager, 4);
  }

  @NonNull
  private final AppBarLayout appBar;
  @NonNull
  private final LinearLayout rootLayout;

  public WcPagerBinding(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private WcPagerBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The 1 is the count of observable local fields, and field 0 is the included toolbar.
    super(bindingComponent, root, 1
        , (TabLayout) bindings[2]
        , (ToolbarBinding3) bindings[3]
        , (ViewPager2) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.appBar = (AppBarLayout) bindings[1];
    this.appBar.setTag(null);
    this.tabLayout.setTag(null);
    setContainedBinding(this.stageHeader);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit. The toolbar is invalidated separately on the next line.
      mDirtyFlags = 2L;
    }
    stageHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar keeps this binding reported as pending.
    if (stageHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludedView((ToolbarBinding3) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludedView(ToolbarBinding3 IncludedView, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
                    // A toolbar change marks only 0x1, which schedules a pass that re-runs the
                    // toolbar without reloading the color.
                    mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ColorTheme colors;
    int colorsMainBorder;

    // The theme is fetched only when 0x2 is set. If 0x2 is clear or the theme is null, the color
    // falls back to 0. A pass from 0x1 alone therefore gives 0 here, but the next branch then
    // skips writing it.
    if ((dirtyFlags & 0x2L) != 0 && (colors = ThemeWrapper.getSportColors()) != null) {
      colorsMainBorder = colors.getMainBorder();
    } else {
      colorsMainBorder = 0;
    }

    if ((dirtyFlags & 0x2L) != 0) {
      // The same border color goes to both the app bar and the tab layout.
      ViewBindings.setBackgroundColorValue(appBar, colorsMainBorder);
      ViewBindings.setBackgroundColorValue(tabLayout, colorsMainBorder);
    }
    executeBindingsOn(stageHeader);
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
