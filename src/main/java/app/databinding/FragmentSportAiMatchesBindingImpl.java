/*
 * Finds the veiled list and the included toolbar's binding in the inflated layout, then stores
 * them through the base constructor. The single dirty bit is raised by invalidateAll and cleared
 * by executeBindings. Each of those calls, along with hasPendingBindings and setLifecycleOwner, is
 * also passed on to the included binding held in loadingView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.skydoves.androidveil.VeilRecyclerFrameView;

/**
 * Binding of fragment_sport_ai_matches: the veiled list and the included toolbar.
 */
public class FragmentSportAiMatchesBindingImpl extends FragmentSportAiMatchesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 for the root, 1 for the veil_recycler view and 2 for the binding of the
        // included toolbar_with_title layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"toolbar_with_title"}, new int[] {2}, new int[] {com.selvetia.melbetgh.R.layout.toolbar_with_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.veil_recycler, 1);
    }

    private final View mboundView0;

    // Every bit set until the first executeBindings.
    private long mDirtyFlags = -1L;

    public FragmentSportAiMatchesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentSportAiMatchesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The binding in slot 2 is cast to AppBarBinding and stored as loadingView, so every
        // forwarding call below acts on the toolbar's binding.
        super(bindingComponent, root, 0
            , (VeilRecyclerFrameView) bindings[1]
            , (AppBarBinding) bindings[2]
        );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the toolbar's binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.loadingView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidates the child too, so a full invalidation redraws the toolbar as well.
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true when either this binding or the included toolbar still owes a pass.
        if (loadingView.hasPendingBindings()) {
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
        // Passed on so the toolbar follows the fragment's lifecycle.
        loadingView.setLifecycleOwner(lifecycleOwner);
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
        // Runs the toolbar's pending work within this pass, once this binding's own bit is
        // cleared.
        executeBindingsOn(loadingView);
    }
}
