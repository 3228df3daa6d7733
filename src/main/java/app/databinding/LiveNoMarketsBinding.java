/*
 * Binds the empty card shown when live markets are missing: on a full invalidation it reads the
 * sport translations and the sport colour theme, then applies a message text, a text colour and a
 * background colour. A single dirty bit drives it; invalidateAll sets the bit, and executeBindings
 * clears it under the lock before applying values. No setter stores a variable, so the views
 * change only after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class LiveNoMarketsBinding extends MarketTypeEmptyCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout container;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LiveNoMarketsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 the card, 1 the frame container, 2 the text view,
        // matching the casts in the private constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LiveNoMarketsBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The superclass keeps the card and the text, while the frame from slot 1 stays a private
        // field of this class.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (TextView) bindings[2]);
        this.rootCard.setTag(null);
        this.emptyText.setTag(null);
        this.container = (FrameLayout) bindings[1];
        this.container.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with bit 0 so the first binding pass applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String liveNoMarkets = null;
        int boostTone8 = 0;
        int surfaceToneAlt = 0;

        // Missing translations leave the text null, and a missing theme leaves both colours at 0;
        // these defaults are applied as they are.
        if ((dirtyFlags & 0x1L) != 0) {
            SportTranslationsData translations =
                    TranslationsPrefService.getSportTranslations();

            ColorTheme colorTheme = ThemeWrapper.getSportColors();

            if (translations != null) {
                liveNoMarkets = translations.getLiveNoMarkets();
            }

            if (colorTheme != null) {
                boostTone8 = colorTheme.getBoostTone8();
                surfaceToneAlt = colorTheme.getTextShade();
            }
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // The same boostTone8 value colours both the card and the container frame, while the
            // text colour comes from getTextShade.
            rootCard.setCardBackgroundColor(boostTone8);
            TextViewBindingAdapter.setText(emptyText, liveNoMarkets);
            ViewBindings.setTextColorRes(emptyText, surfaceToneAlt, false);
            ViewBindings.setBackgroundColorValue(container, boostTone8);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a binding pass is still pending.
            if (mDirtyFlags == 0L) return false;
            return true;
        }
    }
}
