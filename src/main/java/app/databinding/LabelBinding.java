/*
 * Binds one TextView to two variables, a label string and an index. setLabel and setIndex store
 * their value, set bit 0x1 or 0x2, notify observers and request a rebind; invalidateAll sets 0x4.
 * executeBindings copies both values, clears the flags and applies only what changed: the text for
 * 0x1 or 0x4, and the labelFor target for 0x2 or 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LabelBinding extends LabelIndexBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = null;
    }
    private long dirtyFlags = -1L;

    public LabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds));
    }

    private LabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
        );
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 4 is 0x4, the bit above the two variable bits, so a full invalidate matches both
                // masks in executeBindings.
                dirtyFlags = 4;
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
        boolean variableSet = true;
        // Ids 130 and 131 go to the setters and any other id returns false; a null Integer for the
        // index fails on unboxing.
        if (130 == variableId) {
            setLabel((String) variable);
        }
        else if (131 == variableId) {
            setIndex((Integer) variable);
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
    public void setLabel(String Label) {
        this.label = Label;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void setIndex(int Index) {
        this.index = Index;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String label = null;
        int index = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        label = this.label;
        index = this.index;
        // Example: after setIndex alone the flags are 0x2, so 0x6 matches and 0x5 does not; only
        // the labelFor target changes and the text stays as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            // setLabelFor exists from API 17; on older builds the index is stored but never
            // applied.
            if (getBuildSdkInt() >= 17) {
                // The index is used as a view id: the TextView becomes the accessibility label of
                // the view that has that id.
                this.titleText.setLabelFor(index);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, label);
        }
    }
}
