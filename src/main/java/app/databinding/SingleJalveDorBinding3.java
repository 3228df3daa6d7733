/*
 * Binds a single bet slip screen that has no variables of its own. It locates the scroll view, the
 * list, the place button and a container, and its only bound content is an included
 * JalveDorFormBinding stored as header. Invalidation and pending-binding checks are forwarded to
 * that included binding. Each pass only clears this binding's flags and runs the included
 * binding's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public class SingleJalveDorBinding3 extends JalveDorSingleFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        // The view at slot 1 holds the include of layout_single_bet_slip_footer, and that
        // include's binding goes to slot 2.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(1, new String[]{"layout_single_bet_slip_footer"}, new int[]{2}, new int[]{com.selvetia.melbetgh.R.layout.layout_single_bet_slip_footer});

        // These three views carry ids rather than binding tags, so they are found by id.
        viewIds = new SparseIntArray();
        viewIds.put(com.selvetia.melbetgh.R.id.scroll, 3);
        viewIds.put(com.selvetia.melbetgh.R.id.bet_slip_single_rv, 4);
        viewIds.put(com.selvetia.melbetgh.R.id.bet_slip_single_place_btn, 5);
    }

    // views
    private final LinearLayout rootLayout;

    /**
     * Bits: 0x1 included binding changed, 0x2 full invalidation; executeBindings reads neither of
     * them.
     */
    private long mDirtyFlags = -1;

    public SingleJalveDorBinding3(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        6,
                        includes,
                        viewIds));
    }

    private SingleJalveDorBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (JalveDorFormBinding) bindings[2]
                , (MaterialButton) bindings[5]
                , (RecyclerView) bindings[4]
                , (LinearLayout) bindings[1]
                , (NestedScrollView) bindings[3]
        );

        // Links the included binding to this one, so the child's rebind requests are routed
        // through this binding.
        setContainedBinding(header);
        this.footer.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so a full refresh reaches the included layout.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
      
        if (header.hasPendingBindings()) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFooterChanged((JalveDorFormBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFooterChanged(JalveDorFormBinding Footer, int fieldId) {
        // Only field id 0 from the included binding sets bit 0x1; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are simply cleared because no expression in this layout depends on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(header);
    }
}
