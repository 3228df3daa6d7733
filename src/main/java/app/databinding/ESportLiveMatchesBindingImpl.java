/*
 * Builds the live e-sport matches screen's binding by walking the inflated view tree once with
 * mapBindings. That walk drops each view that has an id, and the binding of the included filter
 * toolbar, into an array; the constructor then casts the slots into the base class fields. There
 * are no variables, so the only state is a dirty flag that invalidateAll raises and
 * executeBindings clears. Those two calls, hasPendingBindings and setLifecycleOwner are each
 * passed on to the included filterLayout binding, which keeps parent and child in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.selvetia.app.application.details.sections.livetv.customlivetv.CustomPlayerViewWrapper;
import com.selvetia.app.application.toolbar.MainAppBar;
import com.skydoves.androidveil.VeilRecyclerFrameView;

/**
 * Binding of fragment_e_sport_live_matches: the player, the toolbars, the titles and the match lists, found by their ids, and the included filter toolbar.
 */
public class ESportLiveMatchesBindingImpl extends ESportLiveMatchesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The array has twelve slots. Slot 0 is the root, slots 1 to 8, 10 and 11 come from the id
        // map below, and slot 9 is kept for the binding of the included toolbar_live layout, which
        // is why 9 is missing from the map.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include sits directly under the view in slot 0. Its binding, not its view, lands in
        // slot 9 and is later cast to ToolbarFilterBinding4.
        sIncludes.setIncludes(0, new String[] {"toolbar_live"}, new int[] {9}, new int[] {com.selvetia.melbetgh.R.layout.toolbar_live});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.player_container, 1);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.coordinator, 3);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.title_view, 4);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.app_bar, 5);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.live_player, 6);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.subtitle_view, 7);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.matches_list, 8);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.main_app_bar, 10);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.loading_list, 11);
    }

    private final View mboundView0;

    // Every bit set until the first executeBindings.
    private long mDirtyFlags = -1L;

    public ESportLiveMatchesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count passed, 12, must cover the highest slot used, 11, plus the root's slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ESportLiveMatchesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (CollapsingToolbarLayout) bindings[2]
            , (CoordinatorLayout) bindings[3]
            , (TextView) bindings[4]
            , (AppBarLayout) bindings[5]
            , (CustomPlayerViewWrapper) bindings[6]
            , (TextView) bindings[7]
            , (VeilRecyclerFrameView) bindings[8]
            , (ToolbarFilterBinding4) bindings[9]
            , (MainAppBar) bindings[10]
            , (VeilRecyclerFrameView) bindings[11]
        );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the filter toolbar's binding as contained in this one, so a rebind it requests
        // goes through this binding.
        setContainedBinding(this.filterLayout);
        setRootTag(root);
        // Runs last, after every field is set, because invalidateAll already touches filterLayout
        // and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one bit, and executeBindings resets it to 0. Between the two calls,
            // hasPendingBindings reports true.
            mDirtyFlags = 0x1L;
        }
        filterLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while the included toolbar still owes a pass, even when
        // this binding's own flag is clear.
        if (filterLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id gets true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included toolbar observes the same lifecycle as the screen.
        filterLayout.setLifecycleOwner(lifecycleOwner);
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
        // The child's pending bindings run inside this pass, after this binding's own flag is
        // cleared.
        executeBindingsOn(filterLayout);
    }
}
