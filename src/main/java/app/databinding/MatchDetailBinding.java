/*
 * Binds a match-detail screen: a root linear layout holding an included toolbar layout, a tab
 * layout and a pager. The toolbar container and tab backgrounds are coloured from the sport theme.
 * The included toolbar binding is observed as local field 0, so its changes set bit 1.
 * invalidateAll sets bit 4 and also invalidates the toolbar. executeBindings repaints the two
 * backgrounds only under bit 4 and always finishes by running the toolbar binding's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.app.application.toolbar.SimpleAppBar;
import com.selvetia.melbetgh.R;
import com.google.android.material.tabs.TabLayout;

public class MatchDetailBinding extends SportMatchesMainBinding {
    /**
     * Six slots; the static block records that the root includes the toolbar layout at slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray includedViewIds;
    private final LinearLayout rootLayout;
    private final View toolbarContainer;
    private long dirtyFlags = -1L;

    public MatchDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, includedViewIds));
    }

    private MatchDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the included toolbar binding in slot 3. Slots 4
        // and 5 are the id-mapped app bar and pager.
        super(bindingComponent, root, 1, (ViewPager2) bindings[5], (TabLayout) bindings[1], (AppBarBinding2) bindings[3], (SimpleAppBar) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        this.toolbarContainer = (View) bindings[2];
        this.toolbarContainer.setTag((Object)null);
        this.tabLayout.setTag((Object)null);
        // Makes this binding the container of the included toolbar, so the toolbar's rebind
        // requests go through here.
        this.setContainedBinding(this.contentBinding);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onToolbarChanged(AppBarBinding2 fromBinding, int fieldId) {
        // Only field id 0 sets bit 1 and asks for a rebind; other ids are ignored.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags: bit 4 covers the repaint, and the toolbar's own invalidateAll
            // below covers its contents.
            this.dirtyFlags = 4L;
        }

        this.contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onToolbarChanged((AppBarBinding2)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 34 is the only variable handled; any other id returns false.
        if (34 == variableId) {
            this.setSportName((String)variable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setSportName(String sportName) {
        // Stores the name on the inherited field; it sets no dirty bit and requests no rebind.
        this.sportName = sportName;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Bit 4 alone drives the repaint. A pass caused only by bit 1 goes straight to the toolbar
        // binding.
        long dirtyFlagsLocal = dirtyFlags & 4L;
        int backgroundColor = 0;
        int borderColor = 0;
        if (dirtyFlagsLocal != 0L) {
            ColorTheme colors = ThemeWrapper.getSportColors();
            if (colors != null) {
                // Both colours stay 0 when the theme lookup returns null.
                backgroundColor = colors.getMainTone10();
                borderColor = colors.getMainBorder();
            }
        }

        if (dirtyFlagsLocal != 0L) {
            ViewBindings.setBackgroundColorValue(this.toolbarContainer, backgroundColor);
            ViewBindings.setBackgroundColorValue(this.tabLayout, borderColor);
        }

        // Runs on every pass so the toolbar flushes its own changes.
        ViewDataBinding.executeBindingsOn(this.contentBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Also pending when only the included toolbar has work.
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    static {
        includedLayouts.setIncludes(0, new String[]{"toolbar_match_detail"}, new int[]{3}, new int[]{R.layout.toolbar_match_detail});
        includedViewIds = new SparseIntArray();
        // The app bar and pager carry no binding tags, so they are mapped by id.
        includedViewIds.put(R.id.toolbarNew, 4);
        includedViewIds.put(R.id.pager, 5);
    }
}
