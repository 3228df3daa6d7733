/*
 * Applies theme colors to a toolbar with an icon and a title. It has no variables and observes
 * nothing, so its only input is invalidateAll, which sets bit 0x1 and schedules executeBindings to
 * read the colors from ThemeWrapper.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.Converters;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

public class ToolbarBinding2 extends ToolbarBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public ToolbarBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ToolbarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields; the three views come from slots 0 to 2 of the mapped tree.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (MaterialToolbar) bindings[0]
        );
    this.iconView.setTag(null);
    this.titleView.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The single dirty bit. Nothing else in this binding sets it, so a theme change appears only
      // after invalidateAll.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No objects are observed, so no field change is ever handled and false is always returned.
    switch (localFieldId) {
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
    long themeDirty = dirtyFlags & 0x1L;
    ColorTheme sportColors;
    int sportColorsButtonBase;
    int sportColorsMainBorder;

    // With the bit set but no theme available, every view gets color 0.
    if (themeDirty != 0 && (sportColors = ThemeWrapper.getSportColors()) != null) {
      sportColorsButtonBase = sportColors.getButtonBase();
      sportColorsMainBorder = sportColors.getMainBorder();
    } else {
      sportColorsMainBorder = 0;
      sportColorsButtonBase = 0;
    }
    if (themeDirty != 0) {
      // Image tinting needs API 21, so older devices keep the icon's default tint.
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        this.iconView.setImageTintList(Converters.convertColorToColorStateList(sportColorsButtonBase));
      }
      ViewBindings.setTextColorRes(this.titleView, sportColorsButtonBase, false);
      ViewBindings.setBackgroundColorValue(this.toolbar, sportColorsMainBorder);
    }
  }
}
