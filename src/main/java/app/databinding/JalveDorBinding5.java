/*
 * Binds a bet slip style panel of cards, labels, icons, dividers and four included layouts (one
 * tax card and three checkbox rows) to the sport color theme and the sport translations. It
 * declares no variables; a full refresh happens when invalidateAll sets bit 0x10, and
 * executeBindings then reads light mode, colors and texts from static sources and applies them.
 * Changes reported by the four includes arrive in onFieldChange, which records one bit for each.
 * Every pass ends by calling executeBindingsOn on each include, so the labels set here reach the
 * checkbox rows in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public class JalveDorBinding5 extends JalveDorSummaryBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        // The root's includes, the tax layout and three checkbox layouts, go to slots 25 to 28 of
        // the 32-slot binding array.
        includes = new ViewDataBinding.IncludedLayouts(32);
        includes.setIncludes(0, new String[]{"layout_bet_slip_tax", "view_checkbox_light", "view_checkbox_light", "view_checkbox_light"},
            new int[]{25, 26, 27, 28}, new int[]{com.selvetia.melbetgh.R.layout.layout_bet_slip_tax,
            com.selvetia.melbetgh.R.layout.view_checkbox_light, com.selvetia.melbetgh.R.layout.view_checkbox_light,
            com.selvetia.melbetgh.R.layout.view_checkbox_light});
        // Slots 29 to 31 hold views that have an id but no binding tag; they are found by id and
        // never updated here.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.selvetia.melbetgh.R.id.bet_slip_input_stake, 29);
        viewIdMap.put(com.selvetia.melbetgh.R.id.bet_slip_favorite_layout, 30);
        viewIdMap.put(com.selvetia.melbetgh.R.id.possible_win_group, 31);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout layoutTop;
    @NonNull
    private final View dividerOne;
    @NonNull
    private final ConstraintLayout layoutMiddle;
    @NonNull
    private final View dividerTwo;
    @NonNull
    private final View dividerThree;
    @NonNull
    private final AppCompatImageView iconView;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x10.
     */
    private long dirtyFlags = -1L;

    public JalveDorBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 32, includes, viewIdMap));
    }
    private JalveDorBinding5(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 4 is the number of observed local fields, matching cases 0 to 3 of onFieldChange;
        // the casts hand array slots to the superclass's view fields in its parameter order.
        super(bindingComponent, view, 4
            , (MaterialCardView) bindings[9], (TextView) bindings[2]
            , (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[19]
            , (MaterialCardView) bindings[30], (MaterialCardView) bindings[8]
            , (TextInputEditText) bindings[29], (MaterialCardView) bindings[11]
            , (TextView) bindings[23], (TextView) bindings[22]
            , (TextView) bindings[24], (Group) bindings[31]
            , (AppCompatImageView) bindings[1], (CheckBoxRowBinding) bindings[28]
            , (CheckBoxRowBinding) bindings[27], (CheckBoxRowBinding) bindings[26]
            , (MaterialCardView) bindings[6], (AppCompatImageView) bindings[5]
            , (MaterialTextView) bindings[4], (MaterialCardView) bindings[3]
            , (ImageCardBinding2) bindings[25], (TextView) bindings[21]
            , (TextView) bindings[20]
        );
        // Clearing each bound view's tag removes the marker mapBindings used to locate it.
        this.cardPrimary.setTag(null);

        this.labelPrimary.setTag(null);

        this.valueLeft.setTag(null);

        this.valueCenter.setTag(null);

        this.valueRight.setTag(null);

        this.jalveDorFavoriteBtn4.setTag(null);

        this.cardTertiary.setTag(null);

        this.cardQuaternary.setTag(null);

        this.possibleWinAmount.setTag(null);

        this.textSecond.setTag(null);

        this.goldBet.setTag(null);
        // rootLayout and the layout, divider and icon views are held only by this class; the root
        // is slot 0 and the others come from slots 7, 10, 12, 14, 16 and 18.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutTop = (ConstraintLayout) bindings[10];
        this.layoutTop.setTag(null);
        this.layoutMiddle = (ConstraintLayout) bindings[12];
        this.layoutMiddle.setTag(null);
        this.dividerOne = (View) bindings[14];
        this.dividerOne.setTag(null);
        this.dividerTwo = (View) bindings[16];
        this.dividerTwo.setTag(null);
        this.dividerThree = (View) bindings[18];
        this.dividerThree.setTag(null);
        this.iconView = (AppCompatImageView) bindings[7];
        this.iconView.setTag(null);

        this.iconStart.setTag(null);
        // setContainedBinding links each include to this binding, so rebind requests from the
        // include go through this one.
        setContainedBinding(slotOne);
        setContainedBinding(slotTwo);
        setContainedBinding(slotThree);

        this.calculatorButton.setTag(null);

        this.iconEnd.setTag(null);

        this.titleText.setTag(null);

        this.variantSelector.setTag(null);
        setContainedBinding(taxInfo);

        this.textExtra.setTag(null);

        this.hintText.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so bits 0x1 to 0x8 are dropped; 0x10 alone
                // makes the next pass refresh every view.
                dirtyFlags = 0x10L;
        }
        taxInfo.invalidateAll();
        // The includes are invalidated before requestRebind, so their dirty state is already set
        // when the scheduled pass reaches executeBindingsOn.
        slotThree.invalidateAll();
        slotTwo.invalidateAll();
        slotOne.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending if it has any dirty bit or any include still has work; the
            // checks stop at the first true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (taxInfo.hasPendingBindings()) {
            return true;
        }
        if (slotThree.hasPendingBindings()) {
            return true;
        }
        if (slotTwo.hasPendingBindings()) {
            return true;
        }
        if (slotOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is handled here: any id is accepted and ignored, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0, 2 and 3 are checkbox includes and 1 is the tax include. A fieldId of 0
        // means the whole object changed, and each handler records that as its own bit (0x1, 0x2,
        // 0x4 or 0x8) and returns true so a rebind is requested. Any other fieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onFirstCheckboxChange((CheckBoxRowBinding) object, fieldId);
            case 1 :
                return onTaxChange((ImageCardBinding2) object, fieldId);
            case 2 :
                return onSecondCheckboxChange((CheckBoxRowBinding) object, fieldId);
            case 3 :
                return onThirdCheckboxChange((CheckBoxRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFirstCheckboxChange(CheckBoxRowBinding FirstCheckbox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bits 0x1 to 0x8 are not tested in executeBindings. They only make
                    // hasPendingBindings report true until the next pass, and that pass still runs
                    // executeBindingsOn on the includes.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTaxChange(ImageCardBinding2 Tax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondCheckboxChange(CheckBoxRowBinding SecondCheckbox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onThirdCheckboxChange(CheckBoxRowBinding ThirdCheckbox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        SportTranslationsData sportTranslations = null;
        ColorTheme colorTheme = null;
        int colorThemeSportTone3Alt = 0;
        java.lang.String sportTranslationsJalvedorVariants = null;
        int paletteBindingAdapterGetColor_1 = 0;
        java.lang.String sportTranslationsJalvedorAcceptHigherOddChange = null;
        int colorThemeWhiteTone10 = 0;
        int colorThemeButtonBase = 0;
        int colorThemeMainTone5Alt = 0;
        java.lang.String sportTranslationsJalvedorDeleteAll = null;
        java.lang.String sportTranslationsJalvedorAgreeTotalHandicapChange = null;
        float paletteBindingAdapterGetDimensionFloat_1 = 0;
        java.lang.String sportTranslationsJalvedorPossWinning = null;
        java.lang.String sportTranslationsJalvedorAcceptOddsChanges = null;
        long dirtyFlags = 0;
        int colorThemeSurfaceTone12b = 0;
        // The flags are copied and cleared under the lock, so bits set by another thread during
        // this pass stay for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int colorThemeAccentColor = 0;

        // Only bit 0x10 drives this block and the view updates. Colors, texts and light mode are
        // therefore read only on a full refresh, and a change to any of them shows only after
        // invalidateAll is called again.
        if ((dirtyFlags & 0x10L) != 0) {
                // read ThemeWrapper.isLightMode()
                boolean isLightMode = ThemeWrapper.isLightMode();
                colorTheme = ThemeWrapper.getSportColors();
                sportTranslations = TranslationsPrefService.getSportTranslations();

                if ((dirtyFlags & 0x10L) != 0) {
                    if(isLightMode) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // read ThemeWrapper.isLightMode() ? 1 : 0
                paletteBindingAdapterGetDimensionFloat_1 = ((isLightMode) ? (1) : (0));

                // A null theme leaves every color at 0, and those zeros are still applied below.
                if (colorTheme != null) {
                    // read colorTheme.getAccentColor()
                    colorThemeAccentColor = colorTheme.getAccentColor();
                    // read colorTheme.getGreyTone()
                    paletteBindingAdapterGetColor_1 = colorTheme.getGreyTone();
                    // read colorTheme.getSportTone3()
                    colorThemeSportTone3Alt = colorTheme.getSportTone3();
                    // read colorTheme.getWhiteTone10()
                    colorThemeWhiteTone10 = colorTheme.getWhiteTone10();
                    // read colorTheme.getButtonBase()
                    colorThemeButtonBase = colorTheme.getButtonBase();
                    // read colorTheme.getMainTone5()
                    colorThemeMainTone5Alt = colorTheme.getMainTone5();
                    // read colorTheme.getSurfaceTone12b()
                    colorThemeSurfaceTone12b = colorTheme.getSurfaceTone12b();
                }

                // Without sport translations all six texts stay null and are passed on as null.
                if (sportTranslations != null) {
                    // read sportTranslations.getJalvedorDeleteAll()
                    sportTranslationsJalvedorDeleteAll = sportTranslations.getJalvedorDeleteAll();
                    // read sportTranslations.getJalvedorAcceptHigherOddChange()
                    sportTranslationsJalvedorAcceptHigherOddChange = sportTranslations.getJalvedorAcceptHigherOddChange();
                    // read sportTranslations.getJalvedorVariants()
                    sportTranslationsJalvedorVariants = sportTranslations.getJalvedorVariants();
                    // read sportTranslations.getJalvedorAcceptOddsChanges()
                    sportTranslationsJalvedorAcceptOddsChanges = sportTranslations.getJalvedorAcceptOddsChanges();
                    // read sportTranslations.getJalvedorAgreeTotalHandicapChange()
                    sportTranslationsJalvedorAgreeTotalHandicapChange = sportTranslations.getJalvedorAgreeTotalHandicapChange();
                    // read sportTranslations.getJalvedorPossWinning()
                    sportTranslationsJalvedorPossWinning = sportTranslations.getJalvedorPossWinning();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // One color often feeds several views. SportTone3 strokes the primary and quaternary
            // cards and fills the three dividers. ButtonBase colors the value texts, goldBet, the
            // favorite button and textExtra, and tints iconView and iconEnd. WhiteTone10 colors
            // the labels and tints iconStart. SurfaceTone12b fills the quaternary card, the
            // calculator button and the variant selector.
            ViewBindings.setCardStrokeColor(this.cardPrimary, colorThemeSportTone3Alt);
            TextViewBindingAdapter.setText(this.labelPrimary, sportTranslationsJalvedorDeleteAll);
            ViewBindings.setTextColorRes(this.labelPrimary, colorThemeWhiteTone10, false);
            ViewBindings.setTextColorRes(this.valueLeft, colorThemeButtonBase, false);
            ViewBindings.setTextColorRes(this.valueCenter, colorThemeButtonBase, false);
            ViewBindings.setTextColorRes(this.valueRight, colorThemeButtonBase, false);
            ViewBindings.setTextColorRes(this.jalveDorFavoriteBtn4, colorThemeButtonBase, false);
            this.cardTertiary.setCardBackgroundColor(paletteBindingAdapterGetColor_1);
            ViewBindings.setCardStrokeWidth(this.cardTertiary, paletteBindingAdapterGetDimensionFloat_1);
            ViewBindings.setCardStrokeColor(this.cardTertiary, colorThemeMainTone5Alt);
            ViewBindings.setBackgroundColorValue(this.cardQuaternary, colorThemeSurfaceTone12b);
            ViewBindings.setCardStrokeColor(this.cardQuaternary, colorThemeSportTone3Alt);
            ViewBindings.setTextColorRes(this.possibleWinAmount, colorThemeAccentColor, false);
            TextViewBindingAdapter.setText(this.textSecond, sportTranslationsJalvedorPossWinning);
            ViewBindings.setTextColorRes(this.textSecond, colorThemeWhiteTone10, false);
            ViewBindings.setTextColorRes(this.goldBet, colorThemeButtonBase, false);
            ViewBindings.setBackgroundColorValue(this.layoutTop, paletteBindingAdapterGetColor_1);
            ViewBindings.setBackgroundColorValue(this.layoutMiddle, paletteBindingAdapterGetColor_1);
            ViewBindings.setBackgroundColorValue(this.dividerOne, colorThemeSportTone3Alt);
            ViewBindings.setBackgroundColorValue(this.dividerTwo, colorThemeSportTone3Alt);
            ViewBindings.setBackgroundColorValue(this.dividerThree, colorThemeSportTone3Alt);
            ViewBindings.setImageTint(this.iconView, colorThemeButtonBase);
            ViewBindings.setImageTint(this.iconStart, colorThemeWhiteTone10);
            // setLabel is called on the include bindings; executeBindingsOn below then runs their
            // pending bindings in this same pass.
            this.slotOne.setLabel(sportTranslationsJalvedorAgreeTotalHandicapChange);
            this.slotTwo.setLabel(sportTranslationsJalvedorAcceptHigherOddChange);
            this.slotThree.setLabel(sportTranslationsJalvedorAcceptOddsChanges);
            this.calculatorButton.setCardBackgroundColor(colorThemeSurfaceTone12b);
            ViewBindings.setImageTint(this.iconEnd, colorThemeButtonBase);
            ViewBindings.setTextColorRes(this.titleText, colorThemeWhiteTone10, false);
            this.variantSelector.setCardBackgroundColor(colorThemeSurfaceTone12b);
            ViewBindings.setTextColorRes(this.textExtra, colorThemeButtonBase, false);
            TextViewBindingAdapter.setText(this.hintText, sportTranslationsJalvedorVariants);
            ViewBindings.setTextColorRes(this.hintText, colorThemeWhiteTone10, false);
        }
        // These calls sit outside the 0x10 check, so each include gets executeBindingsOn on every
        // pass, including passes started only by its own change bit.
        executeBindingsOn(taxInfo);
        executeBindingsOn(slotThree);
        executeBindingsOn(slotTwo);
        executeBindingsOn(slotOne);
    }
}
