/*
 * Binds a screen with a loading container, a tabbed card and an included balance toolbar. It
 * colors these from the sport theme and keeps the toolbar's selected tab in step with the current
 * page. Three dirty bits share mDirtyFlags: 0x4 for the theme on full invalidation, 0x2 for
 * setCurrentItem, and 0x1 for changes reported by the toolbar. executeBindings repaints the colors
 * only on 0x4, pushes the page to the toolbar on 0x4 or 0x2, and always flushes the toolbar
 * binding last.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.megabet.MegaBetView;
import com.selvetia.app.base.view.widgets.LoadingContainerView;
import com.selvetia.app.base.view.widgets.NonSwipeViewPager;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class MegaBetBinding extends JalvedorFragmentBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(7);
        // The toolbar_jalvedor include goes into slot 4, inside the view at slot 1.
        sIncludes.setIncludes(1, new String[] {"toolbar_jalvedor"}, new int[] {4}, new int[] {R.layout.toolbar_jalvedor});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mega_bet_layout, 5);
        sViewsWithIds.put(R.id.view_pager_bet_types, 6);
    }

    /**
     * Starts at -1, so the binding is pending until the first pass clears it.
     */
    private long mDirtyFlags = -1;
    /**
     * Holds the last value given to setCurrentItem and is 0 until then. executeBindings reads it.
     */
    private int currentPage;
    @NonNull
    private final ConstraintLayout rootLayout;

    public MegaBetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MegaBetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LoadingContainerView) bindings[0]
            , (MegaBetView) bindings[5]
            , (MaterialCardView) bindings[2]
            , (TabLayout) bindings[3]
            , (BalanceToolbarBinding) bindings[4]
            , (NonSwipeViewPager) bindings[6]
        );
        this.loadingContainer.setTag(null);
        // Slot 1 is the ConstraintLayout inside the root loading container at slot 0. It is also
        // the view that hosts the toolbar include.
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.cardContent.setTag(null);
        this.tabLayout.setTag(null);
        setContainedBinding(this.includedTabs);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x4 alone. This is enough to reselect the page as well, because the 0x6
                // mask tested in executeBindings includes 0x4.
                mDirtyFlags = 0x4L;
        }
        includedTabs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedTabs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 264 is accepted. The value is unboxed to int, so a null Integer throws
        // NullPointerException.
        if (264 == variableId) {
            setCurrentItem((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onJalvedorChanged((BalanceToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change to any toolbar property (fieldId 0) sets 0x1 and returns true to request a rebind.
     * Since neither mask in executeBindings includes 0x1, that pass only flushes the toolbar.
     */
    private boolean onJalvedorChanged(BalanceToolbarBinding Jalvedor, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of all properties
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPosition(int position) {
        super.position = position;
    }

    @Override
    public void setCurrentItem(int CurrentItem) {
        // Example: setCurrentItem(2) sets bit 0x2, so the next pass finds 0x2 & 0x6 non-zero and
        // calls setSelectedTab(2) without repainting any colors.
        this.currentPage = CurrentItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rootLayoutMainBase = 0;
        int liveTone3 = 0;
        ColorTheme sportColors = null;
        // Read outside the lock, so it holds whatever setCurrentItem last stored when this pass
        // runs.
        int currentItem = this.currentPage;

        if ((dirtyFlags & 0x4L) != 0) {

            sportColors = ThemeWrapper.getSportColors();

            if (sportColors != null) {
                rootLayoutMainBase = sportColors.getMainBase();
                liveTone3 = sportColors.getLiveTone3();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindings.setBackgroundColorValue(this.rootLayout, rootLayoutMainBase);
            this.cardContent.setCardBackgroundColor(liveTone3);
            ViewBindings.setBackgroundColorValue(this.tabLayout, liveTone3);
        }
        // The 0x6 mask covers both the page bit and full invalidation, so the tab is also
        // reselected after invalidateAll.
        if ((dirtyFlags & 0x6L) != 0) {
            this.includedTabs.setSelectedTab(currentItem);
        }
        // Runs on every pass, so the toolbar's own pending changes, including the tab just
        // selected, are applied now.
        ViewDataBinding.executeBindingsOn(includedTabs);
    }

}
