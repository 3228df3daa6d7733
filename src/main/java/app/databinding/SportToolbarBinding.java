/*
 * Tints a toolbar's icon and label with the theme's button base color. There are no variables, so
 * bit 0x1 from invalidateAll is the only trigger for executeBindings to do any work. The three
 * views are the toolbar root at slot 0, the icon at slot 1 and the label at slot 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ThemeWrapper;

import com.google.android.material.appbar.MaterialToolbar;

public class SportToolbarBinding extends ToolbarImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are found by id; all three carry binding expressions.
        sViewsWithIds = null;
    }
    // bits of the bound properties that still have to be pushed to the views
    private long mDirtyFlags = -1L;

    public SportToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, numbered 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SportToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order (icon, label, toolbar), which is the reverse of
        // slot order for the toolbar.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (MaterialToolbar) bindings[0]
            );
        this.toolbarIcon.setTag(null);
        this.toolbarLabel.setTag(null);
        this.toolbarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit this class reads; the assignment replaces any earlier value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        int colorThemeButtonBase = 0;
        app.theme.ColorTheme colorTheme = null;

        // With a null theme, the color stays 0 and is applied as it is.
        if ((dirtyFlags & 0x1L) != 0) {



                // read app.theme.ThemeWrapper.getSportColors()
                colorTheme = ThemeWrapper.getSportColors();

                if (colorTheme != null) {
                    // read app.theme.ThemeWrapper.getSportColors().getButtonBase()
                    colorThemeButtonBase = colorTheme.getButtonBase();
                }
        }

        if ((dirtyFlags & 0x1L) != 0) {

            // ImageView.setImageTintList exists only from API 21. On older builds the icon keeps
            // its own colors while the label is still recolored.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {

                    this.toolbarIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorThemeButtonBase));
            }
            // The label color is applied on every API level.
            ViewBindings.setTextColorRes(this.toolbarLabel, colorThemeButtonBase, false);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
        
        return variableSet;
    }

}
