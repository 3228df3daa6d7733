/*
 * Wraps a top-leagues layout whose only bound content is an included navigator binding. The
 * constructor attaches that child with setContainedBinding. invalidateAll, hasPendingBindings and
 * executeBindings each pass through to it, so the child is refreshed together with this binding.
 * This binding binds no values of its own and only clears its flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.melbetgh.R;
import com.skydoves.androidveil.VeilLayout;

public class SportTopLeaguesBinding extends HomeBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final ItemHomeTopMatchNavigatorBinding navigatorInclude;
    private long dirtyFlags = -1L;

    public SportTopLeaguesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root frame, 1 the veil layout, 2 the included navigator binding and
        // 3 the leagues list, which is found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SportTopLeaguesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (VeilLayout) bindings[1]);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.navigatorInclude = (ItemHomeTopMatchNavigatorBinding) bindings[2];
        setContainedBinding(this.navigatorInclude);
        this.loadingVeil.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Invalidating the child as well makes a full refresh reach the included navigator's
        // views.
        this.navigatorInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included one has changes not yet
        // bound.
        if (this.navigatorInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing here reads the flags, so they are only reset before the child is handled.
            this.dirtyFlags = 0L;
        }
        // Runs the child's pending bindings now, after this binding's own flags are cleared.
        ViewDataBinding.executeBindingsOn(this.navigatorInclude);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The layout included inside slot 1, the veil layout, is stored in slot 2 as its own
        // binding.
        sIncludes.setIncludes(1, new String[]{"item_home_top_match_navigator"}, new int[]{2}, new int[]{R.layout.item_home_top_match_navigator});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sport_top_leagues_recycler_view, 3);
    }
}
