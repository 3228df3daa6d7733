/*
 * Binds a stake-item layout's views to the current sport color theme and holds no data variables.
 * The constructor maps twelve view slots, passes them to the superclass, clears their tags and
 * calls invalidateAll, which sets dirty bit 1 and schedules a rebind. executeBindings then takes
 * and clears the flags under the lock and reads the ColorTheme once. It colors the title text, the
 * three cards, the inner frame and the three icons. Nothing else sets a flag, so colors are
 * reapplied only after another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.Converters;

import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class BetStakesItemBinding extends MatchDetailStakesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayoutCompat mboundView0;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 1 before any binding
     * runs; bit 1 is the only bit this class reads.
     */
    private long mDirtyFlags = -1L;

    public BetStakesItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots: slots 9 to 11 are found through the ids in sViewsWithIds, and
        // the others through the views' binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private BetStakesItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[5], (MaterialTextView) bindings[4], (ConstraintLayout) bindings[10], (RecyclerView) bindings[9], (MaterialCardView) bindings[3], (RecyclerView) bindings[11], (MaterialCardView) bindings[8], (FrameLayout) bindings[1], (MaterialCardView) bindings[2], (AppCompatImageView) bindings[7]);
        // Only views that take a bound value have their tags cleared; the margin layout and both
        // lists in slots 9 to 11 are reached by id and are passed on unchanged.
        this.iconStart.setTag(null);
        this.iconEnd.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.startCard.setTag(null);
        this.endCard.setTag(null);
        this.innerFrame.setTag(null);
        this.footerCard.setTag(null);
        this.footerIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 1 already means reapply everything.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; every id is reported as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int buttonBase = 0;
        int firstColor = 0;
        int secondColor = 0;
        int thirdColor = 0;
        synchronized (this) {
            // Copying and then clearing the flags inside the lock means a request that arrives
            // while the views are updating sets a fresh bit and is handled by the next pass
            // instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1) != 0) {
            ColorTheme sportColors = ThemeWrapper.getSportColors();
            // With no theme available, all four colors stay 0 and are still applied to the views.
            if (sportColors != null) {
                buttonBase = sportColors.getButtonBase();
                firstColor = sportColors.getGreyTone();
                secondColor = sportColors.getWhiteTone10();
                thirdColor = sportColors.getTextShade();
            }
        }
        if ((dirtyFlags & 1) != 0) {
            // setImageTintList exists only from API 21, so older builds leave the three icons
            // untinted.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconStart.setImageTintList(Converters.convertColorToColorStateList(secondColor));
                this.iconEnd.setImageTintList(Converters.convertColorToColorStateList(secondColor));
                this.footerIcon.setImageTintList(Converters.convertColorToColorStateList(thirdColor));
            }
            ViewBindings.setTextColorRes(this.titleText, buttonBase, false);
            this.startCard.setCardBackgroundColor(firstColor);
            this.endCard.setCardBackgroundColor(firstColor);
            // innerFrame is a FrameLayout, not a card, so its color goes through
            // ViewBindings.setBackgroundColorValue; it uses greyTone, the same color as the three
            // cards.
            ViewBindings.setBackgroundColorValue(this.innerFrame, firstColor);
            this.footerCard.setCardBackgroundColor(firstColor);
        }
    }

    static {
        sIncludes = null;
        // Maps the layout ids of the untagged views to their slots in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view_stakes, 9);
        sViewsWithIds.put(R.id.margin_view, 10);
        sViewsWithIds.put(R.id.recycler_view_stakes_margin, 11);
    }
}
