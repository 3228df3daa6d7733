/*
 * Binds the championship card layout to the sport color theme. The card background and both text
 * colors come only from ThemeWrapper.getSportColors(). The constructor locates four views, clears
 * their binding tags and calls invalidateAll, which marks bit 1 dirty and asks for a rebind.
 * executeBindings then reads and clears the flags under the instance lock and applies the colors.
 * No variables or observable fields are bound, so a new color pass happens only after another
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public class ChampionshipCardBinding extends ItemESportChampionshipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final MaterialCardView cardView;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending before the constructor
     * body runs. The constructor's invalidateAll then narrows it to 1.
     */
    private long dirtyFlags = -1L;

    public ChampionshipCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the root card, 1 and 2 are the two text views, and 3 is the icon,
        // found by its id through viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, ChampionshipCardBinding.includedLayouts, ChampionshipCardBinding.viewsWithIds));
    }

    private ChampionshipCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.cardView = (MaterialCardView) bindings[0];
        // Clearing the tags removes the markers data binding used to find these views.
        this.cardView.setTag(null);
        this.championshipName.setTag(null);
        this.championshipDate.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses; it stands for the theme colors.
            this.dirtyFlags = 1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock. An invalidateAll that arrives during
            // this pass then sets a fresh bit and schedules another pass instead of being wiped
            // out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int colorView = 0;
        int colorText = 0;
        if ((dirtyFlags & 1L) != 0L) {
            final ColorTheme sportColorTheme = ThemeWrapper.getSportColors();
            // With no theme, both colors stay 0 and are still applied below.
            if (sportColorTheme != null) {
                colorView = sportColorTheme.getPlaceBetTone13();
                colorText = sportColorTheme.getAccentDeep30();
            }
        }
        if ((dirtyFlags & 1L) != 0L) {
            this.cardView.setCardBackgroundColor(colorView);
            // Both text views get the same accent color.
            ViewBindings.setTextColorRes(this.championshipName, colorText, false);
            ViewBindings.setTextColorRes(this.championshipDate, colorText, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    static {
        // The icon has no binding expression, so it is found by id and stored at index 3 of the
        // bindings array.
        includedLayouts = null;
        (viewsWithIds = new SparseIntArray()).put(R.id.image_championship_icon, 3);
    }
}
