/*
 * Applies theme colors and translated labels to a bet summary layout with many text and icon
 * views. No variables are accepted: every value comes from the static services
 * TranslationsPrefService and ThemeWrapper, read fresh in executeBindings. The only dirty bit,
 * 0x1, is set by invalidateAll, so the views change only after invalidateAll is called (the
 * constructor calls it once) and the next rebind runs. Colors go through
 * ViewBindings.setTextColorRes or setImageTint, and four text views also receive translated
 * strings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.Converters;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;

public class JalvedorSummaryBinding extends MineTiaResultSumBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // Slots 19 to 22 hold views known only by id; slot 0 is the root and slots 1 to 18 are the
        // other mapped views, 23 slots in all.
        sViewsWithIds.put(
                R.id.wallet_type,
                19);
        sViewsWithIds.put(
                R.id.boostedIcon,
                20);
        sViewsWithIds.put(
                R.id.total_odds_grp,
                21);
        sViewsWithIds.put(
                R.id.express_bonus_group,
                22);
    }

    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1 so every bit reads as set until invalidateAll in the constructor replaces it
     * with 0x1.
     */
    private long mDirtyFlags = -1L;

    public JalvedorSummaryBinding(
            DataBindingComponent bindingComponent,
            View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        23,
                        sIncludes,
                        sViewsWithIds));
    }

    private JalvedorSummaryBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Local field count 0, since nothing is observed; each slot index passed here must match
        // that view's position in the layout's numbering, or the cast fails or the wrong view is
        // bound.
        super(
                bindingComponent,
                root,
                0,
                ((TextView) bindings[3]),
                ((TextView) bindings[1]),
                ((AppCompatImageView) bindings[20]),
                ((TextView) bindings[18]),
                ((AppCompatImageView) bindings[10]),
                ((Group) bindings[22]),
                ((TextView) bindings[17]),
                ((AppCompatImageView) bindings[11]),
                ((AppCompatImageView) bindings[9]),
                ((ImageView) bindings[16]),
                ((TextView) bindings[14]),
                ((Group) bindings[21]),
                ((TextView) bindings[13]),
                ((TextView) bindings[5]),
                ((TextView) bindings[8]),
                ((TextView) bindings[7]),
                ((TextView) bindings[6]),
                ((TextView) bindings[15]),
                ((TextView) bindings[2]),
                ((TextView) bindings[12]),
                ((TextView) bindings[4]),
                ((ImageView) bindings[19]));
        // Tags are cleared only on the views that receive bindings; the four id-only views are not
        // touched here.
        this.betTitle.setTag(null);
        this.betOdds.setTag(null);
        this.stakeText.setTag(null);
        this.arrowIcon.setTag(null);
        this.payoutText.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.mboundView0 =
                (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.logoImage.setTag(null);
        this.totalText.setTag(null);
        this.oddsText.setTag(null);
        this.bonusText.setTag(null);
        this.cashoutText.setTag(null);
        this.winText.setTag(null);
        this.lossText.setTag(null);
        this.countText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.marketText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x1 rather than ORing is enough because it is the only bit in use.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or any invalidateAll until the next executeBindings clears
            // the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(
            int variableId,
            Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {
        // Always false, as the binding observes no fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock, so an invalidateAll that arrives while the views are
        // updated sets the bit again and leads to another pass rather than being lost.
        synchronized (this) {
            dirtyFlags =
                    this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String translationsDraveNorAmount = null;
        int translationsColorsButtonBase = 0;
        int colorsWhiteTone10 = 0;
        int colorsAccent = 0;
        java.lang.String translationsDraveNorTax = null;
        java.lang.String translationsJalvedorVariants = null;
        java.lang.String translationsJalvedorTotalOdds = null;
        // Missing sources leave the defaults: a null translations object leaves all four strings
        // null, and a null theme leaves every color at 0, which is passed on to the setters
        // unchanged.
        if ((dirtyFlags & 0x1L) != 0) {
            // Read on each rebind rather than cached, so an invalidateAll after the stored
            // translations change picks up the new strings.
            SportTranslationsData translations =
                    TranslationsPrefService.getSportTranslations();
            ColorTheme colors =
                    ThemeWrapper.getSportColors();
            if (translations != null) {
                // read Translations.DraveNorAmount()
                translationsDraveNorAmount =
                        translations.getDraveNorAmount();
                // read Translations.JalvedorVariants()
                translationsJalvedorVariants =
                        translations.getJalvedorVariants();
                // read Translations.DraveNorTax()
                translationsDraveNorTax =
                        translations.getDraveNorTax();
                // read Translations.JalvedorTotalOdds()
                translationsJalvedorTotalOdds =
                        translations.getJalvedorTotalOdds();
            }
            // read Colors
            if (colors != null) {
                // translationsColorsButtonBase holds the theme's button base color, used below for
                // the stakeText, payoutText, totalText, oddsText, countText and timeText colors.
                translationsColorsButtonBase =
                        colors.getButtonBase();
                // The accent color tints arrowIcon and rightIcon and colors cashoutText.
                colorsAccent =
                        colors.getAccentColor();
                // WhiteTone10 covers the remaining text colors and the leftIcon and logoImage
                // tints.
                colorsWhiteTone10 =
                        colors.getWhiteTone10();
            }
        }
        // Uses the same single-bit test as above, so after any invalidateAll every view below is
        // written again, even if its value is unchanged.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setTextColorRes(
                    this.betTitle,
                    colorsWhiteTone10,
                    false);
            ViewBindings.setTextColorRes(
                    this.betOdds,
                    colorsWhiteTone10,
                    false);
            ViewBindings.setTextColorRes(
                    this.stakeText,
                    translationsColorsButtonBase,
                    false);
            ViewBindings.setImageTint(
                    this.arrowIcon,
                    colorsAccent);
            ViewBindings.setTextColorRes(
                    this.payoutText,
                    translationsColorsButtonBase,
                    false);
            ViewBindings.setImageTint(
                    this.leftIcon,
                    colorsWhiteTone10);
            ViewBindings.setImageTint(
                    this.rightIcon,
                    colorsAccent);
            ViewBindings.setImageTint(
                    this.logoImage,
                    colorsWhiteTone10);
            ViewBindings.setTextColorRes(
                    this.totalText,
                    translationsColorsButtonBase,
                    false);
            ViewBindings.setTextColorRes(
                    this.oddsText,
                    translationsColorsButtonBase,
                    false);
            // bonusText, lossText, dateText and marketText are the only views whose text is set
            // here; the others are only recolored or tinted.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                    this.bonusText,
                    translationsDraveNorAmount);
            ViewBindings.setTextColorRes(
                    this.bonusText,
                    colorsWhiteTone10,
                    false);
            ViewBindings.setTextColorRes(
                    this.cashoutText,
                    colorsAccent,
                    false);
            ViewBindings.setTextColorRes(
                    this.winText,
                    colorsWhiteTone10,
                    false);
            // lossText shows the DraveNorTax string, dateText the JalvedorTotalOdds string and
            // marketText the JalvedorVariants string, each null when translations are missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                    this.lossText,
                    translationsDraveNorTax);
            ViewBindings.setTextColorRes(
                    this.lossText,
                    colorsWhiteTone10,
                    false);
            ViewBindings.setTextColorRes(
                    this.countText,
                    translationsColorsButtonBase,
                    false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                    this.dateText,
                    translationsJalvedorTotalOdds);
            ViewBindings.setTextColorRes(
                    this.dateText,
                    colorsWhiteTone10,
                    false);
            ViewBindings.setTextColorRes(
                    this.timeText,
                    translationsColorsButtonBase,
                    false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                    this.marketText,
                    translationsJalvedorVariants);
            ViewBindings.setTextColorRes(
                    this.marketText,
                    colorsWhiteTone10,
                    false);
            // setImageTintList exists only from API 21, hence the check; on those devices
            // rightIcon's accent color is also applied as a single-color ColorStateList.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // api target 21
                this.rightIcon.setImageTintList(
                        Converters.convertColorToColorStateList(
                                colorsAccent));
            }
        }
    }
}
