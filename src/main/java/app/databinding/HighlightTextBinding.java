/*
 * Binds two strings to a single HighlightTextView: one goes through setText (variable id 256), and
 * the other through setSubtitleText (variable id 94). Each setter stores its string, sets its own
 * dirty bit and requests a rebind. executeBindings then applies only the strings whose bit, or the
 * full-invalidation bit, is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvetia.app.base.view.widgets.HighlightTextView;

public class HighlightTextBinding extends HighlightTextBinding2  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks a new highlightValue, 0x2 a new highlightLabel, and 0x4 a full invalidation.
     */
    private long mDirtyFlags = -1;

    public HighlightTextBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, sViewsWithIds));
    }

    private HighlightTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (HighlightTextView) bindings[0]
        );
        this.highlightText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String highlightValue = this.highlightValue;
        java.lang.String highlightLabel = this.highlightLabel;

        // Mask 0x5 is the value bit or the full bit. For example, after only setText the flags are
        // 0x1, so this block runs and the 0x6 block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            app.binding.views.ViewBindings.setHighlightTeamNameText(this.highlightText, highlightValue);
        }
        // Mask 0x6 is the label bit or the full bit, so a full invalidation (0x4) runs both
        // blocks, value first.
        if ((dirtyFlags & 0x6L) != 0) {

            app.binding.views.ViewBindings.setHighlightSearchedText(this.highlightText, highlightLabel);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 drops any pending 0x1 or 0x2 bits, but both masks include 0x4, so both
            // strings are reapplied anyway.
            mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids other than 256 and 94 return false. A non-String value under either id fails the
            // cast.
            if (256 == variableId) {
                setText((java.lang.String) variable);
            }
            else if (94 == variableId) {
                setSubtitleText((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.highlightValue = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The property id 256 is the same one setVariable checks, so observers and variable
        // setting use one id.
        notifyPropertyChanged(256);
        super.requestRebind();
    }
    public void setSubtitleText(@Nullable java.lang.String SubtitleText) {
        this.highlightLabel = SubtitleText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
