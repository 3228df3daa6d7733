/*
 * Binds a layout that includes a toolbar layout with its own nested binding, liveInfo, next to a
 * LiveInfoCustomView found by id. This class has no expressions of its own. Its work is to forward
 * invalidation, pending checks and execution to the nested binding, and to mark itself dirty when
 * the nested one reports that all its properties changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.details.sections.liveinfo.LiveInfoCustomView;
import com.selvetia.melbetgh.R;

public class LiveInfoWebViewBinding extends MatchDetailsLivePipBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // There are three slots: the root at 0, the included toolbar's binding at 1, and the
        // id-mapped view at 2. setIncludes places the toolbar binding at 1 because the include
        // sits inside slot 0.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"layout_live_info_web_view_toolbar_pip"}, new int[]{1}, new int[]{R.layout.layout_live_info_web_view_toolbar_pip});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.web_view_live, 2);
    }
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public LiveInfoWebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private LiveInfoWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (MatchInfoBinding2) bindings[1]
                , (LiveInfoCustomView) bindings[2]
        );
        // Makes this binding the container of liveInfo, so the nested binding's rebind requests
        // are driven from here.
        setContainedBinding(this.liveInfo);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-invalidation flag. Bit 0x1 is kept for changes that the nested
            // binding reports as local field 0.
            dirtyFlags = 0x2L;
        }
        this.liveInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still counts as pending while liveInfo has work queued.
        if (this.liveInfo.hasPendingBindings()) {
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
                return onChangeToolbar((MatchInfoBinding2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(MatchInfoBinding2 liveInfo, int fieldId) {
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
        // Flushes the nested binding in the same pass, so one rebind of this class also applies
        // any pending work in liveInfo.
        ViewDataBinding.executeBindingsOn(this.liveInfo);
    }
}
