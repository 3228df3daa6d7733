/*
 * Binds the free-bet section of the bet slip. It maps the root's views, a bonus spinner found by
 * id, and four included layouts (one tax layout and three checkbox rows) into fields. It then
 * colors them from the sport theme and fills titles and row labels from sport translations. The
 * constructor ends with invalidateAll, which sets the full-rebind bit and schedules a pass.
 * executeBindings takes and clears the dirty bits under the lock, applies theme and texts only
 * when that bit is set, and always runs the four included bindings. Bits set by changes in the
 * includes keep hasPendingBindings true until the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.betslipnew.FreeBetSlider;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

public class JalveDorFreeBetBinding extends FreeJalveDorBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    static {
        // Slot 0 includes layout_bet_slip_tax at slot 25 and view_checkbox_light three times, at
        // slots 26, 27 and 28, out of 36 slots.
        INCLUDES = new ViewDataBinding.IncludedLayouts(36);
        INCLUDES.setIncludes(0, new String[]{"layout_bet_slip_tax", "view_checkbox_light", "view_checkbox_light", "view_checkbox_light"},
                new int[]{25, 26, 27, 28},
                new int[]{R.layout.layout_bet_slip_tax, R.layout.view_checkbox_light,
                        R.layout.view_checkbox_light, R.layout.view_checkbox_light});
        // These views are looked up by id rather than by tag, each at a fixed slot: bonus spinner
        // 24, free-bet container 29, switch 30, stake input 31, favorite layout 32, partial slider
        // 33, possible-win group 34 and free-bet visible group 35.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.bonus_spinner_params, 24);
        VIEW_IDS.put(R.id.free_bet_constraint_layout, 29);
        VIEW_IDS.put(R.id.free_bet_switch, 30);
        VIEW_IDS.put(R.id.bet_slip_input_stake, 31);
        VIEW_IDS.put(R.id.bet_slip_favorite_layout, 32);
        VIEW_IDS.put(R.id.free_bet_partial_slider, 33);
        VIEW_IDS.put(R.id.possible_win_group, 34);
        VIEW_IDS.put(R.id.free_bet_visible_group, 35);
    }
    private final ConstraintLayout rootLayout;
    private final ConstraintLayout jalveDorLayout;
    private final View freeBetDividerTop;
    private final View freeBetDividerMiddle;
    private final View freeBetDividerBottom;
    private final ConstraintLayout freeBetLayout;
    /**
     * Bit 0x1 is the first checkbox row, 0x2 the tax layout, 0x4 the second row, 0x8 the third row
     * and 0x10 a full rebind. The initial -1 sets all bits until invalidateAll replaces them with
     * 0x10.
     */
    private long dirtyFlags = -1L;

    public JalveDorFreeBetBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the 36 slots from root using INCLUDES and VIEW_IDS, then hands them to the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, INCLUDES, VIEW_IDS));
    }
    private JalveDorFreeBetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes four observed local fields, one per included binding handled in onFieldChange.
        // The bonus spinner slot is wrapped with BonusSpinnerBinding.bind only when a view was
        // found there; otherwise that field is null. Every other slot is cast by position, so the
        // layout must keep these slot numbers.
        super(bindingComponent, root,  4
                , (MaterialCardView) bindings[7]
                , (TextView) bindings[2]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[17]
                , (MaterialCardView) bindings[32]
                , (MaterialCardView) bindings[6]
                , (TextInputEditText) bindings[31]
                , (MaterialCardView) bindings[9]
                , (TextView) bindings[22]
                , (TextView) bindings[21]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , bindings[24] != null ? BonusSpinnerBinding.bind((View) bindings[24]) : null
                , (AppCompatTextView) bindings[5]
                , (ConstraintLayout) bindings[29]
                , (View) bindings[18]
                , (AppCompatImageView) bindings[4]
                , (MaterialCardView) bindings[3]
                , (FreeBetSlider) bindings[33]
                , (MaterialSwitch) bindings[30]
                , (Group) bindings[35]
                , (TextView) bindings[23]
                , (Group) bindings[34]
                , (ImageView) bindings[1]
                , (CheckBoxRowBinding) bindings[28]
                , (CheckBoxRowBinding) bindings[27]
                , (CheckBoxRowBinding) bindings[26]
                , (ImageCardBinding2) bindings[25]
        );
        // Clears the tags that were needed only to locate these views during mapping.
        this.cardMain.setTag(null);
        this.titleText.setTag(null);
        this.amountText.setTag(null);
        this.oddsText.setTag(null);
        this.stakeText.setTag(null);
        this.jalveDorFavoriteBtn4.setTag(null);
        this.cardTertiary.setTag(null);
        this.cardBonus.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.freeBetBonusAmountDropDown.setTag(null);
        this.freeBetDisableView.setTag(null);
        this.iconImage.setTag(null);
        this.cardFooter.setTag(null);
        this.goldBet.setTag(null);
        // Slots 0, 8, 10, 12, 14 and 16 have no superclass field and are kept here for the
        // backgrounds and dividers set in executeBindings.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.jalveDorLayout = (ConstraintLayout) bindings[10];
        this.jalveDorLayout.setTag(null);
        this.freeBetDividerTop = (View) bindings[12];
        this.freeBetDividerTop.setTag(null);
        this.freeBetDividerMiddle = (View) bindings[14];
        this.freeBetDividerMiddle.setTag(null);
        this.freeBetDividerBottom = (View) bindings[16];
        this.freeBetDividerBottom.setTag(null);
        this.freeBetLayout = (ConstraintLayout) bindings[8];
        this.freeBetLayout.setTag(null);
        this.arrowImage.setTag(null);
        // Makes the three rows and the toolbar include children of this binding, so their rebind
        // requests go through it.
        setContainedBinding(rowOne);
        setContainedBinding(rowTwo);
        setContainedBinding(rowThree);
        setContainedBinding(toolbarInclude);
        // Tags root so a later lookup on that view returns this binding. invalidateAll then queues
        // the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwriting also drops any child bits, which does no harm because every pass runs all
        // includes anyway.
        synchronized (this) {
                // 0x10 requests a full rebind
                dirtyFlags = 0x10L;
        }
        // Each include is invalidated so a full rebind refreshes it too. The pass is then
        // scheduled by requestRebind.
        toolbarInclude.invalidateAll();
        rowThree.invalidateAll();
        rowTwo.invalidateAll();
        rowOne.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 map to the first row, the tax layout, the second row and the third row.
        // Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onFirstCheckboxChanged((CheckBoxRowBinding) object, fieldId);
            case 1 :
                return onTaxLayoutChanged((ImageCardBinding2) object, fieldId);
            case 2 :
                return onSecondCheckboxChanged((CheckBoxRowBinding) object, fieldId);
            case 3 :
                return onThirdCheckboxChanged((CheckBoxRowBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true, which makes the library schedule a rebind.
     * The three handlers below follow the same pattern with bits 0x2, 0x4 and 0x8.
     */
    private boolean onFirstCheckboxChanged(CheckBoxRowBinding RowOne, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTaxLayoutChanged(ImageCardBinding2 TaxLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondCheckboxChanged(CheckBoxRowBinding RowTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onThirdCheckboxChanged(CheckBoxRowBinding RowThree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores nothing; any variable id is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving mid-pass sets
        // fresh bits that trigger a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x10 enables the theme and text block. The row and tax bits lead only to the
        // executeBindingsOn calls at the end.
        long fullRebind = dirtyFlags & 0x10L;
        // Defaults hold when theme or translations are missing: stroke width 0, null strings and
        // every color 0.
        float cardStrokeWidth = 0f;
        String jalvedorDeleteAll = null;
        String jalvedorTotalOddsWithColon = null;
        String jalvedorPossWinning = null;
        String jalvedorAcceptOddsChanges = null;
        String jalvedorAgreeTotalHandicapChange = null;
        String jalvedorAcceptHigherOddChange = null;
        int highlightBackgroundColor = 0;
        int accentColor = 0;
        int backgroundColor = 0;
        int mainFontColor = 0;
        int inputBackgroundColor = 0;
        int secondaryFontColor = 0;
        int cardStrokeColor = 0;
        int dividerColor = 0;
        if (fullRebind != 0) {
            // Light mode decides the stroke width of cardTertiary: 1 in light mode and 0
            // otherwise.
            boolean lightModeFlag = ThemeWrapper.isLightMode();
            ColorTheme sportColors = ThemeWrapper.getSportColors();
            SportTranslationsData translations = TranslationsPrefService.getSportTranslations();
            if (fullRebind != 0) {
                dirtyFlags |= lightModeFlag ? 0x40L : 0x20L;
            }
            if (lightModeFlag) {
                cardStrokeWidth = 1F;
            }
            // Two pairs share a source. The highlight and accent colors both come from the accent
            // color, and the card stroke and divider colors both come from the main border. As a
            // result, cardFooter gets the accent for both its fill and its stroke.
            if (sportColors != null) {
                highlightBackgroundColor = sportColors.getAccentColor();
                accentColor = sportColors.getAccentColor();
                backgroundColor = sportColors.getMain();
                mainFontColor = sportColors.getTextColor();
                inputBackgroundColor = sportColors.getSurfaceTone12b();
                secondaryFontColor = sportColors.getTextShade();
                cardStrokeColor = sportColors.getMainBorder();
                dividerColor = sportColors.getMainBorder();
            }
            String jalvedorTotalOdds = null;
            if (translations != null) {
                jalvedorDeleteAll = translations.getJalvedorDeleteAll();
                jalvedorTotalOdds = translations.getJalvedorTotalOdds();
                jalvedorAcceptHigherOddChange = translations.getJalvedorAcceptHigherOddChange();
                jalvedorAcceptOddsChanges = translations.getJalvedorAcceptOddsChanges();
                jalvedorAgreeTotalHandicapChange = translations.getJalvedorAgreeTotalHandicapChange();
                jalvedorPossWinning = translations.getJalvedorPossWinning();
            }
            // Appends a colon for the total-odds label, so a translation "Total odds" becomes
            // "Total odds:". When translations are missing the value is still null, and Java
            // concatenation produces the text "null:".
            jalvedorTotalOddsWithColon = jalvedorTotalOdds + ":";
        }

        // Tests the full-rebind bit on the snapshot. This gives the same result as fullRebind,
        // because the light-mode bits ORed in above do not touch 0x10.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindings.setCardStrokeColor(this.cardMain, dividerColor);
            TextViewBindingAdapter.setText(this.titleText, jalvedorDeleteAll);
            ViewBindings.setTextColorRes(this.amountText, secondaryFontColor, false);
            ViewBindings.setTextColorRes(this.oddsText, secondaryFontColor, false);
            ViewBindings.setTextColorRes(this.stakeText, secondaryFontColor, false);
            ViewBindings.setTextColorRes(this.jalveDorFavoriteBtn4, secondaryFontColor, false);
            this.cardTertiary.setCardBackgroundColor(backgroundColor);
            // cardTertiary takes the light-mode-dependent width together with the border-derived
            // stroke color.
            ViewBindings.setCardStrokeWidth(this.cardTertiary, cardStrokeWidth);
            ViewBindings.setCardStrokeColor(this.cardTertiary, cardStrokeColor);
            ViewBindings.setBackgroundColorValue(this.cardBonus, inputBackgroundColor);
            ViewBindings.setCardStrokeColor(this.cardBonus, dividerColor);
            ViewBindings.setTextColorRes(this.labelOne, accentColor, false);
            // labelTwo shows the possible-winnings text, and labelFour below shows the
            // colon-suffixed total-odds text. Both use the main font color.
            TextViewBindingAdapter.setText(this.labelTwo, jalvedorPossWinning);
            ViewBindings.setTextColorRes(this.labelTwo, mainFontColor, false);
            ViewBindings.setTextColorRes(this.labelThree, secondaryFontColor, false);
            TextViewBindingAdapter.setText(this.labelFour, jalvedorTotalOddsWithColon);
            ViewBindings.setTextColorRes(this.labelFour, mainFontColor, false);
            ViewBindings.setTextColorRes(this.freeBetBonusAmountDropDown, mainFontColor, false);
            ViewBindings.setBackgroundColorValue(this.freeBetDisableView, backgroundColor);
            this.cardFooter.setCardBackgroundColor(highlightBackgroundColor);
            ViewBindings.setCardStrokeColor(this.cardFooter, accentColor);
            ViewBindings.setTextColorRes(this.goldBet, secondaryFontColor, false);
            ViewBindings.setBackgroundColorValue(this.jalveDorLayout, backgroundColor);
            ViewBindings.setBackgroundColorValue(this.freeBetDividerTop, dividerColor);
            ViewBindings.setBackgroundColorValue(this.freeBetDividerMiddle, dividerColor);
            ViewBindings.setBackgroundColorValue(this.freeBetDividerBottom, dividerColor);
            ViewBindings.setBackgroundColorValue(this.freeBetLayout, backgroundColor);
            ViewBindings.setImageTint(this.arrowImage, mainFontColor);
            // Each checkbox row gets its own label: rowOne the total or handicap change consent,
            // rowTwo the higher-odds acceptance, rowThree the acceptance of odds changes. The
            // labels appear when the rows execute below.
            rowOne.setLabel(jalvedorAgreeTotalHandicapChange);
            rowTwo.setLabel(jalvedorAcceptHigherOddChange);
            rowThree.setLabel(jalvedorAcceptOddsChanges);
            // setImageTintList needs API 21, so on older builds iconImage is not tinted by this
            // code. arrowImage is tinted through ViewBindings whatever the build version.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconImage.setImageTintList(Converters.convertColorToColorStateList(accentColor));
            }
        }

        // The includes run on every pass, in the same order in which they were invalidated.
        ViewDataBinding.executeBindingsOn(toolbarInclude);
        ViewDataBinding.executeBindingsOn(rowThree);
        ViewDataBinding.executeBindingsOn(rowTwo);
        ViewDataBinding.executeBindingsOn(rowOne);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any local bit is set or any of the four includes still has work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (this.rowThree.hasPendingBindings()) {
            return true;
        }
        if (this.rowTwo.hasPendingBindings()) {
            return true;
        }
        if (this.rowOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
