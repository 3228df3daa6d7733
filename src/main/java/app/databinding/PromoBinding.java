/*
 * Binds a promo card whose title, description, arrow image and inner layout take their colors from
 * the current sport color theme. The constructor maps the inflated view tree into a six-slot array
 * and hands the slots to the base class. It then clears the binding tags and schedules a first
 * bind through invalidateAll. With no variables or observed fields, one dirty bit drives every
 * update: executeBindings reads the theme once per pass and applies its colors to four views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class PromoBinding extends PromoBindingBase {

    private static final ViewDataBinding.IncludedLayouts pIncludes;

    /**
     * Slot 5 is located by view id rather than by a binding tag, because only that view is listed
     * here.
     */
    private static final SparseIntArray pViewsWithIds;

    static {
        pIncludes = null;
        pViewsWithIds = new SparseIntArray();
        pViewsWithIds.put(com.appsflyer.R.id.icon, 5);
    }

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public PromoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots: 0 is the card, 1 the inner layout, 2 to 4 the tagged image and text views,
        // and 5 the view found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, pIncludes, pViewsWithIds));
    }

    private PromoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (MaterialTextView) bindings[4]
                , (ImageView) bindings[5]
                , (AppCompatImageView) bindings[2]
                , (MaterialTextView) bindings[3]
                , (MaterialCardView) bindings[0]
                );
        // Clearing the tags removes the markers used during mapping, so they do not stay on the
        // views after binding.
        this.titleText.setTag(null);
        this.arrowImage.setTag(null);
        this.descriptionText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.cardView.setTag(null);
        // setRootTag stores this binding on the root view, so DataBindingUtil.getBinding on that
        // view returns this object.
        this.setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets the single bit under the lock and asks for a rebind; hasPendingBindings reports true
     * until executeBindings resets the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every variable id reports success, because this layout declares no variables to store.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a change arriving during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dominantPrimary = 0;
        int eventTime = 0;
        int eventWinBg = 0;
        ColorTheme sportColors = null;

        if ((dirtyFlags & 0x1L) != 0) {
                sportColors = ThemeWrapper.getSportColors();

                // With a null theme the three colors stay 0 and are still applied below, so each
                // view receives color value 0.
                if (sportColors != null) {
                    dominantPrimary = sportColors.getMainBase();
                    eventTime = sportColors.getSurfaceTone12();
                    eventWinBg = sportColors.getSurfaceTone3();
                }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The title and description share the same theme color, eventTime, while the arrow
            // image background uses eventWinBg.
            this.titleText.setTextColor(eventTime);
            ViewBindings.setBackgroundColorValue(this.arrowImage, eventWinBg);
            ViewBindings.setTextColorRes(this.descriptionText, eventTime, false);
            ViewBindings.setBackgroundColorValue(this.rootLayout, dominantPrimary);
        }
    }
}
