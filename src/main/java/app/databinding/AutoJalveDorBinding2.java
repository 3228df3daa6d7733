/*
 * Binds a bet-slip layout that includes one footer layout and has no variables of its own. Each
 * pass clears its dirty bits and then runs the included footer binding's pending work. The
 * constructor maps five views, registers the footer as a contained binding and calls
 * invalidateAll. That call marks both this binding and the footer dirty and schedules a rebind.
 * Footer changes arrive through onFieldChange and set bit 0x1, while invalidateAll sets 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AutoJalveDorBinding2 extends AutoTalsaVoSlipBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        // The include sits inside the view at slot 1, and its binding is stored in slot 2 of the
        // mapped array, which the private constructor casts to the footer binding type.
        INCLUDES.setIncludes(1, new String[]{"layout_multy_auto_bet_slip_footer"}, new int[]{2}, new int[]{com.selvetia.melbetgh.R.layout.layout_multy_auto_bet_slip_footer});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.bet_slip_multi_rv, 3);
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.bet_slip_multi_place_btn, 4);
    }
    
    private final LinearLayout mRootLinear;
    private final ConstraintLayout mRoot;

    
    private long mDirtyFlags = -1L;


    public AutoJalveDorBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots: 0 and 1 are the root views, 2 is the included footer
        // binding, 3 is the list and 4 is the place button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    private AutoJalveDorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CashoutLayoutBinding) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // This has to follow the super call, because that call stores headerBinding. Registering
        // it ties the footer to this binding's lifecycle.
        setContainedBinding(this.headerBinding);
        this.mRootLinear = (android.widget.LinearLayout) bindings[0];
        this.mRootLinear.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the footer also counts, so a caller that flushes on true flushes the
        // footer as well.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFooter((CashoutLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooter(CashoutLayoutBinding Footer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The footer is flushed in the same pass, after this binding's own flags have been
        // cleared.
        ViewDataBinding.executeBindingsOn(headerBinding);
    }
}
