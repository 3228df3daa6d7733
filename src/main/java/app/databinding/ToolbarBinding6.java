/*
 * Applies two theme colors to a toolbar layout: whiteTone10 to titleText and buttonBase to
 * subtitleText. The binding stores no variables and observes no fields. invalidateAll, called from
 * the constructor, sets bit 0x1, and executeBindings takes and clears it under the lock, reads the
 * sport color theme and writes both colors. When the theme is null, both colors fall back to 0 and
 * are still written.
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

public class ToolbarBinding6 extends ToolbarContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    /**
     * The back button, icons view, favorite button and chat button have ids but no binding tags,
     * so they are mapped to slots 3 to 6 of the seven-slot array.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.selvetia.melbetgh.R.id.back_button, 3);
        VIEW_IDS.put(com.selvetia.melbetgh.R.id.icons_view, 4);
        VIEW_IDS.put(com.selvetia.melbetgh.R.id.favoriteButton, 5);
        VIEW_IDS.put(com.selvetia.melbetgh.R.id.chat_button, 6);
    }

    private long dirtyFlags = -1;
    public ToolbarBinding6(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }
    private ToolbarBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing is observed; the casts fix which slot feeds
        // each parent field.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[0]
            );
        // Only the three views found by binding tag have their tags cleared; the views found by id
        // keep theirs.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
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
        // No variables exist, so every id reports true and nothing is stored.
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
    protected void  executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        long themeFlags = dirtyFlags & 0x1L;
        ColorTheme colorTheme0;
        int buttonBaseColor;
        int whiteTone10Color;
        // The theme is read only when bit 0x1 is present, and the same bit gates both writes
        // below.
        if (themeFlags != 0 && (colorTheme0 = ThemeWrapper.getSportColors()) != null) {
            buttonBaseColor = colorTheme0.getButtonBase();
            whiteTone10Color = colorTheme0.getWhiteTone10();
        }
        else {
            whiteTone10Color = 0;
            buttonBaseColor = 0;
        }

        // batch finished
        if (themeFlags != 0) {
            ViewBindings.setTextColorRes(this.titleText, whiteTone10Color, false);
            ViewBindings.setTextColorRes(this.subtitleText, buttonBaseColor, false);
        }
    }
}
