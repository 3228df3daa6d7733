/*
 * Shows a single score string in the root TextView. A new score is stored in the base class's
 * field and flagged with bit 0x1, while a full invalidation uses bit 0x2. executeBindings reads
 * the stored score and writes it to the view when either bit is set, so both paths end in the same
 * setText call.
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

public class ScoreTextBinding extends ScoreTextBaseBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;
    @NonNull
    private final TextView scoreView;

    public ScoreTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one slot is needed, because the TextView is the root itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ScoreTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.scoreView = (TextView) bindings[0];
        this.scoreView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Together with setScore's 0x1 it forms the 0x3 mask
                // tested in executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 197 is handled, cast to String. Any other id returns false.
        if (197 == variableId) {
            setScore((String) variable);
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
    public void setScore(@Nullable String Score) {
        super.score = Score;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared. A setScore call racing this pass sets 0x1 again, so
        // its value is shown on the next pass at the latest.
        java.lang.String score = super.score;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null score is passed to the adapter unchanged.
            TextViewBindingAdapter.setText(this.scoreView, score);
        }
    }

}
