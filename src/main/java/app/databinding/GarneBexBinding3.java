/*
 * Binds a layout whose root constraint layout holds an included title layout, a tab strip and two
 * pagers, and passes one title string into the included binding. setTitle and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits
 * under the object lock, pushes the title to the included binding, and then runs that binding's
 * own pending work. The included binding is registered as local field 0, so its changes arrive
 * through onFieldChange.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GarneBexBinding3 extends GarneBexBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: index 0 is the root, 1 is the included title layout, and 2 to 4 are the
        // views that carry ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"view_title_text"}
            , new int[] {1}
            , new int[] {com.selvetia.melbetgh.R.layout.view_title_text});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.super_promotions_tabs, 2);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.wrap_content_pager, 3);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.super_promotions_view_pager, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GarneBexBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GarneBexBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (SettingsItemBinding) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (com.selvetia.app.base.view.widgets.WrapContentViewPager2) bindings[3]
            );
        // Links the included binding to this one, so its rebind requests go through this binding
        // instead of running on their own.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags instead of ORing into them: bit 0x4 alone marks a full
                // refresh, which the 0x6 mask in executeBindings treats like a title change.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings always runs
        // it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 261 is the same property id that setTitle notifies; any other id returns false to show
        // the variable was not taken.
        if (261 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((SettingsItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(SettingsItemBinding Toolbar, int fieldId) {
        // Only field id 0, a change to the whole included binding, marks bit 0x1; every other id
        // is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means bits set by setters during this pass are
            // kept for the next pass instead of lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;

        // Mask 0x6 matches a title change (0x2) or a full refresh (0x4); after only
        // onChangeToolbar set 0x1, the title is not pushed again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setTitle(title);
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
