/*
 * Binds a layout whose only dynamic value is the background of the root loading container. The
 * constructor maps two slots, the root at 0 and the recycler view found by id at 1, and schedules
 * a pass that reads the sport color theme from a static service.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.app.base.view.widgets.LoadingContainerView;
import com.selvetia.melbetgh.R;

public class GroupStageStandingsBinding2 extends GroupStageStandingsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        SparseIntArray views = new SparseIntArray();
        sViewsWithIds = views;
        // Only the recycler view is looked up by id; slot 0 is the root, found through its binding
        // tag.
        views.put(R.id.rv_group_stage_standings, 1);
    }

    public GroupStageStandingsBinding2(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private GroupStageStandingsBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.selvetia.app.base.view.widgets.LoadingContainerView) bindings[0]
            );
        // Clears the binding tag mapBindings used to find the root container.
        this.loadingView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only bit executeBindings tests, so setting it forces the one
            // background update.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock so that a rebind requested during the pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorMainBase = 0;

        if ((dirtyFlags & 0x1L) != 0) {

                ColorTheme sportColors = ThemeWrapper.getSportColors();
                // Without a theme, the color stays 0 and is still applied.
                if (sportColors != null) {
                        colorMainBase = sportColors.getMainBase();
                }
        }

        if ((dirtyFlags & 0x1L) != 0) {
                ViewBindings.setBackgroundColorValue(this.loadingView, colorMainBase);
        }
    }
}
