/*
 * Colors a recommended-league card from the sport theme. Seven views are mapped from the root. The
 * card is the root view, and the background, image, name, checkbox holder, checkbox background and
 * checkbox are handed to the base class. invalidateAll sets bit 1, and executeBindings then
 * applies the theme's main tone 5 as the card background. setVariable returns true for every id
 * without storing anything, so the card's color is the only value this binding sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

public class RecommendedLeagueBinding2 extends SelectableItemBinding3 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        // Every non-root view is found by id; slots 1 to 6 line up with the casts passed to the
        // base class.
        viewIdsMap.put(R.id.recommended_league_bg, 1);
        viewIdsMap.put(R.id.recommended_league_img, 2);
        viewIdsMap.put(R.id.recommended_league_name_txt, 3);
        viewIdsMap.put(R.id.recommended_league_checkbox_layout, 4);
        viewIdsMap.put(R.id.recommended_league_checkbox_bg, 5);
        viewIdsMap.put(R.id.recommended_league_checkbox, 6);
    }
    @NonNull
    private final MaterialCardView cardView;
    private long dirtyFlags = -1L;

    public RecommendedLeagueBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdsMap));
    }

    private RecommendedLeagueBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Slot 0 is the card root; the remaining six slots are passed in the order the base
        // constructor expects, which differs from their slot order.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (MaterialCheckBox) bindings[6], (AppCompatImageView) bindings[5], (FrameLayout) bindings[4], (ImageView) bindings[2], (TextView) bindings[3]);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used; it replaces the initial -1 so the first pass colors the
            // card.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long bindingDirtyFlags;
        synchronized (this) {
            bindingDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int cardBackgroundColor = 0;
        if ((bindingDirtyFlags & 0x1L) != 0L) {
            final ColorTheme sportColors = ThemeWrapper.getSportColors();
            // If no theme is set, the card background is set to 0.
            if (sportColors != null) cardBackgroundColor = sportColors.getMainTone5();
        }

        if ((bindingDirtyFlags & 0x1L) != 0L) {
            this.cardView.setCardBackgroundColor(cardBackgroundColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
