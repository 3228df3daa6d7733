/*
 * Binds a stroked container around a VeilRecyclerFrameView list, locating both by id. It has no
 * variables and no observed fields, so invalidateAll and executeBindings only set and clear a
 * single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public class PreMatchSportsBinding extends VeilListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // The two views found by id take slots 1 and 2; slot 0 is the root, held as layoutStroke.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layout_stroke, 1);
        viewsWithIds.put(R.id.top_sport_pre_match_recycler, 2);
    }
    private final LinearLayoutCompat layoutStroke;
    /**
     * Starts fully set, so the binding counts as pending until the first pass clears it.
     */
    private long dirtyFlags = -1;

    public PreMatchSportsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private PreMatchSportsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[1]
                , (VeilRecyclerFrameView) bindings[2]
        );
        this.layoutStroke = (LinearLayoutCompat) bindings[0];
        this.layoutStroke.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from data, so the pass only clears the flag, and hasPendingBindings
        // then reports false until invalidateAll runs again.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
