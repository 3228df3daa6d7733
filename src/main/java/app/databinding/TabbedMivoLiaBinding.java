/*
 * Wires the race details layout to its superclass fields. The constructor first collects the
 * tagged views into an index-addressed array. It then passes the tabs, the included toolbar
 * binding and the pager up by those indices, and registers the toolbar binding as a contained
 * child. No variables exist, so a single dirty bit only decides whether the included toolbar still
 * has work. Each of invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings also
 * forwards to headerLayout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of fragment_bet_race_details_main: the tabs, the pager and the included toolbar. No variables are bound.
 */
public class TabbedMivoLiaBinding extends MivoLiaDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root is 0, the tab layout 1, the include 2 and the pager 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits under the root at slot 0 and its binding fills slot 2.
        sIncludes.setIncludes(0, new String[] {"toolbar_bet_race_details"}, new int[] {2}, new int[] {com.selvetia.melbetgh.R.layout.toolbar_bet_race_details});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.tab_layout, 1);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.pager, 3);
    }

    private final View mboundView0;

    // Every bit set until the first executeBindings.
    private long mDirtyFlags = -1L;

    public TabbedMivoLiaBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a four-element array by the indices in
        // the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TabbedMivoLiaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the static block. A layout change that moves a slot breaks
        // these casts.
        super(bindingComponent, root, 0
            , (TabLayout) bindings[1]
            , (MivoLiaToolbarBinding) bindings[2]
            , (ViewPager) bindings[3]
        );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one, so it is treated as a child of this binding.
        setContainedBinding(this.headerLayout);
        setRootTag(root);
        // Marks everything dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used, since there are no variables to track.
            mDirtyFlags = 0x1L;
        }
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change never triggers a rebind.
        return false;
    }

    /**
     * Nothing is bound from variables here.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The only binding work left is the included toolbar's pending bindings.
        executeBindingsOn(headerLayout);
    }
}
