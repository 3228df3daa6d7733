/*
 * Binds a toolbar layout holding a back button, a tab strip and a pager, and colors them from the
 * current sport color theme. The constructor maps seven view slots, hands them to the superclass
 * and marks everything dirty, so the first executeBindings pass applies the theme. No variables or
 * observed fields exist. The single dirty bit, 0x1, is set only by invalidateAll and read only by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;
import androidx.databinding.adapters.Converters;

import com.selvetia.app.application.filter.ToolbarFilterView;
import com.selvetia.app.application.toolbar.MainAppBar;
import com.selvetia.melbetgh.R;
import com.google.android.material.tabs.TabLayout;

public class MainToolbarBinding extends MixedSportFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives the views found by id slots 3 to 6 of the mapped array, after the root container (0),
     * the tab layout (1) and the back button (2).
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.buttonFilter, 4);
        viewsWithIds.put(R.id.buttonTvFilter, 5);
        viewsWithIds.put(R.id.viewPager, 6);
    }
    private final ConstraintLayout container;
    /**
     * Starts with all bits set, so the binding counts as pending before the constructor narrows it
     * to the single full-refresh bit.
     */
    private long dirtyFlags = -1;

    public MainToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private MainToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (ToolbarFilterView) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (TabLayout) bindings[1]
                , (MainAppBar) bindings[3]
                , (ViewPager2) bindings[6]
        );
        // Clears the tags that mapBindings used to locate these views, now that the views are held
        // in fields.
        this.backButton.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int viewTintRes = 0;
        int viewBackgroundColorRes = 0;
        // Takes and clears the flags under the lock, so a request arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            final ColorTheme colorsLiveColorTheme = ThemeWrapper.getSportColors();
            // With no theme available both values stay 0 and are still applied below.
            if (colorsLiveColorTheme != null) {
                viewBackgroundColorRes = colorsLiveColorTheme.getMainBase();
                viewTintRes = colorsLiveColorTheme.getWhiteTone10();
            }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // setImageTintList exists only from API 21, so on older devices the icon tint is left
            // as it is.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.backButton.setImageTintList(Converters.convertColorToColorStateList(viewTintRes));
            }
            ViewBindings.setBackgroundColorValue(this.tabLayout, viewBackgroundColorRes);
        }
    }
}
