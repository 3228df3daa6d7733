/*
 * Wraps an included MatchItemBinding4 in a card and binds no values of its own; its job is to keep
 * that child in step. invalidateAll and hasPendingBindings pass through to the child.
 * onFieldChange marks bit 0x1 when the child reports field 0, and executeBindings clears the flags
 * and binds the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LiveInfoBinding extends MatchDetailStatsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots. The include fills slot 2 from layout_live_info_web_view_toolbar inside the
        // container at slot 1, and the web view at slot 3 is found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1
            , new String[] {"layout_live_info_web_view_toolbar"}
            , new int[] {2}
            , new int[] {com.selvetia.melbetgh.R.layout.layout_live_info_web_view_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.web_view_live, 3);
    }
    private final androidx.cardview.widget.CardView mboundView0;

    private long mDirtyFlags = -1L;

    public LiveInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LiveInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, id 0, which is the included binding handled by
        // onFieldChange's case 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (MatchItemBinding4) bindings[2]
            , (com.selvetia.app.application.details.sections.liveinfo.LiveInfoCustomView) bindings[3]
            );
        this.rootLayout.setTag(null);
        setContainedBinding(this.statsHeader);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full invalidation and 0x1 a child change. executeBindings does not test
            // either bit; it clears both and always binds the child.
            mDirtyFlags = 0x2L;
        }
        statsHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statsHeader.hasPendingBindings()) {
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
                return onChangeIncludedToolbar((MatchItemBinding4) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(MatchItemBinding4 IncludedToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view in this layout takes values, so the flags are only cleared before the child
            // is bound.
            mDirtyFlags = 0;
        }
        executeBindingsOn(statsHeader);
    }
}
