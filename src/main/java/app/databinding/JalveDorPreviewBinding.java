/*
 * Themes a bet preview card. executeBindings writes two translated strings and text colours from
 * the sport colour theme onto fifteen text views, fills the inner layout's background and, on API
 * 21 and up, tints three icons. There are no variables and no observed fields, so the only trigger
 * is invalidateAll, which sets dirty bit 0x1 and schedules a rebind; the constructor calls it once
 * after mapping the views. executeBindings snapshots and clears the bit under the lock, reads
 * translations and colours once, and applies everything in a single block.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.card.MaterialCardView;

public class JalveDorPreviewBinding extends JalvedorSummaryBinding2  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 20 and 21 of the 22-slot bindings array are found by resource id and passed to the
     * parent as a Group and an icon; the other slots come from the layout's tagged views.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.selvetia.melbetgh.R.id.accumulator_group, 20);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.bet_preview_balance_type_icon, 21);
    }

    private final MaterialCardView cardView;
    private final ConstraintLayout constraintRoot;
    private final androidx.appcompat.widget.AppCompatImageView leagueIcon;
    private final androidx.appcompat.widget.AppCompatImageView sportIcon;
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    public JalveDorPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, viewsWithIds));
    }

    private JalveDorPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes eighteen views; slots 0, 1, 18 and 19 are kept here instead, as the
        // card, its inner layout and the two tinted icons.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Group) bindings[20], (TextView) bindings[14], (TextView) bindings[13], (androidx.appcompat.widget.AppCompatImageView) bindings[21], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[11], (TextView) bindings[10], (TextView) bindings[17], (TextView) bindings[15], (TextView) bindings[9], (TextView) bindings[8], (androidx.appcompat.widget.AppCompatImageView) bindings[16]);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.labelText.setTag(null);
        this.valueOneText.setTag(null);
        this.valueTwoText.setTag(null);
        this.valueThreeText.setTag(null);
        this.valueFourText.setTag(null);
        this.valueFiveText.setTag(null);
        this.valueSixText.setTag(null);
        this.statusText.setTag(null);
        this.valueSevenText.setTag(null);
        this.valueEightText.setTag(null);
        this.valueNineText.setTag(null);
        this.valueTenText.setTag(null);
        this.valueElevenText.setTag(null);
        this.arrowIcon.setTag(null);
        // Slot 0 is the root card; executeBindings themes constraintRoot inside it rather than the
        // card itself.
        cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        constraintRoot = (ConstraintLayout) bindings[1];
        constraintRoot.setTag(null);
        leagueIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[18];
        leagueIcon.setTag(null);
        sportIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[19];
        sportIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only bit executeBindings tests; requestRebind schedules the pass rather
            // than running it here.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the bit.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and value without storing anything, so only invalidateAll can
        // change what is shown.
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
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means an invalidateAll during the
            // view writes causes one more pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String jalvedorPossWinning = null;
        String draveNorAmount = null;
        SportTranslationsData sportTranslations = null;
        int statusColor = 0;
        ColorTheme sportColors = null;
        int mainBaseColor = 0;
        int greyToneColor = 0;
        int accentColorColor = 0;
        int whiteTone10Color = 0;
        int buttonBaseColor = 0;

        if ((dirtyFlags & 0x1L) != 0) {
            // read sportTranslations
            sportTranslations = TranslationsPrefService.getSportTranslations();
            // read ThemeWrapper.getSportColors()
            sportColors = ThemeWrapper.getSportColors();

            // Each source is null-checked on its own: missing translations leave both strings null
            // while the colours still apply, and a missing theme leaves all six colours at 0.
            if (sportTranslations != null) {
                // read sportTranslations.getJalvedorPossWinning()
                jalvedorPossWinning = sportTranslations.getJalvedorPossWinning();
                // read sportTranslations.getDraveNorAmount()
                draveNorAmount = sportTranslations.getDraveNorAmount();
            }

            // statusColor is read from getPending and used only for statusText; mainBaseColor is
            // used only for the two icon tints.
            if (sportColors != null) {
                // read sportColors.getButtonBase()
                buttonBaseColor = sportColors.getButtonBase();
                // read sportColors.getMainBase()
                mainBaseColor = sportColors.getMainBase();
                // read sportColors.getGreyTone()
                greyToneColor = sportColors.getGreyTone();
                // read sportColors.getAccentColor()
                accentColorColor = sportColors.getAccentColor();
                // read sportColors.getWhiteTone10()
                whiteTone10Color = sportColors.getWhiteTone10();
                // read sportColors.getPending()
                statusColor = sportColors.getPending();
            }
        }

        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {

            // buttonBaseColor goes to titleText, valueSixText and valueEightText, statusText gets
            // statusColor, and every other text view gets whiteTone10Color.
            ViewBindings.setTextColorRes(this.titleText, buttonBaseColor, false);
            TextViewBindingAdapter.setText(this.subtitleText, draveNorAmount);
            ViewBindings.setTextColorRes(this.subtitleText, whiteTone10Color, false);
            ViewBindings.setTextColorRes(this.labelText, whiteTone10Color, false);
            ViewBindings.setTextColorRes(this.valueOneText, whiteTone10Color, false);
            ViewBindings.setTextColorRes(this.valueTwoText, whiteTone10Color, false);
            ViewBindings.setTextColorRes(this.valueThreeText, whiteTone10Color, false);
            ViewBindings.setTextColorRes(this.valueFourText, whiteTone10Color, false);
            ViewBindings.setTextColorRes(this.valueFiveText, whiteTone10Color, false);
            ViewBindings.setTextColorRes(this.valueSixText, buttonBaseColor, false);
            ViewBindings.setTextColorRes(this.statusText, statusColor, false);
            ViewBindings.setTextColorRes(this.valueSevenText, whiteTone10Color, false);
            ViewBindings.setTextColorRes(this.valueEightText, buttonBaseColor, false);
            // valueNineText shows the getJalvedorPossWinning string and subtitleText the
            // getDraveNorAmount string; with no translations both receive null.
            TextViewBindingAdapter.setText(this.valueNineText, jalvedorPossWinning);
            ViewBindings.setTextColorRes(this.valueNineText, whiteTone10Color, false);
            ViewBindings.setTextColorRes(this.valueTenText, whiteTone10Color, false);
            ViewBindings.setTextColorRes(this.valueElevenText, whiteTone10Color, false);
            ViewBindings.setBackgroundColorValue(this.constraintRoot, greyToneColor);
            // Image tint lists need API 21, so below that the three icons keep their existing
            // tint, while the text colours and background above are applied on every version.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {

                this.arrowIcon.setImageTintList(Converters.convertColorToColorStateList(accentColorColor));
                this.leagueIcon.setImageTintList(Converters.convertColorToColorStateList(mainBaseColor));
                this.sportIcon.setImageTintList(Converters.convertColorToColorStateList(mainBaseColor));
            }
        }
    }
}
