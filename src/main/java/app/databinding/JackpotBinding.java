/*
 * Binds a shimmer container that holds an included jackpot layout and a RecyclerView, with no
 * variables of its own. The static tables tell mapBindings that slot 1 comes from the included
 * layout and slot 2 is the view with the jackpot_recycle id. The included binding is set as
 * contained and is handled as local field 0. invalidateAll and hasPendingBindings also cover it.
 * executeBindings clears this binding's flags and then runs the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public class JackpotBinding extends HomeJackpotBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"layout_new_jackpot_view"}, new int[]{1}, new int[]{com.selvetia.melbetgh.R.layout.layout_new_jackpot_view});
        viewIds = new SparseIntArray();
        // Views reached only by id, not by binding tags, need this table so mapBindings can put
        // them in a slot.
        viewIds.put(com.selvetia.melbetgh.R.id.jackpot_recycle, 2);
    }
    private long dirtyFlags = -1L;

    public JackpotBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private JackpotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (ShimmerFrameLayout) bindings[0]
            , (PromoBindingBase) bindings[1]
        );
        shimmerLayout.setTag(null);
        this.setContainedBinding(includedJackpot);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 is the full-invalidate bit; 0x1 is left for changes reported by the
                // included jackpot view.
                dirtyFlags = 2;
        }
        // The included layout is invalidated as well, so a full rebind also refreshes its views.
        includedJackpot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedJackpot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {

        return true;
    }

    private boolean onChangeJackpotView(PromoBindingBase JackpotView, int fieldId) {
        // Only field id 0 of the included binding marks this binding dirty; any other field id
        // returns false and is ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeJackpotView((PromoBindingBase) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // No view of this layout takes a bound value, so the only work is to run the included
        // binding's pending bindings.
        executeBindingsOn(this.includedJackpot);
    }
}
