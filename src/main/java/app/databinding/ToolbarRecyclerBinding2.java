/*
 * Wires the see-all layout to its superclass fields. The constructor collects six tagged slots by
 * index and passes the frame, the veil list, the recycler, the included toolbar binding and the
 * app bar up in that order. It then registers the include as a contained child. No variables
 * exist, so the dirty flags only gate the included toolbar's rebinding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all forward to loadingView, the field
 * that receives the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selvetia.app.application.toolbar.SimpleAppBar;
import com.skydoves.androidveil.VeilRecyclerFrameView;

/**
 * Binding of fragment_home_see_all: the lists, the app bar and the included toolbar. No variables are bound.
 */
public class ToolbarRecyclerBinding2 extends FragmentHomeSeeAllBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: root 0, root_frame 1, veil_recycler 2, recycler_view 3, the include 4 and
        // app_bar 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The toolbar_with_title include nests under slot 0 and fills slot 4, which is why app_bar
        // takes 5.
        sIncludes.setIncludes(0, new String[] {"toolbar_with_title"}, new int[] {4}, new int[] {com.selvetia.melbetgh.R.layout.toolbar_with_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.root_frame, 1);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.veil_recycler, 2);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.recycler_view, 3);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.app_bar, 5);
    }

    private final View mboundView0;

    // Every bit set until the first executeBindings.
    private long mDirtyFlags = -1L;

    public ToolbarRecyclerBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-element array from the view tree using the indices above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ToolbarRecyclerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast positions must agree with the static block. For example, slot 4 is the included
        // AppBarBinding.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (VeilRecyclerFrameView) bindings[2]
            , (RecyclerView) bindings[3]
            , (AppBarBinding) bindings[4]
            , (SimpleAppBar) bindings[5]
        );
        this.mboundView0 = (View) bindings[0];
        // Clears the tag the layout used to mark the root for mapping.
        this.mboundView0.setTag(null);
        // Makes the include a child of this binding.
        setContainedBinding(this.loadingView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit stands for this binding's own pending work.
            mDirtyFlags = 0x1L;
        }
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
        // Pending work in the include also counts as pending here.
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
        // The include receives the same lifecycle owner as this binding.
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
        // Runs the include's pending bindings; nothing else is bound.
        executeBindingsOn(loadingView);
    }
}
