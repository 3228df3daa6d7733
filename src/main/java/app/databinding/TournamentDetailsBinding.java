/*
 * Wires the tournament details layout to its superclass fields. The constructor gathers six tagged
 * slots by index and hands up the frame, the tabs, the included header binding, the app bar and
 * the pager. It then makes the include a contained child. No variables exist, so the dirty flags
 * only track whether the included header still needs binding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all forward to pagerContent, the field that receives the
 * include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.selvetia.app.application.toolbar.SimpleAppBar;

/**
 * Binding of fragment_new_tournament_details: the tabs, the pager, the app bar and the included header. No variables are bound.
 */
public class TournamentDetailsBinding extends FragmentNewTournamentDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: root 0, root_frame 1, tab_layout 2, the include 3, app_bar 4 and viewPager 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The toolbar_tournament_details include nests under slot 0 and fills slot 3.
        sIncludes.setIncludes(0, new String[] {"toolbar_tournament_details"}, new int[] {3}, new int[] {com.selvetia.melbetgh.R.layout.toolbar_tournament_details});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.root_frame, 1);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.tab_layout, 2);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.app_bar, 4);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.viewPager, 5);
    }

    private final View mboundView0;

    // Every bit set until the first executeBindings.
    private long mDirtyFlags = -1L;

    public TournamentDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-element array from the view tree by those indices.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TournamentDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must agree with the static block. Slot 3 is cast to
        // BalanceHeaderBinding, the included layout's binding.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (TabLayout) bindings[2]
            , (BalanceHeaderBinding) bindings[3]
            , (SimpleAppBar) bindings[4]
            , (ViewPager) bindings[5]
        );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the include as a child of this binding.
        setContainedBinding(this.pagerContent);
        setRootTag(root);
        // Marks everything dirty so the first frame binds the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is ever set, as there are no variables.
            mDirtyFlags = 0x1L;
        }
        pagerContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending work keeps this binding pending as well.
        if (pagerContent.hasPendingBindings()) {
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
        // The include shares this binding's lifecycle owner.
        pagerContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Binding here means only running the include's pending bindings.
        executeBindingsOn(pagerContent);
    }
}
