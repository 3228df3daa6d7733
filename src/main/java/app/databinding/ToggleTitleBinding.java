/*
 * Binds a title string and a checked flag to a text view and a MaterialSwitch inside a
 * ConstraintLayout root. setTitle and setChecked store their value in the parent's fields, set bit
 * 1 or bit 2, notify their property id and request a rebind; setVariable routes ids 261 and 117 to
 * them. executeBindings writes only what changed: bit 1 or the refresh bit 4 updates the text, and
 * bit 2 or bit 4 updates the switch.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

public class ToggleTitleBinding extends SwitchTitleBinding  {

    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is neither an include table nor an id map; the three views come from slots 0
        // (root), 1 (text) and 2 (switch).
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final MaterialTextView titleView;

    public ToggleTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private ToggleTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialSwitch) bindings[2]
                , (ConstraintLayout) bindings[0]
        );
        this.titleView = (MaterialTextView) bindings[1];
        this.titleView.setTag(null);
        this.switchView.setTag(null);
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone makes the next pass write both the title and the switch state.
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
        // Unknown ids return false so the caller learns the variable was not taken. A known id
        // with a value of the wrong type throws ClassCastException.
        if (261 == variableId) {
            setTitle((String) variable);
        }
        else if (117 == variableId) {
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }

    @Override
    public void setChecked(@Nullable Boolean Checked) {
        // Stored in the parent's enabled field, which executeBindings reads as the checked value.
        this.enabled = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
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
            dirtyFlags = mDirtyFlags;
            // The mask is copied and cleared under the lock, so a setter called during the pass
            // sets bits for the next one.
            mDirtyFlags = 0;
        }
        String title = this.title;
        Boolean checked = enabled;
        boolean checkedAndroidXDatabindingViewboomeanUnboxChecked = false;

        // Mask 6 covers bits 2 and 4, meaning checked changed or a full refresh was requested.
        // safeUnbox turns a null Boolean into false, so setting null unchecks the switch.
        if ((dirtyFlags & 0x6L) != 0) {

                // read ViewDataBinding.safeUnbox(enabled)
                checkedAndroidXDatabindingViewboomeanUnboxChecked = ViewDataBinding.safeUnbox(checked);
        }
        // Mask 5 covers bits 1 and 4; for example, setTitle alone sets bit 1, so only the text is
        // written.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.switchView, checkedAndroidXDatabindingViewboomeanUnboxChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
