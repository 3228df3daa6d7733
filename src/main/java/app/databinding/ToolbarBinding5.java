/*
 * Tints a toolbar from the current sport theme: the back button icon and the subtitle take the
 * button-base color, and the title takes WhiteTone10. The layout has no variables, so bit 0x1 from
 * invalidateAll is the only trigger and each pass reads the theme once. The favorite button is
 * found through the id table and only passed to the superclass, so no theme color is applied to it
 * here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.Converters;

public class ToolbarBinding5 extends AppBarBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(com.selvetia.melbetgh.R.id.favoriteButton, 4);
    }
    private long dirtyFlags = -1L;

    public ToolbarBinding5(DataBindingComponent bindingComponent, View root) {
        // Five slots are mapped: the toolbar at 0, the back button at 1, the two texts at 2 and 3,
        // and the favorite button from the id table at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private ToolbarBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (ImageView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (MaterialToolbar) bindings[0]
        );
        // The favorite button is absent from this list because it was found by id, not by a
        // binding tag.
        backButton.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {

        return true;
    }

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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both colors stay 0 when the theme is null, which is fully transparent, so the texts and
        // the back icon lose their color instead of keeping the old one.
        int ButtonBase = 0;
        int WhiteTone10 = 0;
        ColorTheme themeWrapperGetSportColors = null;
        if ((dirtyFlags & 0x1L) != 0) {
            themeWrapperGetSportColors = ThemeWrapper.getSportColors();
            if (themeWrapperGetSportColors != null) {
                ButtonBase = themeWrapperGetSportColors.getButtonBase();
                WhiteTone10 = themeWrapperGetSportColors.getWhiteTone10();
            }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Image tint lists exist from API 21; older builds skip the back button tint but still
            // color both texts.
            if (getBuildSdkInt() >= 21) {
                this.backButton.setImageTintList(Converters.convertColorToColorStateList(ButtonBase));
            }
            ViewBindings.setTextColorWithAnimation(this.titleText, WhiteTone10, false);
            ViewBindings.setTextColorWithAnimation(this.subtitleText, ButtonBase, false);
        }
    }
}
