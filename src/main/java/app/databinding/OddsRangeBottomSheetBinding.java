/*
 * Themes a bottom sheet card that holds a drag handle, two RecyclerViews and a confirm button, and
 * takes the button's text from the sport translations. No variable feeds it: invalidateAll sets
 * bit 0x1, and executeBindings reads ThemeWrapper and TranslationsPrefService only on that bit.
 * New colours or texts therefore appear only after invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class OddsRangeBottomSheetBinding extends BottomSheetAutoBetOddsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 and becomes 1 in the constructor's invalidateAll. 0x1 is the only bit used.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 3 to 5 come from ids: an inner layout and the two lists. Slots 0 to 2 come from
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.odds_from_rv, 4);
        sViewsWithIds.put(R.id.odds_to_rv, 5);
    }

    public OddsRangeBottomSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OddsRangeBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card at the root. The id-mapped layout and lists are handed over without a
        // setTag(null).
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[2]
                , (BottomSheetDragHandleView) bindings[1]
                , (RecyclerView) bindings[4]
                , (RecyclerView) bindings[5]
                , (ConstraintLayout) bindings[3]
                , (MaterialCardView) bindings[0]
                );
        confirmButton.setTag(null);
        dragHandle.setTag(null);
        cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Reports every id as handled and stores nothing, so no rebind is scheduled.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock before reading any source.
            mDirtyFlags = 0;
        }
        String translationsGetDraveNorSearchBtnOk = null;
        int colorThemeMainStrong18 = 0;
        int colorInfoMainAlt = 0;
        int colorThemeMainTone5Alt = 0;
        int colorThemeAccentColor = 0;

        if ((dirtyFlags & 0x1L) != 0) {
            SportTranslationsData translations = TranslationsPrefService.getSportTranslations();
            ColorTheme colorInfo = ThemeWrapper.getSportColors();
            // Null translations leave the button text null. A null theme leaves every colour 0,
            // and 0 is still applied below.
            if (translations != null) {
                translationsGetDraveNorSearchBtnOk = translations.getDraveNorSearchBtnOk();
            }
            if (colorInfo != null) {
                colorThemeMainStrong18 = colorInfo.getMainStrong18();
                colorInfoMainAlt = colorInfo.getMainAlt();
                colorThemeMainTone5Alt = colorInfo.getMainTone5();
                colorThemeAccentColor = colorInfo.getAccentColor();
            }
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // The confirm button gets its background colour, text and text colour in the same
            // pass, so all three always come from one read of the sources.
            ViewBindings.setBackgroundColorValue(this.confirmButton, colorThemeAccentColor);
            TextViewBindingAdapter.setText(this.confirmButton, translationsGetDraveNorSearchBtnOk);
            ViewBindings.setTextColorRes(this.confirmButton, colorInfoMainAlt, false);
            ViewBindings.setTint(this.dragHandle, colorThemeMainStrong18);
            this.cardView.setCardBackgroundColor(colorThemeMainTone5Alt);
        }
    }
}
