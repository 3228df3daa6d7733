/*
 * Colors a single title text view with the sport theme's button base color. That text view is the
 * whole layout (slot 0), and there are no variables or observed fields. Only invalidateAll's bit
 * 0x1 starts an update, and each pass with that bit set reads the theme fresh from ThemeWrapper.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.google.android.material.textview.MaterialTextView;

public class TitleTextBinding2 extends BaseCardBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    // views
    @NonNull
    private final MaterialTextView titleText;

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows this to 0x1.
     */
    private long dirtyFlags = -1L;

    public TitleTextBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, includes, viewIdMap));
    }
    private TitleTextBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // There are no observed local fields, and no views are passed to BaseCardBinding.
        super(bindingComponent, view, 0
        );
        this.titleText = (MaterialTextView) bindings[0];
        this.titleText.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is handled here: any id is accepted and ignored, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        ColorTheme colorTheme = null;
        int colorThemeButtonBase = 0;
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a rebind requested during this pass
        // keeps its bit for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if ((dirtyFlags & 0x1L) != 0) {
                colorTheme = ThemeWrapper.getSportColors();

                // Without a theme the color stays 0 and is still applied to the title.
                if (colorTheme != null) {
                    colorThemeButtonBase = colorTheme.getButtonBase();
                }
        }
        if ((dirtyFlags & 0x1L) != 0) {

            ViewBindings.setTextColorRes(this.titleText, colorThemeButtonBase, false);
        }
    }
}
