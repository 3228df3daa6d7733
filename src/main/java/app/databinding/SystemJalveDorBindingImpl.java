/*
 * Binds a system bet slip layout: a LinearLayout root and an inner ConstraintLayout that includes
 * a footer layout with its own binding, systemOptions, plus a RecyclerView and a MaterialButton
 * found by id. This class binds no expressions itself. It forwards invalidation, pending checks
 * and execution to the footer binding, and marks bit 0x1 when the footer reports that all its
 * properties changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.melbetgh.R;
import com.google.android.material.button.MaterialButton;

public class SystemJalveDorBindingImpl extends SystemJalveDorBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // There are five slots: 0 is the root and 1 is the inner ConstraintLayout. The footer
        // binding goes to 2 because setIncludes ties the include inside slot 1 to that index. The
        // list is at 3 and the button at 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(1, new String[]{"layout_system_bet_slip_footer"}, new int[]{2}, new int[]{R.layout.layout_system_bet_slip_footer});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bet_slip_system_rv, 3);
        viewsWithIds.put(R.id.bet_slip_multi_place_btn, 4);
    }
    private final LinearLayout rootLayout;
    private final ConstraintLayout contentLayout;
    private long dirtyFlags = -1;

    public SystemJalveDorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private SystemJalveDorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the footer binding, which onFieldChange
        // routes to onChangeFooter.
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[4]
                , (JalveDorSummaryBinding2) bindings[2]
                , (RecyclerView) bindings[3]
        );
        setContainedBinding(this.systemOptions);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the footer too makes a full refresh reach the included layout, not just
        // this binding's own flag.
        this.systemOptions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still counts as pending while the footer has work queued, so callers
        // checking hasPendingBindings also wait for the footer.
        if (this.systemOptions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFooter((JalveDorSummaryBinding2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFooter(JalveDorSummaryBinding2 systemFooter, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for a change of all properties
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the footer's pending bindings within this pass.
        ViewDataBinding.executeBindingsOn(this.systemOptions);
    }
}
