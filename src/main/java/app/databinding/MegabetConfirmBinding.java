/*
 * Binds a confirmation dialog's views to theme colors and translated strings read from static
 * sources. The constructor locates the views, clears their tags, registers itself as the root's
 * binding and calls invalidateAll, which sets the single dirty bit and requests a rebind.
 * executeBindings then reads TranslationsPrefService and ThemeWrapper once and pushes texts and
 * colors onto the views. No variables or observed fields are declared, so after the first pass
 * only another invalidateAll reapplies the values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;

public class MegabetConfirmBinding extends MegaBetCounterOfferDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        // Only data_layout is found by its id, at slot 17. The other slots of the 18-slot array
        // are filled by mapBindings from the layout's binding tags.
        viewIdsMap.put(R.id.data_layout, 17);
    }

    @NonNull
    private final MaterialCardView cardTop;

    @Nullable
    private final ConstraintLayout dataLayout;

    @Nullable
    private final AppCompatImageView infoIcon;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports work even before the
     * constructor's invalidateAll narrows the value to 1.
     */
    private long dirtyFlags = -1L;

    public MegabetConfirmBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // mapBindings walks the root view once and returns an array of 18 slots, indexed the way
        // the private constructor reads them.
        this(component, root, ViewDataBinding.mapBindings(
                component, root, 18, includes, viewIdsMap));
    }

    private MegabetConfirmBinding(
            @NonNull DataBindingComponent component,
            @NonNull View root,
            @NonNull Object[] bindings) {
        // Each slot is cast to the type the parent constructor expects at that position. A slot
        // holding a different view type throws ClassCastException here, so the layout's tags and
        // this argument list must change together.
        super(component, root, 0,
                (MaterialTextView) bindings[5],
                (MaterialButton) bindings[15],
                (MaterialButton) bindings[16],
                (ConstraintLayout) bindings[17],
                (MaterialTextView) bindings[6],
                (MaterialCardView) bindings[2],
                (MaterialCardView) bindings[7],
                (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[10],
                (MaterialTextView) bindings[8],
                (MaterialTextView) bindings[13],
                (MaterialTextView) bindings[12],
                (MaterialTextView) bindings[9],
                (MaterialTextView) bindings[11],
                (MaterialTextView) bindings[14]);
        // Clearing the tags that mapBindings used for lookup stops the views from carrying them
        // once they are held as fields.
        this.title.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.subtitle.setTag(null);
        this.topCard.setTag(null);
        this.bottomCard.setTag(null);
        // Slots 0, 1 and 3 are held only by this class, because the parent constructor takes no
        // parameter for them.
        this.cardTop = (MaterialCardView) bindings[0];
        this.cardTop.setTag(null);
        this.dataLayout = (ConstraintLayout) bindings[1];
        this.dataLayout.setTag(null);
        this.infoIcon = (AppCompatImageView) bindings[3];
        this.infoIcon.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        this.sixthText.setTag(null);
        this.seventhText.setTag(null);
        this.eighthText.setTag(null);
        // After this call, DataBindingUtil.getBinding(root) returns this instance.
        setRootTag(root);
        // The first bind is scheduled through requestRebind, not run inline in the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing, because 0x1 is the only bit this class ever tests.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
            return dirtyFlags != 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch means no observable is tracked, so a field-change notification never
        // marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A rebind requested while the views are
        // being updated then sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String megabetOdd = null;
        String draveNorPossWin = null;
        String megabetOnboardingTitle = null;
        String megabetCounterofferTxt = null;
        String cancelBtnCancle = null;
        String megabetCounterofferTitle = null;
        int buttonBase = 0;
        int accentColor = 0;
        int buttonBackground = 0;
        int strokeColor = 0;
        int buttonText = 0;
        int cardBackground = 0;
        int surfaceBackground = 0;
        int whiteTone10 = 0;
        int secondaryText = 0;
        // After invalidateAll the flags are 1, and 1 & 0x1 = 1, so both blocks run. When the flags
        // are 0 neither block runs and the views keep their current values.
        if ((dirtyFlags & 0x1L) != 0) {
        SportTranslationsData sportTranslations = null;
        ColorTheme sportColors = null;
            sportTranslations = TranslationsPrefService.getSportTranslations();
            sportColors = ThemeWrapper.getSportColors();

            // When the translations are null, every string stays null and the text adapters below
            // receive null. When the theme is null, every color passed on stays 0.
            if (sportTranslations != null) {
                megabetOdd = sportTranslations.getMegabetOdd();
                draveNorPossWin = sportTranslations.getDraveNorPossWin();
                megabetOnboardingTitle = sportTranslations.getMegabetOnboardingTitle();
                megabetCounterofferTxt = sportTranslations.getMegabetCounterofferTxt();
                cancelBtnCancle = sportTranslations.getCashoutBtnCancle();
                megabetCounterofferTitle = sportTranslations.getMegabetCounterofferTitle();
            }

            if (sportColors != null) {
                buttonBase = sportColors.getButtonBase();
                accentColor = sportColors.getAccentColor();
                buttonBackground = sportColors.getPlaceBetButtonColor();
                strokeColor = sportColors.getMainBorder();
                buttonText = sportColors.getPlaceBetButtonTextColor();
                cardBackground = sportColors.getPrimaryTone();
                surfaceBackground = sportColors.getSurfaceTone12();
                whiteTone10 = sportColors.getWhiteTone10();
                secondaryText = sportColors.getTextShade();
            }
        }
        // Views are touched only in this block, after every value has been gathered, so each view
        // receives values from the same reading of the theme and translations.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setTextColorRes(this.title, whiteTone10, false);
            ViewBindings.setBackgroundTintColor(this.confirmButton, buttonBackground);
            ViewBindings.setTextColorRes(this.confirmButton, buttonText, false);
            TextViewBindingAdapter.setText(this.cancelButton, cancelBtnCancle);
            // Converters wraps the int color in a ColorStateList, the type setStrokeColor takes.
            this.cancelButton.setStrokeColor(Converters.convertColorToColorStateList(strokeColor));
            ViewBindings.setTextColorRes(this.cancelButton, buttonBase, false);
            TextViewBindingAdapter.setText(this.subtitle, megabetCounterofferTxt);
            ViewBindings.setTextColorRes(this.subtitle, whiteTone10, false);
            this.topCard.setCardBackgroundColor(cardBackground);
            // The bottom card's background uses the same border color as the cancel button's
            // stroke.
            this.bottomCard.setCardBackgroundColor(strokeColor);
            ViewBindings.setBackgroundColorValue(this.dataLayout, surfaceBackground);
            ViewBindings.setImageTint(this.infoIcon, accentColor);
            TextViewBindingAdapter.setText(this.firstText, megabetCounterofferTitle);
            ViewBindings.setTextColorRes(this.firstText, buttonBase, false);
            TextViewBindingAdapter.setText(this.secondText, megabetOnboardingTitle);
            ViewBindings.setTextColorRes(this.secondText, whiteTone10, false);
            TextViewBindingAdapter.setText(this.thirdText, megabetOdd);
            ViewBindings.setTextColorRes(this.thirdText, whiteTone10, false);
            TextViewBindingAdapter.setText(this.fourthText, draveNorPossWin);
            ViewBindings.setTextColorRes(this.fourthText, whiteTone10, false);
            // The fifth through eighth texts receive only colors here, so their text content comes
            // from somewhere other than this method.
            ViewBindings.setTextColorRes(this.fifthText, buttonBase, false);
            ViewBindings.setTextColorRes(this.sixthText, buttonBase, false);
            ViewBindings.setTextColorRes(this.seventhText, secondaryText, false);
            ViewBindings.setTextColorRes(this.eighthText, accentColor, false);
        }
    }
}
