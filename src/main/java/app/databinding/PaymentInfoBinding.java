/*
 * Binds a LinearLayout root that includes a nested layout_tax_values binding at slot 1 and a
 * payment text at slot 2. The nested binding is the only observed field (local field 0).
 * Invalidation, the pending check, the lifecycle owner and execution are all forwarded to it. This
 * binding has no variables of its own, so its executeBindings only clears its flags and then runs
 * the nested binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textview.MaterialTextView;

public class PaymentInfoBinding extends TitledContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        // The include list is sized to all 3 slots. The include set on root index 0 puts the
        // nested binding at slot 1.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0
            , new String[] {"layout_tax_values"}
            , new int[] {1}
            , new int[] {com.selvetia.melbetgh.R.layout.layout_tax_values});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.selvetia.melbetgh.R.id.text_payment_info, 2);
    }
    // views
    @NonNull
    private final LinearLayout taxContainer;

    private long dirtyFlags = -1L;
    public PaymentInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    private PaymentInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TabListBinding) bindings[1]
            , (MaterialTextView) bindings[2]
            );
        this.taxContainer = (LinearLayout) bindings[0];
        this.taxContainer.setTag(null);
        // Registers the nested binding as contained, so its rebind requests go through this
        // binding.
        setContainedBinding(this.statusBadge);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. 0x1 is set only when the nested binding reports
                // a whole-object change.
                dirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so a full refresh reaches its views.
        this.statusBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either this binding or the nested one counts as pending.
        if (this.statusBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same owner, so its lifecycle-aware bindings follow the same
        // lifecycle.
        this.statusBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatusBadge((TabListBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets 0x1 and asks for a rebind. Any other field change of the nested binding
     * is ignored here.
     */
    private boolean onChangeStatusBadge(TabListBinding StatusBadge, int fieldId) {
        // field id 0 means the whole object changed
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // The nested binding's views are bound now, right after this binding clears its own flags.
        ViewDataBinding.executeBindingsOn(this.statusBadge);
    }
}
