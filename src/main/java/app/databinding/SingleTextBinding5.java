/*
 * Binds a single TextView, which is also the root view. The String variable value becomes its
 * text, and the theme's white tone becomes its text color. setValue sets bit 0x1, and
 * invalidateAll sets bit 0x2, which rewrites both the text and the color. The theme is reread only
 * when 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ThemeWrapper;

public class SingleTextBinding5 extends TextValueBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is found by id; the only view is the root at slot 0.
        sViewsWithIds = null;
    }
    // bits of the bound properties that still have to be pushed to the views
    private long mDirtyFlags = -1L;

    public SingleTextBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SingleTextBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Because the text mask 0x3 contains it, a full
                // invalidate rewrites the text as well as the color.
                mDirtyFlags = 0x2L;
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
    public void setValue(@Nullable java.lang.String Value) {
        // The value is a plain String field; nothing is registered for it, which matches the local
        // field count of 0.
        this.value = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 257 is the same variable id that setVariable accepts.
        notifyPropertyChanged(257);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String value = this.value;
        int colorThemeWhiteTone10 = 0;
        app.theme.ColorTheme colorTheme = null;

        if ((dirtyFlags & 0x2L) != 0) {

                colorTheme = ThemeWrapper.getSportColors();

                if (colorTheme != null) {
                    // read app.theme.ThemeWrapper.getSportColors().getWhiteTone10()
                    colorThemeWhiteTone10 = colorTheme.getWhiteTone10();
                }
        }

        // Example: after a setValue call alone the snapshot is 0x1; 0x1 & 0x3 is nonzero, so the
        // text is set, and 0x1 & 0x2 is 0, so the color stays unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, value);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            ViewBindings.setTextColorRes(this.valueText, colorThemeWhiteTone10, false);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 257 is accepted; any other id returns false. A value that is not a
            // String makes the cast throw ClassCastException.
            if (257 == variableId) {
                setValue((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        
        return variableSet;
    }

}
