/*
 * Styles a card that holds three texts: a title and a message taken from translations, and an
 * amount text that receives only a color. Construction maps five slots, keeps the frame and card
 * containers as private fields, clears tags and calls invalidateAll, which sets bit 0x1.
 * executeBindings then loads the translations and the theme once and applies them. With no
 * variables or observed fields, the values are refreshed only by another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ThreeTextCardBinding extends DialogTournamentYouWinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id. All five slots come from binding tags in the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout frameContainer;
    @NonNull
    private final MaterialCardView cardContainer;

    /**
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll sets the flags to 1.
     */
    private long dirtyFlags = -1L;

    public ThreeTextCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ThreeTextCardBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        // The parent receives slots 4, 3 and 2 in that order, and slots 0 and 1 are kept in this
        // class. The layout's tags must keep these positions, or the wrong views end up in the
        // wrong fields.
        super(bindingComponent, root, 0,
                (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[2]);
        this.titleText.setTag(null);
        this.amountText.setTag(null);
        // Slot 0 is the frame at the root of the layout, and slot 1 is the card inside it.
        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.cardContainer = (MaterialCardView) bindings[1];
        this.cardContainer.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only bit tested, so this always results in a full reload of the
            // translations and the theme.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // The flags are copied and cleared under the lock, so an invalidateAll arriving during
        // this pass sets its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String ongoingPrize = null;
        String closeTitle = null;
        int buttonBase = 0;
        int surfaceBackground = 0;
        int accentColor = 0;
        int whiteTone10 = 0;
        // When the translations are null, both strings stay null and the title and message receive
        // null text. When the theme is null, every color stays 0.
        if ((dirtyFlags & 0x1L) != 0) {
        SportTranslationsData sportTranslations = null;
        ColorTheme sportColors = null;
            sportTranslations = TranslationsPrefService.getSportTranslations();
            sportColors = ThemeWrapper.getSportColors();

            if (sportTranslations != null) {
                ongoingPrize = sportTranslations.getTournamentOngoingPrize();
                closeTitle = sportTranslations.getCloseTitle();
            }

            if (sportColors != null) {
                buttonBase = sportColors.getButtonBase();
                surfaceBackground = sportColors.getSurfaceTone12();
                accentColor = sportColors.getAccentColor();
                whiteTone10 = sportColors.getWhiteTone10();
            }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The title shows the getCloseTitle string in the accent color, while the message
            // shows the ongoing prize string in buttonBase.
            TextViewBindingAdapter.setText(this.titleText, closeTitle);
            ViewBindings.setTextColorRes(this.titleText, accentColor, false);
            // The amount text gets only its color here, so its content must be set by whoever owns
            // this binding.
            ViewBindings.setTextColorRes(this.amountText, whiteTone10, false);
            // The card background takes the value of getSurfaceTone12, the same getter used for
            // the data layout in the megabet dialog.
            this.cardContainer.setCardBackgroundColor(surfaceBackground);
            TextViewBindingAdapter.setText(this.messageText, ongoingPrize);
            ViewBindings.setTextColorRes(this.messageText, buttonBase, false);
        }
    }
}
