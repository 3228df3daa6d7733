/*
 * Binds a league screen whose top area holds an included toolbar layout, and colors the root, a
 * divider and the included layout's root from the sport theme. The constructor maps eight slots,
 * links the included binding as a child and calls invalidateAll. invalidateAll marks this binding
 * with bit 0x2 and also invalidates the child. executeBindings applies the colors only when bit
 * 0x2 is set, but it executes the child's pending bindings on every pass. hasPendingBindings
 * counts the child's pending work as this binding's own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.app.application.toolbar.SimpleAppBar;
import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("unchecked")
public class LeaguesTabsBinding extends SolriRiaFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @NonNull
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        // Marks the view in slot 1 as holding an include of toolbar_with_filter, whose binding is
        // placed in slot 3.
        INCLUDES.setIncludes(1
                , new String[]{"toolbar_with_filter"}
                , new int[]{3}
                , new int[]{com.selvetia.melbetgh.R.layout.toolbar_with_filter});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The toolbar, list, tabs and pager are found by id into slots 4 to 7, so the constructor
        // clears no tags for them.
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.toolbarNew, 4);
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.rvSolriRia, 5);
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.tab_layout, 6);
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.pager, 7);
    }

    @NonNull
    private final ConstraintLayout container;
    private long mDirtyFlags = -1L;

    public LeaguesTabsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private LeaguesTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[1]
                , (ViewPager2) bindings[7]
                , (RecyclerView) bindings[5]
                , (TabLayout) bindings[6]
                , (View) bindings[2]
                , (ToolbarImageBinding) bindings[3]
                , (SimpleAppBar) bindings[4]
        );
        this.frameContainer.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.dividerView.setTag(null);
        // Links the included binding to this one as its parent, so the child's state is handled
        // together with this binding.
        setContainedBinding(this.includedEmpty);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 0x2 means the theme colors must be re-read; bit 0x1 is set only by
            // onToolbarChanged.
            mDirtyFlags = 2;
        }
        this.includedEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked only when this binding's own flags are clear, so either source of
        // pending work makes the result true.
        if (this.includedEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the observed toolbar binding; any other id is ignored.
                return onToolbarChanged((ToolbarImageBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onToolbarChanged(ToolbarImageBinding includedEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // executeBindings never tests bit 0x1, so a toolbar change repaints no colors
                // here; the pass it leads to only executes the included binding.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int colorMainBaseValue = 0;
        int colorMainTone10Value = 0;

        if ((dirtyFlags & 0x2L) != 0) {
            ColorTheme sportColors = ThemeWrapper.getSportColors();

            if (sportColors != null) {
                colorMainBaseValue = sportColors.getMainBase();
                colorMainTone10Value = sportColors.getMainTone10();
            }
        }

        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.setBackgroundColorValue(this.container, colorMainBaseValue);
            ViewBindings.setBackgroundColorValue(this.dividerView, colorMainTone10Value);
            // The included layout's root gets the same base color as the container, so the toolbar
            // area matches the screen background.
            ViewBindings.setBackgroundColorValue(this.includedEmpty.getRoot(), colorMainBaseValue);
        }
        // Runs outside the dirty check so that the child binding flushes its own pending changes
        // on every pass of this one.
        ViewDataBinding.executeBindingsOn(this.includedEmpty);
    }

}
