/*
 * Styles a navigation bar item card from the current sport theme and from light or dark mode; the
 * layout has no variables. The constructor maps 6 slots, gives the image, the two text views and
 * the title container to the parent, and keeps the card (slot 0) and its inner layout (slot 1).
 * executeBindings takes the 0x1 dirty bit, reads ThemeWrapper.isLightMode and the sport colors,
 * and then writes the text colors, the card stroke and the inner background. Only invalidateAll,
 * including the call from the constructor, schedules a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public class NavBarItemBinding2 extends NavBarItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 are found by id; slots 0 to 3 come from binding tags.
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.home_page_nav_bar_item_image, 4);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.home_page_nav_bar_item_title_container, 5);
    }

    /**
     * Outer card in slot 0; executeBindings sets its stroke width and stroke color.
     */
    private final com.google.android.material.card.MaterialCardView mCard;

    /**
     * Inner layout in slot 1, which receives the LiveTone5 background.
     */
    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1L;

    public NavBarItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots, for indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NavBarItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (TextView) bindings[2], (LinearLayoutCompat) bindings[5], (TextView) bindings[3]
        );
        this.labelText.setTag(null);
        this.badgeText.setTag(null);
        this.mCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mCard.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[1];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Comes after both private views are assigned, because the pass it schedules writes to
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the one bit that the view-writing steps check.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id is accepted and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing together under the lock keeps a concurrent invalidateAll for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int sportColorsMainTone5 = 0;
        app.theme.ColorTheme sportColors = null;
        boolean appThemeWrapperIsLightMode = false;
        int sportColorsButtonBase = 0;
        int sportColorsLiveTone5 = 0;

        if ((dirtyFlags & 0x1L) != 0) {

            // The mode is read once per pass, so a mode change shows only after another
            // invalidateAll.
            appThemeWrapperIsLightMode = app.theme.ThemeWrapper.isLightMode();

                if((dirtyFlags & 0x1L) != 0) {
                    if(appThemeWrapperIsLightMode) {
                            dirtyFlags |= 0x4L;
                    }
                    else {
                            dirtyFlags |= 0x2L;
                    }
                }
            sportColors = app.theme.ThemeWrapper.getSportColors();
        }
        // dynamic initialization: isLightMode ? 1.0f : 0.0f
        float appThemeWrapperIsLightModeFloat00f1_0f = 0;

        if ((dirtyFlags & 0x1L) != 0) {

                // Example: in light mode the stroke width passed to the card is 1.0f; in dark mode
                // it is 0.0f.
                if(appThemeWrapperIsLightMode) {
                    appThemeWrapperIsLightModeFloat00f1_0f = 1.0f;
                }
                else {
                    appThemeWrapperIsLightModeFloat00f1_0f = 0.0f;
                }

                // With no theme, all three colors remain 0.
                if(sportColors != null) {
                    // read sportColors.getButtonBase()
                    sportColorsButtonBase = sportColors.getButtonBase();
                    // read sportColors.getMainTone5()
                    sportColorsMainTone5 = sportColors.getMainTone5();
                    // read sportColors.getLiveTone5()
                    sportColorsLiveTone5 = sportColors.getLiveTone5();
                }
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Both text views share the ButtonBase color.
            app.binding.views.ViewBindings.setTextColorRes(this.labelText, sportColorsButtonBase, false);
            app.binding.views.ViewBindings.setTextColorRes(this.badgeText, sportColorsButtonBase, false);
            app.binding.views.ViewBindings.setCardStrokeWidth(this.mCard, appThemeWrapperIsLightModeFloat00f1_0f);
            // The stroke color is applied in both modes, even when the stroke width is 0.0f.
            app.binding.views.ViewBindings.setCardStrokeColor(this.mCard, sportColorsMainTone5);
            app.binding.views.ViewBindings.setBackgroundColorValue(this.mRoot, sportColorsLiveTone5);
        }
    }

}
