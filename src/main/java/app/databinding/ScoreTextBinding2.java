/*
 * Binds one TextView root to a score string and a highlight flag. The score becomes the text, and
 * the flag sets the alpha to 1.0 when highlighted and 0.7 otherwise. setScore marks bit 0x1,
 * setHighlighted marks 0x2 and invalidateAll sets 0x4. executeBindings updates each property only
 * when a bit it depends on is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ScoreTextBinding2 extends ScoreBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    private long dirtyFlags = -1L;
    public ScoreTextBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no views with ids, so viewIdMap is null, and the one slot is the root TextView
        // itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }
    private ScoreTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.scoreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4, the full-invalidate bit that every property mask
                // includes.
                dirtyFlags = 0x4L;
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
        // The (boolean) cast unboxes, so a null value for id 123 throws NullPointerException.
        if (197 == variableId) {
            setScore((java.lang.String) variable);
        }
        else if (123 == variableId) {
            setHighlighted((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setHighlighted(boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            // 0x2 selects only the alpha update, so the text is not rewritten when only the
            // highlight changes.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String score = mScore;
        boolean highlighted = mHighlighted;
        float highlightedViewAlpha1 = 0;

        // 0x6 is 0x2 | 0x4, so the alpha is recomputed after setHighlighted or a full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {

                if((dirtyFlags & 0x6L) != 0) {
                        if(highlighted) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                }

            // read highlighted ? 1.0f : 0.7f
            highlightedViewAlpha1 = highlighted ? 1.0f : 0.7f;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // View.setAlpha exists from API 11.
            if (getBuildSdkInt() >= 11) {

                this.scoreText.setAlpha(highlightedViewAlpha1);
            }
        }
        // 0x5 is 0x1 | 0x4. After setScore("2:1") alone the flags are 0x1, so the text is set to
        // "2:1" and the alpha is left alone.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.scoreText, score);
        }
    }

    @Override
    public void setScore(@Nullable java.lang.String Score) {
        this.mScore = Score;
        synchronized(this) {
            // 0x1 selects only the text update.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }
}
