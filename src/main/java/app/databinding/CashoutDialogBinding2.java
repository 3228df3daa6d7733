/*
 * Pushes the current sport color theme and one translated string onto a cashout dialog layout; the
 * layout has no bound variables. The constructor collects the 16 views under root into an array,
 * passes 14 of them to the CashoutBinding superclass, keeps the two image views at slots 10 and 12
 * here, then calls invalidateAll. invalidateAll sets dirty bit 0x1 and schedules a rebind.
 * executeBindings then takes and clears the flags under the lock, reads
 * ThemeWrapper.getSportColors and TranslationsPrefService.getSportTranslations once each, and
 * writes colors and the checkbox text to the views. No other method in this class sets a flag, so
 * the views are repainted here only after another invalidateAll call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ThemeWrapper;

import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public class CashoutDialogBinding2 extends CashoutBinding  {

    /**
     * A null include table tells mapBindings that this layout expands no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression. The value stored for each id is its slot in
     * the bindings array, so the casts at slots 14 and 15 in the constructor depend on these
     * numbers.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirm_button_texts, 14);
        sViewsWithIds.put(R.id.cashout_close_frame, 15);
    }
    // bits of the bound properties that still have to be pushed to the views
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final AppCompatImageView mboundView10;
    @NonNull
    private final AppCompatImageView mboundView12;

    public CashoutDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of exactly 16 slots. Every
        // index cast below must lie in the range 0 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CashoutDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which matches the
        // empty onFieldChange. The arguments must follow the superclass parameter order; slot 0 is
        // the root ConstraintLayout.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[7]
            , (AppCompatImageView) bindings[2]
            , (MaterialTextView) bindings[4]
            , (MaterialCardView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (MaterialCardView) bindings[9]
            , (FrameLayout) bindings[15]
            , (MaterialCardView) bindings[11]
            , (LinearLayout) bindings[14]
            , (MaterialCardView) bindings[13]
            , (MaterialCardView) bindings[5]
            , (ProgressBar) bindings[6]
            , (MaterialCheckBox) bindings[8]
            , (MaterialTextView) bindings[3]
            );
        // Each bound view has its tag cleared after it is mapped, so the tag that was used to find
        // it does not stay on the view.
        this.cashoutCard.setTag(null);
        this.cashoutIcon.setTag(null);
        this.cashoutText.setTag(null);
        this.cashoutActionCard.setTag(null);
        this.cashoutLayout.setTag(null);
        this.cashoutSecondCard.setTag(null);
        this.cashoutThirdCard.setTag(null);
        this.cashoutFourthCard.setTag(null);
        this.cashoutFifthCard.setTag(null);
        // These two image views have no field in the superclass, so this class keeps them to tint
        // them in executeBindings.
        this.mboundView10 = (AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (AppCompatImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.cashoutProgress.setTag(null);
        this.cashoutCheckBox.setTag(null);
        this.cashoutAmount.setTag(null);
        // Links the root view to this binding instance.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass applies the theme and the
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment rather than OR. 0x1 is the only bit this class reads, so it
                // replaces whatever was set before, including the initial -1L.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings; it does not update the views immediately.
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

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because nothing is observed, so every call returns false and
        // triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside one lock. A bit set by another thread while the
        // views are being written then survives for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local keeps its default when its source is null. Example: if getSportColors
        // returns null, all colors stay 0 and each card receives setCardBackgroundColor(0), a
        // fully transparent color.
        java.lang.String translationsPrefServiceGetSportTranslationsCashoutAgreeChanges = null;
        app.theme.ColorTheme colorTheme = null;
        int colorThemeSportTone10 = 0;
        int colorThemeFallbackTone80 = 0;
        int colorThemeLiveScoresOverride = 0;
        int colorThemeButtonBase = 0;
        int colorThemeWhiteTone10 = 0;
        com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData translationsPrefServiceGetSportTranslations = null;
        int colorThemeAccentShade2 = 0;
        int colorThemeSuccess = 0;
        int colorThemeMainMuted = 0;
        int colorThemeAccentColor = 0;

        if ((dirtyFlags & 0x1L) != 0) {



                // read com.selvetia.data.prefs.TranslationsPrefService.getSportTranslations()
                translationsPrefServiceGetSportTranslations = com.selvetia.data.prefs.TranslationsPrefService.getSportTranslations();
                // read app.theme.ThemeWrapper.getSportColors()
                colorTheme = ThemeWrapper.getSportColors();


                // If no translations are loaded, the checkbox text stays null and is still passed
                // to setText.
                if (translationsPrefServiceGetSportTranslations != null) {
                    // read com.selvetia.data.prefs.TranslationsPrefService.getSportTranslations().getCashoutAgreeChanges()
                    translationsPrefServiceGetSportTranslationsCashoutAgreeChanges = translationsPrefServiceGetSportTranslations.getCashoutAgreeChanges();
                }

                if (colorTheme != null) {
                    // read app.theme.ThemeWrapper.getSportColors().getSportTone10()
                    colorThemeSportTone10 = colorTheme.getSportTone10();
                    // read app.theme.ThemeWrapper.getSportColors().getFallbackTone80()
                    colorThemeFallbackTone80 = colorTheme.getFallbackTone80();
                    // read app.theme.ThemeWrapper.getSportColors().getLiveScoresOverride()
                    colorThemeLiveScoresOverride = colorTheme.getLiveScoresOverride();
                    // read app.theme.ThemeWrapper.getSportColors().getButtonBase()
                    colorThemeButtonBase = colorTheme.getButtonBase();
                    // read app.theme.ThemeWrapper.getSportColors().getWhiteTone10()
                    colorThemeWhiteTone10 = colorTheme.getWhiteTone10();
                    // read app.theme.ThemeWrapper.getSportColors().getAccentShade2()
                    colorThemeAccentShade2 = colorTheme.getAccentShade2();
                    // read app.theme.ThemeWrapper.getSportColors().getSuccess()
                    colorThemeSuccess = colorTheme.getSuccess();
                    // read app.theme.ThemeWrapper.getSportColors().getMainMuted()
                    colorThemeMainMuted = colorTheme.getMainMuted();
                    // read app.theme.ThemeWrapper.getSportColors().getAccentColor()
                    colorThemeAccentColor = colorTheme.getAccentColor();
                }
        }

        // The same bit is tested again. All reads finish before any view is touched.
        if ((dirtyFlags & 0x1L) != 0) {

            this.cashoutCard.setCardBackgroundColor(colorThemeSportTone10);
            ViewBindings.setImageTint(this.cashoutIcon, colorThemeFallbackTone80);
            ViewBindings.setTextColorRes(this.cashoutText, colorThemeFallbackTone80, false);
            ViewBindings.setCardStrokeColor(this.cashoutActionCard, colorThemeLiveScoresOverride);
            this.cashoutSecondCard.setCardBackgroundColor(colorThemeAccentShade2);
            this.cashoutThirdCard.setCardBackgroundColor(colorThemeMainMuted);
            this.cashoutFourthCard.setCardBackgroundColor(colorThemeSuccess);
            this.cashoutFifthCard.setCardBackgroundColor(colorThemeAccentColor);
            ViewBindings.setImageTint(this.mboundView10, colorThemeFallbackTone80);
            ViewBindings.setImageTint(this.mboundView12, colorThemeFallbackTone80);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashoutCheckBox, translationsPrefServiceGetSportTranslationsCashoutAgreeChanges);
            ViewBindings.setTextColorRes(this.cashoutCheckBox, colorThemeWhiteTone10, false);
            ViewBindings.setTextColorRes(this.cashoutAmount, colorThemeFallbackTone80, false);
            // The tint-list setters used on the progress bar and the checkbox exist only from API
            // 21. On older builds both widgets keep their default tint.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {

                    // convertColorToColorStateList wraps one color int into a ColorStateList that
                    // applies to every state.
                    this.cashoutProgress.setIndeterminateTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorThemeButtonBase));
                    // The checkbox box takes the accent color, while its label was set to the
                    // white tone just above.
                    this.cashoutCheckBox.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorThemeAccentColor));
            }
        }
    }

    /**
     * Stores nothing and returns true for any variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        
        return variableSet;
    }

}
