/*
 * Applies the current theme colors and translation strings to a screen with an empty-state text, a
 * retry button and a list area. The constructor maps the layout into an eight-slot array, hands
 * the typed views to the base class and schedules one bind. executeBindings reads the casino
 * theme, the sport translations and the sport colors in a single pass, then sets texts, text
 * colors, the button tint and the root background. Each source is null-checked on its own, so
 * missing translations leave only the two texts null while the colors still apply. mDirtyFlags,
 * guarded by the object monitor, is the only state these methods share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.button.MaterialButton;
import com.skydoves.androidveil.VeilRecyclerFrameView;

import app.binding.views.ViewBindings;
import app.theme.CasinoTheme;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DraveNorBinding5 extends DraveNorFragmentBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits are set initially, so hasPendingBindings is true from construction. Afterwards only
     * bit 0x1 is checked.
     */
    private long mDirtyFlags = -1;
    /**
     * Kept privately because the base class receives only the inner views. executeBindings needs
     * this field for the root background color.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // These five ids fill slots 3 to 7 by id lookup. Slots 1 and 2 hold the empty text and the
        // retry button, found by tag, and slot 0 holds the root.
        sViewsWithIds.put(R.id.dateRecycle, 3);
        sViewsWithIds.put(R.id.swipeLayout, 4);
        sViewsWithIds.put(R.id.rv_bet_history, 5);
        sViewsWithIds.put(R.id.bet_history_empty_img, 6);
        sViewsWithIds.put(R.id.bet_history_empty_state, 7);
    }

    public DraveNorBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DraveNorBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (Group) bindings[7]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[3]
            , (MaterialButton) bindings[2]
            , (VeilRecyclerFrameView) bindings[5]
            , (SwipeRefreshLayout) bindings[4]
        );
        this.textEmpty.setTag(null);
        this.buttonRetry.setTag(null);
        // Slot 0 is the root view that was passed to mapBindings.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation needs only one bit, because every bound value comes from
                // static theme and translation lookups rather than from variables.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
            // Snapshot and clear under the lock, so bits set during this pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SportTranslationsData translations = null;
        java.lang.String buttonRetryTranslationsBetPreviewGoToDraveNorButtonRetryButtonRetry = null;
        CasinoTheme theme = null;
        int buttonRetryThemePrimaryButtonBackgroundButtonRetryButtonRetry = 0;
        ColorTheme sportColors = null;
        int rootLayoutSportColorsMainBaseRootLayout = 0;
        int buttonRetryThemePrimaryButtonOnButtonRetryButtonRetry = 0;
        int textEmptySportColorsWhiteTone10TextEmpty = 0;
        java.lang.String textEmptyTranslationsDraveNorNoBetsTextEmpty = null;

        // The three lookups run only on a dirty pass. Because they are static getters, the result
        // reflects whichever theme and translations are current at bind time.
        if ((dirtyFlags & 0x1L) != 0) {

                theme = ThemeWrapper.getThemeColors();

                translations = TranslationsPrefService.getSportTranslations();

                sportColors = ThemeWrapper.getSportColors();

            // Without a casino theme, the retry button receives 0 for both its background tint and
            // its text color.
            if (theme != null) {
                buttonRetryThemePrimaryButtonOnButtonRetryButtonRetry = theme.getPrimaryButtonOn();
                buttonRetryThemePrimaryButtonBackgroundButtonRetryButtonRetry = theme.getPrimaryButtonBackground();
            }
            if (translations != null) {
                textEmptyTranslationsDraveNorNoBetsTextEmpty = translations.getDraveNorNoBets();
                buttonRetryTranslationsBetPreviewGoToDraveNorButtonRetryButtonRetry = translations.getBetPreviewGoToDraveNor();
            }
            // One color source feeds two views: mainBase goes to the root background and
            // whiteTone10 to the empty-state text.
            if (sportColors != null) {
                rootLayoutSportColorsMainBaseRootLayout = sportColors.getMainBase();
                textEmptySportColorsWhiteTone10TextEmpty = sportColors.getWhiteTone10();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.textEmpty, textEmptyTranslationsDraveNorNoBetsTextEmpty);
            ViewBindings.setTextColorRes(this.textEmpty, textEmptySportColorsWhiteTone10TextEmpty, false);
            ViewBindings.setBackgroundTintColor(this.buttonRetry, buttonRetryThemePrimaryButtonBackgroundButtonRetryButtonRetry);
            TextViewBindingAdapter.setText(this.buttonRetry, buttonRetryTranslationsBetPreviewGoToDraveNorButtonRetryButtonRetry);
            ViewBindings.setTextColorRes(this.buttonRetry, buttonRetryThemePrimaryButtonOnButtonRetryButtonRetry, false);
            ViewBindings.setBackgroundColorValue(this.rootLayout, rootLayoutSportColorsMainBaseRootLayout);
        }
    }

}
