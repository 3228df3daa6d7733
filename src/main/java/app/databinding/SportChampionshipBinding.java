/*
 * Binds the sport championship screen to the sport color theme. The screen has a content frame,
 * action button, divider, tab layout, pager, app bar and an included toolbar binding. The include
 * sits in slot 1 and its binding is slot 4; setContainedBinding links it so its rebind requests
 * reach this binding. invalidateAll sets dirty bit 1, which drives the theme colors. Bit 0 is set
 * when the included toolbar reports a field-0 change. Each executeBindings pass applies the theme
 * colors when bit 1 is set and then runs the toolbar's pending bindings whatever the bits are.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.app.application.toolbar.SimpleAppBar;
import com.selvetia.melbetgh.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public class SportChampionshipBinding extends FragmentSportChampionshipMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout root;

    private long mDirtyFlags = -1L;

    static {
        // Eight entries, one per binding slot. Only slot 1 carries an include.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The toolbar include sits in slot 1 (the content frame), and its binding fills slot 4.
        sIncludes.setIncludes(1, new String[]{"toolbar_sport_championship"}, new int[]{4}, new int[]{R.layout.toolbar_sport_championship});
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 7 are found by id. Slots 0 to 3 are found through binding tags.
        sViewsWithIds.put(R.id.toolbarNew, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.pager, 7);
    }

    public SportChampionshipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SportChampionshipBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 1: field 0 is the included toolbar, which is routed through
        // onFieldChange.
        super(bindingComponent, view, 1
                , (FrameLayout) bindings[1]
                , (MaterialButton) bindings[3]
                , (ViewPager2) bindings[7]
                , (TabLayout) bindings[6]
                , (FilterToolbarBinding) bindings[4]
                , (SimpleAppBar) bindings[5]
                , (View) bindings[2]
        );
        this.contentFrame.setTag(null);
        this.actionButton.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Placed after the super call so includedLayout already holds the slot 4 binding.
        setContainedBinding(this.includedLayout);
        this.divider.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1, the theme bit. The toolbar itself is invalidated on the next line.
            mDirtyFlags = 2;
        }
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((FilterToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        @ColorInt int tintColor = 0;
        @ColorRes int txtColor = 0;
        @ColorInt int bgColor = 0;

        // bit 1 marks the theme colors as changed; bit 0 belongs to the included toolbar
        if ((dirtyFlags & 0x2L) != 0L) {
            ColorTheme theme = ThemeWrapper.getSportColors();

            // With a null theme, all three colors remain 0 and are still applied.
            if (theme != null) {
                txtColor = theme.getMainTone10();
                tintColor = theme.getFallbackTone80();
                bgColor = theme.getMainBase();
            }
        }

        if ((dirtyFlags & 0x2L) != 0L) {
            // Example: the first pass has flags 2, so these three calls run. A toolbar-only change
            // gives flags 1 and skips them.
            ViewBindings.setTextColorValue(actionButton, bgColor);
            ViewBindings.setTextColorRes(actionButton, tintColor, false);
            ViewBindings.setBackgroundColorValue(divider, txtColor);
        }

        // Runs on every pass, including toolbar-only passes where bit 1 is clear, so the include's
        // pending work is carried out here.
        ViewDataBinding.executeBindingsOn(this.includedLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work makes this binding pending too.
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onToolbarChanged(FilterToolbarBinding ToolbarBinding, int fieldId) {
        switch (fieldId) {
            // Field 0 from the toolbar sets bit 0. executeBindings does not test that bit, but the
            // toolbar still rebinds through executeBindingsOn.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
