/*
 * Binds a container layout whose root frame includes a floating-button layout, and hands all
 * binding work to that included binding. The constructor registers the child, and invalidateAll,
 * hasPendingBindings and executeBindings each pass into it. The child's own changes return through
 * onFieldChange as local field 0. Here the dirty flags only record that something happened:
 * executeBindings clears them and then runs the child's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selvetia.melbetgh.R;

/**
 * The root frame at slot 0 includes view_jalvedor_fab, whose binding is bottomBar at slot 1. The
 * compose view and content holder take slots 2 and 3. This binding has no expressions of its own.
 */
public class JalvedorContainerBinding2 extends FragmentContainerBinding {

    /**
     * Four slots, matching the count passed to mapBindings below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(
                    4);

    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sIncludes.setIncludes(0,
                new String[]{"view_jalvedor_fab"},
                new int[]{1},
                new int[]{R.layout.view_jalvedor_fab});
        sViewsWithIds.put(
                R.id.compose_view,
                2);
        sViewsWithIds.put(
                R.id.content_holder,
                3);
    }

    private long mDirtyFlags = -1L;

    public JalvedorContainerBinding2(
            DataBindingComponent bindingComponent,
            View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        4,
                        sIncludes,
                        sViewsWithIds));
    }

    private JalvedorContainerBinding2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Local field count 1 reserves the one observed field, which the included binding
        // occupies; each cast relies on the slot numbers set up in the static block.
        super(
                bindingComponent,
                root,
                1,
                ((ComposeView) bindings[2]),
                ((FragmentContainerView) bindings[3]),
                ((JalveDorFabBinding) bindings[1]),
                ((FrameLayout) bindings[0]));
        // Registers bottomBar as a child so its change notifications reach onFieldChange and its
        // rebinding is tied to this binding.
        setContainedBinding(this.bottomBar);
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes a full refresh reach the included layout too.
        this.bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(
            int variableId,
            Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {
        switch (localFieldId) {
            case 0:
                return onJalvedorFabChanged((JalveDorFabBinding) object,
                        fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets bit 0x1 and counts as handled; any other field id is ignored.
     */
    private boolean onJalvedorFabChanged(
            JalveDorFabBinding JalvedorFab,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the included layout is updated in the same pass as
        // this binding.
        ViewDataBinding.executeBindingsOn(
                this.bottomBar);
    }
}
