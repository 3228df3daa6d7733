/*
 * Paints a card layout with colors from the current sport theme. The layout holds a card, an image
 * and a show-more text. The constructor maps four views from the inflated root and calls
 * invalidateAll, which sets the single dirty bit 2 and requests a rebind. executeBindings then
 * reads that bit, fetches the theme and sets the card background, the image tint and the text
 * color. The item given through setVariable is only stored in the base-class field, and no dirty
 * bit is raised for it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.betting.NewTalsaVoOfTheDay;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;
import com.google.android.material.card.MaterialCardView;

public class CardImageBinding extends TalsavoShowMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdsMap = null;

    @NonNull
    private final MaterialCardView cardView;
    @NonNull
    private final AppCompatImageView imageView;
    private long dirtyFlags = -1L;

    public CardImageBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills a four-slot array from the root. Slot 0 is the root layout, 1 the
        // card, 2 the image and 3 the show-more text, matching the casts in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdsMap));
    }

    private CardImageBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[3]);
        this.cardView = (MaterialCardView) bindings[1];
        this.cardView.setTag(null);
        this.imageView = (AppCompatImageView) bindings[2];
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        this.showMoreText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag this binding acts on. Assigning it replaces the initial -1,
            // so the next executeBindings repaints every themed view once.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (164 == variableId) {
            this.setItem((NewTalsaVoOfTheDay) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable final NewTalsaVoOfTheDay item) {
        showMoreHandler = item;
    }

    @Override
    protected void executeBindings() {
        long bindingDirtyFlags;
        synchronized (this) {
            bindingDirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared under the same lock the setters use. A change made
            // while views are being set then raises bits for the next pass and is not wiped.
            this.dirtyFlags = 0L;
        }

        int cardBackgroundColor = 0;
        int colorAccent = 0;

        if ((bindingDirtyFlags & 2L) != 0L) {
            final ColorTheme sportColors = ThemeWrapper.getSportColors();
            // With no theme available, both colors stay 0 and that value is applied to the card
            // and tints.
            if (sportColors != null) {
                colorAccent = sportColors.getAccentColor();
                cardBackgroundColor = sportColors.getBoostTone8();
            }
        }

        if ((bindingDirtyFlags & 0x2L) != 0L) {
            this.cardView.setCardBackgroundColor(cardBackgroundColor);
            ViewBindings.setImageTint(this.imageView, colorAccent);
            ViewBindings.setTextColorRes(this.showMoreText, colorAccent, false);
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
