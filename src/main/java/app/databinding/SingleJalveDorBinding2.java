/*
 * Holds the single-bet list layout with one included footer; it binds no values from translations
 * or theme. The constructor maps five slots and passes the footer binding, a LinearLayout, a
 * button and a RecyclerView to the parent. It keeps the outer LinearLayout itself. This layout's
 * own bit 0x2 and the footer-change bit 0x1 only mark work as pending. executeBindings clears both
 * bits and forwards the pass to the footer binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;

public class SingleJalveDorBinding2 extends AutoSingleJalveDorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includes.setIncludes(1, new String[] {"layout_single_auto_bet_slip_footer"}, new int[] {2}, new int[] {R.layout.layout_single_auto_bet_slip_footer});
        viewIds = new SparseIntArray();
        // The list and the place button take slots 3 and 4; slot 0 is the outer LinearLayout kept
        // here.
        viewIds.put(R.id.bet_slip_single_rv, 3);
        viewIds.put(R.id.bet_slip_single_place_btn, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    // long
    private long dirtyFlags = -1L;
    /**
     * @param bindingComponent App binding component
     * @param root The root view of the layout.
     */
    public SingleJalveDorBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private SingleJalveDorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the footer child.
        super(bindingComponent, root, 1
                , (app.databinding.JalveDorInputBinding) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        setContainedBinding(this.sectionView);
        this.layout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 has no view of its own to update; it only makes hasPendingBindings true
            // until the next pass.
            dirtyFlags = 0x2L;
        }
        sectionView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the footer counts as pending here, since executeBindings runs it.
        if (sectionView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFooterChanged((app.databinding.JalveDorInputBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFooterChanged(app.databinding.JalveDorInputBinding FooterBinding1, int fieldId) {
        switch (fieldId) {
            // Whole-object footer changes set bit 0x1 and return true, so the base class schedules
            // a rebind that reaches the footer.
            case androidx.databinding.library.baseAdapters.BR._all: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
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
    protected void executeBindings() {
        // Both bits are discarded unread because the only work is the footer's. An invalidation
        // that lands after this reset is kept for the next pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(sectionView);
    }
}
