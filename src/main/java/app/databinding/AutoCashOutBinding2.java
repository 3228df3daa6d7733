/*
 * Binds the auto cash-out panel to the current sport translations and colour theme, without layout
 * variables or observed fields. The constructor maps a twelve-slot view array, clears view tags,
 * registers itself on the root and calls invalidateAll, which sets the single dirty bit and
 * requests a rebind. executeBindings takes and clears that bit under the lock. It then reads
 * strings from TranslationsPrefService and colours from ThemeWrapper and pushes them onto the
 * views. Both sources are read only inside executeBindings, so later translation or theme changes
 * reach the views only after another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;

public class AutoCashOutBinding2 extends PartialCashOutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the seek bar is located by id, at slot 11. Slots 0 to 10 are found through their
        // layout binding tags; slot 11 gets no tag clearing and no values below.
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.seek_bar_layout, 11);
    }
    /**
     * Slots 0 and 2 are held here because they are not passed to the superclass constructor; both
     * are still themed, and slot 2 gets the bet-id text in executeBindings.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final com.google.android.material.textview.MaterialTextView mboundView2;

    /**
     * Starts with every bit set, but invalidateAll at the end of the private constructor
     * overwrites it with 0x1, the only bit this class reads; zero means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public AutoCashOutBinding2(DataBindingComponent bindingComponent, View root) {
        // Twelve is the size of the view array, indices 0 to 11, matching the highest slot used in
        // the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AutoCashOutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed local fields, which is why onFieldChange never has anything
        // to handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.selvetia.app.application.dravenor.cashout.AutoCashOutSeekView) bindings[11]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            );
        // mapBindings has already found each of these eleven views through its layout tag, so the
        // tag is cleared and the view's tag slot is left free.
        this.cardContainer.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.valueText.setTag(null);
        this.subtitleText.setTag(null);
        this.enableCheckBox.setTag(null);
        this.minValueText.setTag(null);
        this.maxValueText.setTag(null);
        this.hintText.setTag(null);
        // Stores this binding on the root so it can be fetched from the view later; invalidateAll
        // then schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR is enough because 0x1 is the only bit this class
            // defines.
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
    public boolean setVariable(int variableId, Object variable)  {
        // There are no layout variables, so every id is reported as set and the value is
        // discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means an invalidateAll arriving mid-bind
            // sets the bit afresh and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String SportTranslationsDataCashoutAgreeChanges = null;
        java.lang.String SportTranslationsDataBetID = null;
        java.lang.String SportTranslationsDataCashoutUsed = null;
        java.lang.String SportTranslationsDataCashoutRemaining = null;
        java.lang.String autoCashOutRuleRemoveWarningText = null;
        int ViewBindingsButtonBaseEndColor = 0;
        int ViewBindingsFallbackTone80EndColor = 0;
        int ViewBindingsMainTone10Color = 0;
        int ColorThemeAccentColorAccentColor = 0;
        int ViewBindingsMainBaseColor = 0;
        int ViewBindingsMainMutedEndColor = 0;
        int ViewBindingsWhiteTone10StartColor = 0;

        // If getSportTranslations or getSportColors returns null, the matching locals keep their
        // defaults, so the views still get bound, with null text and colour value 0.
        if ((dirtyFlags & 0x1L) != 0) {
            // TRANSLATIONS START
            SportTranslationsData SportTranslationsDataSportTranslations = TranslationsPrefService.getSportTranslations();
            // COLOR THEME START
            ColorTheme ColorThemeColorTheme = ThemeWrapper.getSportColors();
            // TRANSLATIONS GET
            if (SportTranslationsDataSportTranslations != null) {
                // TRANSLATIONS GET CASHOUT AGREE CHANGES
                SportTranslationsDataCashoutAgreeChanges = SportTranslationsDataSportTranslations.getCashoutAgreeChanges();
                // TRANSLATIONS GET BET I D
                SportTranslationsDataBetID = SportTranslationsDataSportTranslations.getBetID();
                // TRANSLATIONS GET CASHOUT USED
                SportTranslationsDataCashoutUsed = SportTranslationsDataSportTranslations.getCashoutUsed();
                // TRANSLATIONS GET CASHOUT REMAINING
                SportTranslationsDataCashoutRemaining = SportTranslationsDataSportTranslations.getCashoutRemaining();
                // TRANSLATIONS GET AUTO CASH OUT RULE REMOVE WARNING
                autoCashOutRuleRemoveWarningText = SportTranslationsDataSportTranslations.getAutoCashOutRuleRemoveWarning();
            }
            // TRANSLATIONS END
            // COLOR THEME GET
            if (ColorThemeColorTheme != null) {
                // COLOR THEME GET BUTTON BASE
                ViewBindingsButtonBaseEndColor = ColorThemeColorTheme.getButtonBase();
                // COLOR THEME GET FALLBACK TONE 80
                ViewBindingsFallbackTone80EndColor = ColorThemeColorTheme.getFallbackTone80();
                // COLOR THEME GET MAIN TONE 10
                ViewBindingsMainTone10Color = ColorThemeColorTheme.getMainTone10();
                // COLOR THEME GET ACCENT COLOR
                ColorThemeAccentColorAccentColor = ColorThemeColorTheme.getAccentColor();
                // COLOR THEME GET MAIN BASE
                ViewBindingsMainBaseColor = ColorThemeColorTheme.getMainBase();
                // COLOR THEME GET MAIN MUTED
                ViewBindingsMainMutedEndColor = ColorThemeColorTheme.getMainMuted();
                // COLOR THEME GET WHITE TONE 10
                ViewBindingsWhiteTone10StartColor = ColorThemeColorTheme.getWhiteTone10();
            }
            // COLOR THEME END
        }
        // Values are applied only after both sources are read. subtitleText gets the remaining
        // text and maxValueText the used text, while valueText and minValueText receive only
        // colours. The action button takes FallbackTone80 as background tint and MainMuted as text
        // colour, and the hint uses ButtonBase.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setCardStrokeColor(this.cardContainer, ViewBindingsMainBaseColor);
            ViewBindings.setBackgroundTintColor(this.actionButton, ViewBindingsFallbackTone80EndColor);
            ViewBindings.setTextColorRes(this.actionButton, ViewBindingsMainMutedEndColor, false);
            ViewBindings.setTextColorRes(this.titleText, ViewBindingsWhiteTone10StartColor, false);
            ViewBindings.setBackgroundColorValue(this.mboundView0, ViewBindingsMainTone10Color);
            TextViewBindingAdapter.setText(this.mboundView2, SportTranslationsDataBetID);
            ViewBindings.setTextColorRes(this.mboundView2, ViewBindingsWhiteTone10StartColor, false);
            ViewBindings.setTextColorRes(this.valueText, ColorThemeAccentColorAccentColor, false);
            TextViewBindingAdapter.setText(this.subtitleText, SportTranslationsDataCashoutRemaining);
            ViewBindings.setTextColorRes(this.subtitleText, ViewBindingsWhiteTone10StartColor, false);
            TextViewBindingAdapter.setText(this.enableCheckBox, SportTranslationsDataCashoutAgreeChanges);
            ViewBindings.setTextColorRes(this.enableCheckBox, ViewBindingsWhiteTone10StartColor, false);
            ViewBindings.setTextColorRes(this.minValueText, ViewBindingsWhiteTone10StartColor, false);
            TextViewBindingAdapter.setText(this.maxValueText, SportTranslationsDataCashoutUsed);
            ViewBindings.setTextColorRes(this.maxValueText, ViewBindingsWhiteTone10StartColor, false);
            TextViewBindingAdapter.setText(this.hintText, autoCashOutRuleRemoveWarningText);
            ViewBindings.setTextColorRes(this.hintText, ViewBindingsButtonBaseEndColor, false);
            // setButtonTintList exists only from API 21, so older devices keep the checkbox's
            // default tint. The accent colour is wrapped in a single-colour ColorStateList for the
            // call.
            if (getBuildSdkInt() >= 21) {
                this.enableCheckBox.setButtonTintList(Converters.convertColorToColorStateList(ColorThemeAccentColorAccentColor));
            }
        }
    }
}
