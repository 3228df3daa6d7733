/*
 * Colors a tabbed screen's empty-text label, arrow icon and second tab layout from the theme. The
 * constructor maps eight slots, four of them by id, keeps the root layout and arrow icon as
 * private fields, clears tags and calls invalidateAll, which sets the single bit 0x1.
 * executeBindings then reads ThemeWrapper once and applies three colors. There are no variables,
 * so only another invalidateAll reapplies them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selvetia.app.base.view.widgets.NonSwipeViewPager;
import com.selvetia.melbetgh.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class TabsDateBinding extends FragmentMivoLiaLeaderboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        // The tab card, pager card, date layout and pager are found by these ids at slots 4 to 7.
        // Slots 0 to 3 come from binding tags.
        viewIdsMap.put(R.id.cardTabs, 4);
        viewIdsMap.put(R.id.card_pager, 5);
        viewIdsMap.put(R.id.date_layout, 6);
        viewIdsMap.put(R.id.viewPager, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final AppCompatImageView arrowIcon;
    /**
     * -1 marks every bit as pending until invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;

    public TabsDateBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(
                component, root, 8, includes, viewIdsMap));
    }

    private TabsDateBinding(
            @NonNull DataBindingComponent component,
            @NonNull View root,
            @NonNull Object[] bindings) {
        // Each cast must match the type of the view at that slot in the layout, or construction
        // throws ClassCastException.
        super(component, root, 0,
                (ViewPager) bindings[5],
                (TabLayout) bindings[4],
                (MaterialTextView) bindings[2],
                (LinearLayout) bindings[6],
                (TabLayout) bindings[1],
                (NonSwipeViewPager) bindings[7]);
        // Tags are cleared only on the views found through binding tags. The views at slots 4 to 7
        // are found by id and are left as they are.
        this.emptyText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.arrowIcon = (AppCompatImageView) bindings[3];
        this.arrowIcon.setTag(null);
        this.secondTabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit executeBindings tests, so this triggers a full reapplication.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int buttonBase = 0;
        int whiteTone10 = 0;
        int mainBase = 0;
        // After invalidateAll the flags are 1, so the theme is read. A null theme leaves all three
        // colors at 0, and those zeros are still applied in the next block.
        if ((dirtyFlags & 0x1L) != 0) {
        ColorTheme sportColors = null;
            sportColors = ThemeWrapper.getSportColors();

            if (sportColors != null) {
                buttonBase = sportColors.getButtonBase();
                mainBase = sportColors.getMainBase();
                whiteTone10 = sportColors.getWhiteTone10();
            }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The empty text, the arrow icon and the second tab layout are the only views styled.
            // The pager and the tab card keep whatever the layout gives them.
            ViewBindings.setTextColorRes(this.emptyText, whiteTone10, false);
            ViewBindings.setSrcColor(this.arrowIcon, buttonBase);
            ViewBindings.setBackgroundColorValue(this.secondTabLayout, mainBase);
        }
    }
}
