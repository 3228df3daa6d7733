/*
 * Wires a pager screen whose only bound content is an included filter toolbar. This binding draws
 * nothing itself and passes each rebind on to the toolbar binding. The 3-slot array holds the root
 * in slot 0, the toolbar binding in slot 1 and the pager, found by ID, in slot 2. invalidateAll
 * sets dirty bit 0x2 and also invalidates the toolbar, a toolbar change sets 0x1, and
 * executeBindings clears the bits and runs the toolbar's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvetia.melbetgh.R;

public class ToolbarPagerBinding extends FragmentBonusSportChampionshipMainBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The include sits directly in the root view in slot 0, and its binding fills slot 1.
        sIncludes.setIncludes(0, new String[] {"toolbar_sport_championship"}, new int[] {1}, new int[] {R.layout.toolbar_sport_championship});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 2);
    }
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public ToolbarPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // There is one observed local field, field 0, which is the included toolbar binding.
        super(bindingComponent, root, 1
                , (androidx.viewpager2.widget.ViewPager2) bindings[2]
                , (FilterToolbarBinding) bindings[1]);
        dirtyFlags = -1;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setContainedBinding(tabs);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        tabs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending work here, so anything waiting on this
        // binding also waits for the toolbar.
        if (tabs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onToolbarChanged((FilterToolbarBinding) object, fieldId);
            }
        }
        return false;
    }
    private boolean onToolbarChanged(FilterToolbarBinding Toolbar, int fieldId) {
        // Field id 0 means the whole toolbar binding changed. Other ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are cleared even though no local view reads them, so that
            // hasPendingBindings can return false afterwards.
            this.dirtyFlags = 0;
        }
        // All of this screen's binding work happens inside the toolbar binding.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.tabs);
    }
}
