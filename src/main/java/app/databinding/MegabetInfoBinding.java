/*
 * Binds an information card layout made of icons, a title, a subtitle, nine value texts and two
 * cards. It styles all of them from the shared sport color theme and fills several texts from the
 * stored sport translations. It declares no variables and observes no fields, so the only dirty
 * bit is 0x1, set by invalidateAll in the constructor or by a later call. executeBindings then
 * reloads the theme and translations and reapplies everything in one block.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class MegabetInfoBinding extends MegaBetInitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These five views have no binding tags and are found by id into slots 19 to 23 of the
        // 24-slot array; tagged views fill slots 0 to 18.
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.info_card, 19);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.progress_layout, 20);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.circularProgressBar, 21);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.data_layout, 22);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.show_more, 23);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final MaterialCardView infoCard;

    public MegabetInfoBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private MegabetInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing is observed; the five id-mapped views are
        // passed to the base class along with the tagged ones.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[9]
            , (ImageView) bindings[6]
            , (CircularProgressIndicator) bindings[21]
            , (ConstraintLayout) bindings[22]
            , (MaterialCardView) bindings[19]
            , (AppCompatImageView) bindings[4]
            , (MaterialTextView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (MaterialTextView) bindings[2]
            , (MaterialCardView) bindings[5]
            , (FrameLayout) bindings[20]
            , (LinearLayout) bindings[23]
            , (AppCompatImageView) bindings[18]
            , (MaterialTextView) bindings[17]
            , (MaterialTextView) bindings[8]
            , (MaterialTextView) bindings[7]
            , (MaterialTextView) bindings[13]
            , (MaterialTextView) bindings[11]
            , (MaterialTextView) bindings[15]
            , (MaterialTextView) bindings[14]
            , (MaterialTextView) bindings[12]
            , (MaterialTextView) bindings[16]
            );
        // Only tagged views have their tags cleared; the id-mapped views in slots 19 to 23 are
        // left untouched.
        this.iconView.setTag(null);
        this.logoImage.setTag(null);
        this.arrowIcon.setTag(null);
        this.titleText.setTag(null);
        this.closeIcon.setTag(null);
        this.subtitleText.setTag(null);
        // The root layout in slot 0 and the card in slot 10 are held only by this class;
        // executeBindings sets that card's background from the primary tone.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoCard = (MaterialCardView) bindings[10];
        this.infoCard.setTag(null);
        this.actionCard.setTag(null);
        this.infoIcon.setTag(null);
        this.valueText1.setTag(null);
        this.valueText2.setTag(null);
        this.valueText3.setTag(null);
        this.valueText4.setTag(null);
        this.valueText5.setTag(null);
        this.valueText6.setTag(null);
        this.valueText7.setTag(null);
        this.valueText8.setTag(null);
        this.valueText9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tertiaryTone3 = 0;
        int textColor = 0;
        int greyTone = 0;
        int whiteTone10 = 0;
        int buttonBase = 0;
        int subtitleColor = 0;
        int cardBackgroundColor = 0;
        java.lang.String onboardingTitle = null;
        java.lang.String megabetOdd = null;
        java.lang.String possibleWin = null;
        java.lang.String showLess = null;

        // Theme and translations load only when bit 0x1 is set, and only invalidateAll sets it; if
        // either source is null the colours stay 0 and the strings stay null.
        if ((dirtyFlags & 0x1L) != 0) {
            ColorTheme sportColors = ThemeWrapper.getSportColors();
            SportTranslationsData translate = TranslationsPrefService.getSportTranslations();

                    if (sportColors != null) {
                        tertiaryTone3 = sportColors.getTertiaryTone3();
                        textColor = sportColors.getTextColor();
                        greyTone = sportColors.getGreyTone();
                        whiteTone10 = sportColors.getWhiteTone10();
                        buttonBase = sportColors.getButtonBase();
                        // The subtitle colour comes from the theme's text shade, and the card
                        // background comes from its primary tone.
                        subtitleColor = sportColors.getTextShade();
                        cardBackgroundColor = sportColors.getPrimaryTone();
                    }

                if (translate != null) {
                    megabetOdd = translate.getMegabetOdd();
                    possibleWin = translate.getDraveNorPossWin();
                    showLess = translate.getShowLess();
                    onboardingTitle = translate.getMegabetOnboardingTitle();
                }
        }

        // All views are updated together because one bit covers them; a null string passed to
        // setText leaves that view empty.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setImageTint(this.iconView, buttonBase);
            ViewBindings.setImageTint(this.logoImage, textColor);
            ViewBindings.setImageTint(this.arrowIcon, whiteTone10);
            ViewBindings.setTextColorRes(this.titleText, whiteTone10, false);
            ViewBindings.setImageTint(this.closeIcon, whiteTone10);
            // The same onboarding title string goes to the subtitle and to value texts 3 and 4,
            // drawn in the button base and white tone colours.
            TextViewBindingAdapter.setText(this.subtitleText, onboardingTitle);
            ViewBindings.setTextColorRes(this.subtitleText, buttonBase, false);
            // Both cards take their background colour directly: the card in slot 10 uses the
            // primary tone and the action card uses the grey tone.
            this.infoCard.setCardBackgroundColor(cardBackgroundColor);
            this.actionCard.setCardBackgroundColor(greyTone);
            ViewBindings.setImageTint(this.infoIcon, buttonBase);
            // Value texts 1, 5 and 6 take the show-less, odds and possible-win strings; texts 2,
            // 7, 8 and 9 only get a colour here.
            TextViewBindingAdapter.setText(this.valueText1, showLess);
            ViewBindings.setTextColorRes(this.valueText1, buttonBase, false);
            ViewBindings.setTextColorRes(this.valueText2, subtitleColor, false);
            TextViewBindingAdapter.setText(this.valueText3, onboardingTitle);
            ViewBindings.setTextColorRes(this.valueText3, buttonBase, false);
            TextViewBindingAdapter.setText(this.valueText4, onboardingTitle);
            ViewBindings.setTextColorRes(this.valueText4, whiteTone10, false);
            TextViewBindingAdapter.setText(this.valueText5, megabetOdd);
            ViewBindings.setTextColorRes(this.valueText5, whiteTone10, false);
            TextViewBindingAdapter.setText(this.valueText6, possibleWin);
            ViewBindings.setTextColorRes(this.valueText6, whiteTone10, false);
            ViewBindings.setTextColorRes(this.valueText7, buttonBase, false);
            ViewBindings.setTextColorRes(this.valueText8, buttonBase, false);
            ViewBindings.setTextColorRes(this.valueText9, tertiaryTone3, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
