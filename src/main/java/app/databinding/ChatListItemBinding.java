/*
 * Colors a chat list row from the sport theme. The card becomes the root view, and an inner
 * constraint layout gets the surface tone while the card gets the blue fallback color. Five views
 * are mapped from the root; the avatar, description and date views are handed to the base class.
 * invalidateAll sets bit 1, and executeBindings applies both colors only when that bit is present.
 * setVariable returns true for every id without storing anything, so no data variables reach the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public class ChatListItemBinding extends LastMessageViewBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        // These views carry no binding tag and are located by id into slots 2 to 4, which the
        // constructor casts to the avatar, description and date views.
        viewIdsMap.put(R.id.avatar, 2);
        viewIdsMap.put(R.id.last_message_description, 3);
        viewIdsMap.put(R.id.last_message_date, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;
    public ChatListItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdsMap));
    }

    private ChatListItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Slot 0 is the card (the root view), 2 the avatar, 3 the description text and 4 the date
        // text.
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[2], (MaterialTextView) bindings[4], (MaterialTextView) bindings[3], (MaterialCardView) bindings[0]);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.cardView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used; it replaces the initial -1 so the first pass applies
            // both colors.
            this.dirtyFlags = 0x1L;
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
        int cardColor = 0;
        int layoutColor = 0;
        if ((bindingDirtyFlags & 0x1L) != 0L) {
            final ColorTheme sportColors = ThemeWrapper.getSportColors();
            // Without a theme both colors remain 0 and are still applied.
            if (sportColors != null) {
                layoutColor = sportColors.getSurfaceTone12();
                cardColor = sportColors.getBlueFallback();
            }
        }
        if ((bindingDirtyFlags & 0x1L) != 0L) {
            ViewBindings.setBackgroundColorValue(this.rootLayout, layoutColor);
            this.cardView.setCardBackgroundColor(cardColor);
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
