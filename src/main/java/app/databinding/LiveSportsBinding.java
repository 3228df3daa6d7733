/*
 * Binds a live sports screen whose app bar includes a title layout, and pushes the title string
 * into that included binding. setTitle stores the value and sets bit 0x2, invalidateAll sets 0x4
 * and passes into the header, and a change reported by the header sets 0x1. executeBindings copies
 * the title into the header only when bit 0x2 or 0x4 is set, then always runs the header's pending
 * bindings so both update in one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.melbetgh.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class LiveSportsBinding extends AppBarCoordinatorBinding {

    /**
     * Seven slots: the root at 0, the app bar at 1 (which includes view_title_text as slot 2), and
     * id-only views in slots 3 to 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
            7);

    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sIncludes.setIncludes(1,
                new String[]{"view_title_text"},
                new int[]{2},
                new int[]{R.layout.view_title_text});
        sViewsWithIds.put(
                R.id.main_content,
                3);
        sViewsWithIds.put(
                R.id.liveSportsRecyclerView,
                4);
        sViewsWithIds.put(
                R.id.fab_live_tv_filter,
                5);
        sViewsWithIds.put(
                R.id.child_container, 6);
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LiveSportsBinding(
            DataBindingComponent bindingComponent,
            View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        7,
                        sIncludes,
                        sViewsWithIds));
    }

    private LiveSportsBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Local field count 1 is the observed included header; its change events arrive as local
        // field 0 in onFieldChange.
        super(
                bindingComponent,
                root,
                1,
                (AppBarLayout) bindings[1],
                ((FrameLayout) bindings[6]),
                (FloatingActionButton) bindings[5],
                ((RecyclerView) bindings[4]),
                ((CoordinatorLayout) bindings[3]),
                ((SettingsItemBinding) bindings[2]));
        this.appBar.setTag(null);
        this.mboundView0 =
                (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering headerBar as a child lets its notifications reach onFieldChange and ties its
        // rebinding to this one.
        setContainedBinding(this.headerBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops any pending 0x1 or 0x2 bits; 0x4 alone is enough for
            // executeBindings to push the current title.
            this.mDirtyFlags = 4L;
        }
        this.headerBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleTextChanged((SettingsItemBinding) object,
                        fieldId);
        }
        return false;
    }

    private boolean onTitleTextChanged(
            SettingsItemBinding TitleText,
            int fieldId) {
        // Only fieldId 0 sets bit 0x1; that causes a rebind pass but no title push, since
        // executeBindings tests mask 0x6.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(
            int variableId,
            Object variable) {
        switch (variableId) {
            case 7:
                setTitle((String) variable);
                return true;
        }
        return false;
    }

    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags =
                    this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String titleText = this.title;
        // Example: after setTitle("Live") the flags are 0x2, 0x2 & 0x6 is nonzero and the header
        // gets "Live"; with only 0x1 set the test fails and the header keeps its title.
        if ((dirtyFlags & 0x6L) != 0) {
            this.headerBar.setTitle(titleText);
        }
        ViewDataBinding.executeBindingsOn(
                this.headerBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending work here too.
        if (this.headerBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
