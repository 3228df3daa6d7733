/*
 * Binds a single MaterialTextView root with no variables. On a full invalidate (bit 0x1, the only
 * bit ever set) it reads the global sport color theme and sets the text color to the theme's white
 * tone 10. Nothing else sets a bit, so the color changes only when invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class SingleTextBinding7 extends PlaceholderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    // views
    @NonNull
    private final MaterialTextView textView;

    private long dirtyFlags = -1L;
    public SingleTextBinding7(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }
    private SingleTextBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes no local fields or views, so the text view is kept here from slot 0.
        super(bindingComponent, root, 0
            );
        this.textView = (MaterialTextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, set both at construction and by each later invalidateAll.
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
        boolean variableSet = true;
            return variableSet;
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
        // Stays 0 when no theme is stored, and that 0 is still passed to setTextColorRes.
        int sportThemeColorsGetWhiteTone100 = 0;

        if ((dirtyFlags & 0x1L) != 0) {

                // The theme is read at bind time, not cached, so each full bind picks up the theme
                // current at that moment.
                ColorTheme colorTheme = ThemeWrapper.getSportColors();

                if (colorTheme != null) {
                    // read colorTheme.getWhiteTone10()
                    sportThemeColorsGetWhiteTone100 = colorTheme.getWhiteTone10();
                }
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Runs under the same single bit as the theme read, so the color written is always the
            // one just computed.
            ViewBindings.setTextColorRes(this.textView, sportThemeColorsGetWhiteTone100, false);
        }
    }
}
