/*
 * Concrete binding for a single text row whose background and text color come from the sport theme
 * and whose text comes from a bound String. Two dirty bits divide the work: 0x1 marks a new text
 * value from setText, and 0x2 marks a full refresh from invalidateAll. executeBindings re-applies
 * the colors only for 0x2 but applies the text for either bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MaterialTextBindingImpl extends ListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final com.google.android.material.textview.MaterialTextView mboundView1;
    /**
     * Bit 0x1 stands for the text and bit 0x2 for the theme. Bits 0x4 and 0x8 are only ever set on
     * a local copy during executeBindings.
     */
    private long mDirtyFlags = -1L;

    public MaterialTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MaterialTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.mboundView1 = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x2 alone, which also refreshes the text because the text checks use mask 0x3.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 283 is the binding id of the text variable
        if (283 == variableId) {
            setText((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(java.lang.String Text) {
        // mText is declared in the superclass. It is stored before the dirty bit is set, so the
        // next executeBindings reads the new value.
        this.mText = Text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers using the same id that setVariable matches.
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.mText;
        int textColor = 0;
        boolean textNonEmpty = false;
        int backgroundGreyTone = 0;
        app.theme.ColorTheme colorTheme = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Despite its name, this flag is only a null test. An empty string counts as present:
            // text "" gives true here and a textString of "".
            textNonEmpty = (text) != (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (textNonEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x2L) != 0) {
            colorTheme = app.theme.ThemeWrapper.getSportColors();
            if (colorTheme != null) {
                textColor = colorTheme.getWhiteTone10();
                backgroundGreyTone = colorTheme.getGreyTone();
            }
        }

        String textString = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // Both branches yield the same value as text, because the null case gives null.
            textString = textNonEmpty ? text : null;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            app.binding.views.ViewBindings.setBackgroundColorValue(this.rootLayout, backgroundGreyTone);
            app.binding.views.ViewBindings.setTextColorRes(this.mboundView1, textColor, false);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, textString);
        }
    }
}
