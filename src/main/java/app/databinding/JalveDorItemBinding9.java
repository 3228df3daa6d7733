/*
 * Styles a bet slip item entirely from global state: ThemeWrapper supplies light mode and the
 * sport color palette, and TranslationsPrefService supplies the stake hint and the live tournament
 * label. No variable or observable feeds it, so the single bit 0x1, set by invalidateAll, decides
 * whether executeBindings reads those stores and repaints all views; a theme or translation change
 * shows only after invalidateAll runs again. Sixteen of the nineteen slots go to the superclass,
 * and the other three, including the root card at slot 0, are kept in private fields here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public class JalveDorItemBinding9 extends ItemBetDetailBinding {

    /**
     * No included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slots 14 to 18 hold views with ids but no bindings of their own; they are found by id and
     * handed to the superclass.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.selvetia.melbetgh.R.id.bet_slip_item_layout_bg, 14);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.bet_slip_item_sport_icon, 15);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.boostedIcon, 16);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.bet_slip_item_factor, 17);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.bet_slip_item_poss_win, 18);
    }

    /**
     * Root card at slot 0; its background, stroke width and stroke color are themed here.
     */
    @NonNull
    private final MaterialCardView layoutBgCard;

    /**
     * Icon at slot 4, tinted with the palette's text color on API 21 and later.
     */
    @NonNull
    private final AppCompatImageView sportIcon;

    /**
     * Shows the live tournament translation in the primary text color.
     */
    @NonNull
    private final MaterialTextView tournamentText;

    /**
     * Starts fully set until the constructor's invalidateAll assigns 0x1.
     */
    private long dirtyFlags = -1L;

    public JalveDorItemBinding9(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }

    private JalveDorItemBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is registered for change notifications.
        super(bindingComponent, root, 0, (TextView) bindings[13]
                , (TextView) bindings[17]
                , (ImageView) bindings[7]
                , (MaterialCardView) bindings[1]
                , (TextInputEditText) bindings[12]
                , (MaterialCardView) bindings[11]
                , (ConstraintLayout) bindings[14]
                , (MaterialCardView) bindings[3]
                , (TextView) bindings[10]
                , (TextView) bindings[18]
                , (ImageView) bindings[2]
                , (ImageView) bindings[15]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (ImageView) bindings[6]
                , (AppCompatImageView) bindings[16]
        );
        this.labelOne.setTag(null);
        this.imageOne.setTag(null);
        this.primaryCard.setTag(null);
        this.inputField.setTag(null);
        this.secondaryCard.setTag(null);
        this.tertiaryCard.setTag(null);
        this.valueTwo.setTag(null);
        this.imageThree.setTag(null);
        this.titleText.setTag(null);
        this.valueOne.setTag(null);
        this.iconImage.setTag(null);
        this.layoutBgCard = (MaterialCardView) bindings[0];
        this.layoutBgCard.setTag(null);
        this.sportIcon = (AppCompatImageView) bindings[4];
        this.sportIcon.setTag(null);
        this.tournamentText = (MaterialTextView) bindings[5];
        this.tournamentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit executeBindings tests, so this is the sole trigger for a
            // repaint.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // Flags are copied and cleared under the lock so a concurrent invalidateAll is kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String jalvedorStakeGetJavaLangStringSportTranslations = null;
        java.lang.String tournamentLiveString = null;
        float lightModeJavaLangBooleaninPhoneDimensionfalse0_0f = 0.0f;
        int primaryTextColor = 0;
        int cardStrokeColor = 0;
        int imageTintColor = 0;
        int statusColor = 0;
        int inputStrokeColor = 0;
        int accentColor = 0;
        int sportIconColor = 0;
        int accentTextColor = 0;
        int cardBackgroundColor = 0;
        int inputBackgroundColor = 0;
        int iconColor = 0;
        int secondaryTextColor = 0;
        // Each pass reads the stores fresh; when translations or colors are missing, the strings
        // stay null and every color stays 0.
        if ((dirtyFlags & 0x1L) != 0) {
            // read ThemeWrapper.isLightMode()
            boolean lightMode = ThemeWrapper.isLightMode();
            // read TranslationsPrefService.getSportTranslations()
            SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
            // read ThemeWrapper.getSportColors()
            ColorTheme sportColors = ThemeWrapper.getSportColors();
            if ((dirtyFlags & 0x1L) != 0) {
                if(lightMode) {
                    dirtyFlags |= 0x4L;
                } else {
                    dirtyFlags |= 0x2L;

                }
            }
            // the card stroke is only drawn in light mode
            if (lightMode) {
                // Example: light mode gives width 1.0f; otherwise the initial 0.0f is passed to
                // setCardStrokeWidth.
                lightModeJavaLangBooleaninPhoneDimensionfalse0_0f = 1.0f;
            }
            if (sportTranslations != null) {
                // read sportTranslations.getJalvedorStake()
                jalvedorStakeGetJavaLangStringSportTranslations = sportTranslations.getJalvedorStake();
                // read sportTranslations.getTournamentLive()
                tournamentLiveString = sportTranslations.getTournamentLive();
            }
            // Several views share one palette entry: accentColor and accentTextColor both come
            // from getAccentColor, and sportIconColor and iconColor both from getTextColor.
            if (sportColors != null) {
                primaryTextColor = sportColors.getPrimaryTextColor();
                cardStrokeColor = sportColors.getMainBorder();
                imageTintColor = sportColors.getTextShade();
                statusColor = sportColors.getPending();
                inputStrokeColor = sportColors.getSurfaceTone3();
                accentColor = sportColors.getAccentColor();
                sportIconColor = sportColors.getTextColor();
                accentTextColor = sportColors.getAccentColor();
                cardBackgroundColor = sportColors.getPrimaryTone();
                inputBackgroundColor = sportColors.getSurfaceTone12b();
                iconColor = sportColors.getTextColor();
                secondaryTextColor = sportColors.getSecondaryTextColor();
            }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setBackgroundTintColor(this.labelOne, accentColor);
            ViewBindings.setTextColorRes(this.labelOne, accentTextColor, false);
            ViewBindings.setBackgroundColorValue(this.imageOne, accentColor);
            this.primaryCard.setCardBackgroundColor(cardBackgroundColor);
            // The hint comes from the stake translation; hint and typed text use the secondary and
            // primary text colors.
            this.inputField.setHint(jalvedorStakeGetJavaLangStringSportTranslations);
            this.inputField.setHintTextColor(secondaryTextColor);
            ViewBindings.setTextColorRes(this.inputField, primaryTextColor, false);
            // The input sits on its own card with a surface-tone background and stroke, unlike the
            // primary-tone cards.
            this.secondaryCard.setCardBackgroundColor(inputBackgroundColor);
            ViewBindings.setCardStrokeColor(this.secondaryCard, inputStrokeColor);
            this.tertiaryCard.setCardBackgroundColor(accentColor);
            ViewBindings.setTextColorRes(this.valueTwo, iconColor, false);
            ViewBindings.setImageTint(this.imageThree, imageTintColor);
            ViewBindings.setTextColorRes(this.titleText, primaryTextColor, false);
            ViewBindings.setTextColorRes(this.valueOne, iconColor, false);
            ViewBindings.setBackgroundColorValue(this.iconImage, statusColor);
            // Root card stroke: width from light mode, color from the main border entry.
            this.layoutBgCard.setCardBackgroundColor(cardBackgroundColor);
            ViewBindings.setCardStrokeWidth(this.layoutBgCard, lightModeJavaLangBooleaninPhoneDimensionfalse0_0f);
            ViewBindings.setCardStrokeColor(this.layoutBgCard, cardStrokeColor);
            TextViewBindingAdapter.setText(this.tournamentText, tournamentLiveString);
            ViewBindings.setTextColorRes(this.tournamentText, primaryTextColor, false);
            // Image tint lists need API 21; on earlier versions this binding does not tint the
            // icon.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.sportIcon.setImageTintList(Converters.convertColorToColorStateList(sportIconColor));
            }
        }
    }
}
