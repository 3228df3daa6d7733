/*
 * Colors a bottom sheet that holds a tab strip, a pager and a snackbar container, using the sport
 * color theme. The card root gets its background color, the drag handle an image tint, and the
 * image view in slot 2 a background color. A single 0x1 flag, set by invalidateAll and cleared by
 * executeBindings, decides whether these colors are read and applied. Nothing is observed and no
 * variables are used, so a theme change shows only after another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selvetia.melbetgh.R;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

public class JalveDorSheetBinding extends JalveDorBottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The tabs, pager and snackbar container fill slots 3 to 5 by id. The root, the drag
        // handle and the image come by tag in slots 0 to 2.
        viewIds.put(R.id.bet_slip_bottom_sheet_tab, 3);
        viewIds.put(R.id.bet_slip_bottom_sheet_pager, 4);
        viewIds.put(R.id.snackbar_container, 5);
    }

    private final MaterialCardView mboundView0;
    /**
     * The card root and the image have no field in the JalveDorBottomSheetBinding base, so this
     * class keeps them.
     */
    private final AppCompatImageView mboundView2;
    private long mDirtyFlags = -1L;

    public JalveDorSheetBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private JalveDorSheetBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: pager (4), tabs (3), drag
        // handle (1), container (5).
        super(bindingComponent, root, 0, (ViewPager2) bindings[4], (TabLayout) bindings[3], (BottomSheetDragHandleView) bindings[1], (CoordinatorLayout) bindings[5]);
        this.dragHandle.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, final Object variable) {
        // Every id is reported as handled while nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mainBase = 0;
        int mainStrong18 = 0;
        int surfaceTone3Alt = 0;
        if ((dirtyFlags & 0x1L) != 0) {
            // A null theme leaves all three colors at 0, and those zeros are still applied below.
            final ColorTheme sportColorTheme = ThemeWrapper.getSportColors();
            if (sportColorTheme != null) {
                mainBase = sportColorTheme.getMainBase();
                mainStrong18 = sportColorTheme.getMainStrong18();
                surfaceTone3Alt = sportColorTheme.getSurfaceTone3();
            }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The drag handle is tinted as an image, while the card uses its own background color
            // setter rather than a view background.
            ViewBindings.setImageTint(this.dragHandle, mainStrong18);
            this.mboundView0.setCardBackgroundColor(mainBase);
            ViewBindings.setBackgroundColorValue(this.mboundView2, surfaceTone3Alt);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
