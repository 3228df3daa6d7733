/*
 * Labels and colours the edited-bet details screen from the current sport translations and colour
 * theme, without variables or observers. The constructor maps a 27-slot view array, clears the
 * tags of the seventeen bound views, registers on the root and calls invalidateAll to set the one
 * dirty bit. executeBindings clears that bit and reads four colours and four strings once. It then
 * reuses them across the details card, the third card and three dividers. Only another
 * invalidateAll makes it reread the translation and theme sources.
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

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;

public class DraveNorItemBinding3 extends EditedBetsDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 17 to 26 are found by id only: the bet drop icons, status card and text, recycler
        // views and groups. They are handed to the superclass but get no tag clearing and no
        // values here.
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.current_bet_drop, 17);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.status_card, 18);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.tv_bet_status, 19);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.current_bet_rv, 20);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.edits_bet_drop, 21);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.edits_bet_rv, 22);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.original_bet_drop, 23);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.original_bet_rv, 24);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.group_current_bet, 25);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.group_original_bet, 26);
    }

    /**
     * Starts all ones, then is overwritten with 0x1 by invalidateAll during construction; 0x1 is
     * the only bit read, and zero means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public DraveNorItemBinding3(DataBindingComponent bindingComponent, View root) {
        // 27 covers slots 0 to 26: the 17 tagged views plus the 10 id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private DraveNorItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor's parameters, and each cast must
        // match the inflated view, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.ScrollView) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        // mapBindings has already located these seventeen views through their layout tags, so each
        // tag is cleared.
        this.detailsCard.setTag(null);
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        this.oddsText.setTag(null);
        this.stakeText.setTag(null);
        this.winningsText.setTag(null);
        this.firstDivider.setTag(null);
        this.secondTitle.setTag(null);
        this.secondDivider.setTag(null);
        this.thirdCard.setTag(null);
        this.thirdTitle.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        this.sixthText.setTag(null);
        this.footerDivider.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets rather than ORs, since 0x1 is the only bit this class defines.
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
        // No layout variables exist, so any id is reported as set and the value is dropped.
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
            // Reading and zeroing under one lock keeps an invalidateAll made during the bind from
            // being lost; it simply sets the bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String historyCurrentBetText = null;
        java.lang.String originalBetTitle = null;
        java.lang.String editsBetText = null;
        int ColorThemeGreyTone = 0;
        int ColorThemeTone12AltSurfaceTone12Alt = 0;
        int ColorThemeWhiteTone10StartColor = 0;
        int ColorThemeButtonBaseEndColor = 0;
        java.lang.String oddsTitleText = null;

        // Theme and translations are read independently and each is null-checked on its own. A
        // null theme leaves all four colours at 0, and null translations leave all four strings
        // null, and the bind below still runs either way.
        if ((dirtyFlags & 0x1L) != 0) {
            // COLOR THEME START
            ColorTheme ColorThemeColorTheme = ThemeWrapper.getSportColors();
            // TRANSLATIONS START
            SportTranslationsData SportTranslationsDataSportTranslations = TranslationsPrefService.getSportTranslations();
            // COLOR THEME GET
            if (ColorThemeColorTheme != null) {
                // COLOR THEME GET GREY TONE
                ColorThemeGreyTone = ColorThemeColorTheme.getGreyTone();
                // COLOR THEME GET SURFACE TONE 12 ALT
                ColorThemeTone12AltSurfaceTone12Alt = ColorThemeColorTheme.getSurfaceTone12();
                // COLOR THEME GET WHITE TONE 10
                ColorThemeWhiteTone10StartColor = ColorThemeColorTheme.getWhiteTone10();
                // COLOR THEME GET BUTTON BASE
                ColorThemeButtonBaseEndColor = ColorThemeColorTheme.getButtonBase();
            }
            // COLOR THEME END
            // TRANSLATIONS GET
            if (SportTranslationsDataSportTranslations != null) {
                // TRANSLATIONS GET BET HISTORY CURRENT BET
                historyCurrentBetText = SportTranslationsDataSportTranslations.getDraveNorCurrentBet();
                // TRANSLATIONS GET BET HISTORY ORIGINAL BET
                originalBetTitle = SportTranslationsDataSportTranslations.getDraveNorOriginalBet();
                // TRANSLATIONS GET BET HISTORY EDITS
                editsBetText = SportTranslationsDataSportTranslations.getDraveNorEdits();
                // TRANSLATIONS GET BET HISTORY TOTAL ODDS
                oddsTitleText = SportTranslationsDataSportTranslations.getDraveNorTotalOdds();
            }
            // TRANSLATIONS END
        }
        // oddsTitleText feeds both oddsText and fourthText, so the total-odds label shows on both
        // cards. winningsText gets the current-bet title, secondTitle the edits title and
        // sixthText the original-bet title.
        if ((dirtyFlags & 0x1L) != 0) {
            // detailsCard and thirdCard share GreyTone as background. titleText, stakeText,
            // thirdTitle and fifthText take ButtonBase, while the other labels take WhiteTone10.
            this.detailsCard.setCardBackgroundColor(ColorThemeGreyTone);
            ViewBindings.setTextColorRes(this.titleText, ColorThemeButtonBaseEndColor, false);
            ViewBindings.setTextColorRes(this.statusText, ColorThemeWhiteTone10StartColor, false);
            TextViewBindingAdapter.setText(this.oddsText, oddsTitleText);
            ViewBindings.setTextColorRes(this.oddsText, ColorThemeWhiteTone10StartColor, false);
            ViewBindings.setTextColorRes(this.stakeText, ColorThemeButtonBaseEndColor, false);
            TextViewBindingAdapter.setText(this.winningsText, historyCurrentBetText);
            ViewBindings.setTextColorRes(this.winningsText, ColorThemeWhiteTone10StartColor, false);
            // All three dividers take the value of getSurfaceTone12 as a background tint, not as a
            // plain background colour.
            ViewBindings.setBackgroundTintColor(this.firstDivider, ColorThemeTone12AltSurfaceTone12Alt);
            TextViewBindingAdapter.setText(this.secondTitle, editsBetText);
            ViewBindings.setTextColorRes(this.secondTitle, ColorThemeWhiteTone10StartColor, false);
            ViewBindings.setBackgroundTintColor(this.secondDivider, ColorThemeTone12AltSurfaceTone12Alt);
            this.thirdCard.setCardBackgroundColor(ColorThemeGreyTone);
            ViewBindings.setTextColorRes(this.thirdTitle, ColorThemeButtonBaseEndColor, false);
            ViewBindings.setTextColorRes(this.thirdText, ColorThemeWhiteTone10StartColor, false);
            TextViewBindingAdapter.setText(this.fourthText, oddsTitleText);
            ViewBindings.setTextColorRes(this.fourthText, ColorThemeWhiteTone10StartColor, false);
            ViewBindings.setTextColorRes(this.fifthText, ColorThemeButtonBaseEndColor, false);
            TextViewBindingAdapter.setText(this.sixthText, originalBetTitle);
            ViewBindings.setTextColorRes(this.sixthText, ColorThemeWhiteTone10StartColor, false);
            ViewBindings.setBackgroundTintColor(this.footerDivider, ColorThemeTone12AltSurfaceTone12Alt);
        }
    }
}
