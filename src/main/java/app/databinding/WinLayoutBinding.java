/*
 * Colors a tournament winnings row from the sport theme. The title, the prize text and the divider
 * background all take getWhiteTone10, while the place text takes getButtonBase. Seven views are
 * mapped: five are tagged and get their tags cleared, and the container and gift image are found
 * by id. invalidateAll sets bit 1 and requests a rebind, and executeBindings copies and clears the
 * flags under the lock and applies the colors. No variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class WinLayoutBinding extends SportTournamentsWinningsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final MaterialCardView cardView;
    /**
     * Holds -1 until invalidateAll in the constructor sets it to 1.
     */
    private long dirtyFlags = -1L;

    public WinLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root card, 1 to 4 are the tagged views, and 5 and 6 are the
        // container and gift image, found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, WinLayoutBinding.includedLayouts, WinLayoutBinding.viewsWithIds));
    }

    private WinLayoutBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments reach the parent in its own parameter order, so the slot indices appear out of
        // sequence.
        super(bindingComponent, root, 0, (MaterialTextView) bindings[3], (AppCompatImageView) bindings[6], (View) bindings[4], (MaterialTextView) bindings[1], (LinearLayout) bindings[5], (MaterialTextView) bindings[2]);
        this.titleText.setTag(null);
        this.dividerView.setTag(null);
        // The root card is kept in this class and is not passed to the parent.
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.placeText.setTag(null);
        this.prizeText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Reports every variable id as handled and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing inside the lock keeps an invalidateAll that arrives during this pass from
            // being lost.
            this.dirtyFlags = 0L;
        }
        int colorTextButtonBase = 0;
        int colorTextWhiteTone10 = 0;
        if ((dirtyFlags & 1L) != 0L) {
            final ColorTheme sportColorTheme = ThemeWrapper.getSportColors();
            // Without a theme, both colors are 0 and are still applied to all four views.
            if (sportColorTheme != null) {
                colorTextButtonBase = sportColorTheme.getButtonBase();
                colorTextWhiteTone10 = sportColorTheme.getWhiteTone10();
            }
        }
        if ((dirtyFlags & 1L) != 0L) {
            ViewBindings.setTextColorRes(this.titleText, colorTextWhiteTone10, false);
            // The divider uses the same white tone as the title and prize text, so these three
            // always match.
            ViewBindings.setBackgroundColorValue(this.dividerView, colorTextWhiteTone10);
            ViewBindings.setTextColorRes(this.placeText, colorTextButtonBase, false);
            ViewBindings.setTextColorRes(this.prizeText, colorTextWhiteTone10, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    static {
        // Neither untagged view has a binding expression, so both are registered by id: the
        // container at slot 5 and the gift image at slot 6.
        includedLayouts = null;
        (viewsWithIds = new SparseIntArray()).put(R.id.win_layout, 5);
        WinLayoutBinding.viewsWithIds.put(R.id.gift_image, 6);
    }
}
