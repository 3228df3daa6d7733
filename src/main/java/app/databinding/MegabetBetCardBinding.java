/*
 * Binds the texts and colors of a card-shaped sheet that holds two inner cards, an icon, several
 * text views and two buttons, using sport translations and the sport color theme. As in the other
 * bindings without variables, the constructor's invalidateAll sets dirty bit 0x1. executeBindings
 * snapshots that bit, reads both sources and then writes to the views. Nothing observes those
 * sources, so fresh values need another invalidateAll. Sixteen slots are mapped, the last being
 * data_layout, which is found by id and never bound. Null translations leave every text null, and
 * a null theme makes every color 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;

public class MegabetBetCardBinding extends MegaBetBottomSheetBinding{

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // data_layout has no binding expression, so mapBindings locates it by id and puts it in
        // slot 15 for the superclass to hold.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.data_layout, 15);
    }
    private long mDirtyFlags = -1L;
    private final androidx.appcompat.widget.AppCompatImageView iconView;
    /**
     * Several of these views are also passed to the superclass at the same index, so two fields
     * then refer to one view object.
     */
    private final com.google.android.material.textview.MaterialTextView mboundView3, mboundView5, mboundView7, mboundView8, mboundView9, mboundView10, mboundView12;
    private final com.google.android.material.card.MaterialCardView rootCard;

    public MegabetBetCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 16 must exceed every index used below, which run from 0 to 15.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MegabetBetCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor's parameters; index 15 is the
        // id-only data_layout.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        this.titleView.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.subtitleView.setTag(null);
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        // iconView at slot 2 exists only here, because the superclass receives no index 2.
        this.iconView = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.iconView.setTag(null);
        this.mboundView3 = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.mboundView5 = (com.google.android.material.textview.MaterialTextView) bindings[5];
        this.mboundView7 = (com.google.android.material.textview.MaterialTextView) bindings[7];
        this.mboundView8 = (com.google.android.material.textview.MaterialTextView) bindings[8];
        this.mboundView9 = (com.google.android.material.textview.MaterialTextView) bindings[9];
        this.mboundView10 = (com.google.android.material.textview.MaterialTextView) bindings[10];
        this.mboundView12 = (com.google.android.material.textview.MaterialTextView) bindings[12];
        this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Where indices overlap with the superclass fields, the same view is reset twice, each
        // time to null.
        this.mboundView3.setTag(null);
        this.mboundView5.setTag(null);
        this.mboundView7.setTag(null);
        this.mboundView8.setTag(null);
        this.mboundView9.setTag(null);
        this.mboundView10.setTag(null);
        this.mboundView12.setTag(null);
        this.rootCard.setTag(null);
        setRootTag(root);
        // This only schedules the first full bind; until executeBindings runs, the views show
        // layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There are no variables, so the single bit 0x1 stands for the whole bind.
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
        // There are no variables, so every id counts as set and nothing is stored.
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
        java.lang.String textViewandroidTextMboundView9translationsGetDraveNorPossWin = null;
        java.lang.String translationsGetCashoutBtnCancle = null;
        java.lang.String textViewandroidTextMboundView7translationsGetMegabetOdd = null;
        java.lang.String translationsGetMegabetOnboardingTitle = null;
        java.lang.String translationsGetMegabetProceedButton = null;
        java.lang.String translationsGetMegabetProceedMegabet = null;
        java.lang.String translationsGetMegabetBottomTitle = null;
        SportTranslationsData translations = null;
        int colorsGetButtonBase = 0;
        int androidTintIconView = 0;
        int buttonColor = 0;
        int colorsSportTone3Alt = 0;
        int colorsMainTone18 = 0;
        int colorsBlueFallback = 0;
        int colorsWhiteTone10 = 0;
        // The flags are copied and cleared under the lock, so an invalidateAll during this pass
        // raises 0x1 again and schedules a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // For example, with translations present but colors null, all seven strings are set
            // and every color passed below is 0.
            translations = TranslationsPrefService.getSportTranslations();
            ColorTheme colors = ThemeWrapper.getSportColors();
            // check translations is not null
            if (translations != null) {
                // read translations.MegabetOdd
                textViewandroidTextMboundView7translationsGetMegabetOdd = translations.getMegabetOdd();
                // read translations.DraveNorPossWin
                textViewandroidTextMboundView9translationsGetDraveNorPossWin = translations.getDraveNorPossWin();
                // read translations.MegabetOnboardingTitle
                translationsGetMegabetOnboardingTitle = translations.getMegabetOnboardingTitle();
                // read translations.MegabetProceedButton
                translationsGetMegabetProceedButton = translations.getMegabetProceedButton();
                // read translations.MegabetProceedMegabet
                translationsGetMegabetProceedMegabet = translations.getMegabetProceedMegabet();
                // read translations.MegabetBottomTitle
                translationsGetMegabetBottomTitle = translations.getMegabetBottomTitle();
                // read translations.CashoutBtnCancle
                translationsGetCashoutBtnCancle = translations.getCashoutBtnCancle();
            }
            // check colors is not null
            if (colors != null) {
                // read colors.buttonBase
                colorsGetButtonBase = colors.getButtonBase();
                // read colors.accentColor
                androidTintIconView = colors.getAccentColor();
                // read colors.button
                buttonColor = colors.getButton();
                // read colors.sportTone3Alt
                colorsSportTone3Alt = colors.getSportTone3();
                // read colors.mainTone18
                colorsMainTone18 = colors.getMainTone18();
                // read colors.blueFallback
                colorsBlueFallback = colors.getBlueFallback();
                // read colors.whiteTone10
                colorsWhiteTone10 = colors.getWhiteTone10();
            }
        }

        // This uses the same mask as the read block, so every view write uses values from this
        // pass.
        if ((dirtyFlags & 0x1L) != 0) {

            ViewBindings.setTextColorRes(this.titleView, colorsWhiteTone10, false);
            // cancelButton takes the button color as its background tint and shows the
            // MegabetProceedButton text.
            ViewBindings.setBackgroundTintColor(this.cancelButton, buttonColor);
            TextViewBindingAdapter.setText(this.cancelButton, translationsGetMegabetProceedButton);
            ViewBindings.setTextColorRes(this.cancelButton, colorsGetButtonBase, false);
            // confirmButton shows CashoutBtnCancle. As a MaterialButton it takes its stroke as a
            // ColorStateList, so Converters wraps the single color.
            TextViewBindingAdapter.setText(this.confirmButton, translationsGetCashoutBtnCancle);
            this.confirmButton.setStrokeColor(Converters.convertColorToColorStateList(colorsSportTone3Alt));
            ViewBindings.setTextColorRes(this.confirmButton, colorsGetButtonBase, false);
            TextViewBindingAdapter.setText(this.subtitleView, translationsGetMegabetProceedMegabet);
            ViewBindings.setTextColorRes(this.subtitleView, colorsWhiteTone10, false);
            // firstCard uses mainTone18, while secondCard uses the value from getSportTone3, which
            // confirmButton also uses as its stroke.
            this.firstCard.setCardBackgroundColor(colorsMainTone18);
            this.secondCard.setCardBackgroundColor(colorsSportTone3Alt);
            // The accent color tints the icon and is also used further down as the text color of
            // mboundView12.
            ViewBindings.setImageTint(this.iconView, androidTintIconView);
            TextViewBindingAdapter.setText(this.mboundView3, translationsGetMegabetBottomTitle);
            ViewBindings.setTextColorRes(this.mboundView3, colorsGetButtonBase, false);
            TextViewBindingAdapter.setText(this.mboundView5, translationsGetMegabetOnboardingTitle);
            ViewBindings.setTextColorRes(this.mboundView5, colorsWhiteTone10, false);
            TextViewBindingAdapter.setText(this.mboundView7, textViewandroidTextMboundView7translationsGetMegabetOdd);
            ViewBindings.setTextColorRes(this.mboundView7, colorsWhiteTone10, false);
            // mboundView8 shows DraveNorPossWin. mboundView9, 10 and 12 get only a text color
            // here, not a text.
            TextViewBindingAdapter.setText(this.mboundView8, textViewandroidTextMboundView9translationsGetDraveNorPossWin);
            ViewBindings.setTextColorRes(this.mboundView8, colorsWhiteTone10, false);
            ViewBindings.setTextColorRes(this.mboundView9, colorsGetButtonBase, false);
            ViewBindings.setTextColorRes(this.mboundView10, colorsGetButtonBase, false);
            ViewBindings.setTextColorRes(this.mboundView12, androidTintIconView, false);
            // The outer card takes blueFallback as its background.
            this.rootCard.setCardBackgroundColor(colorsBlueFallback);
        }
    }
}
