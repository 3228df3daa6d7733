/*
 * Themes a single bet slip form: it paints about twenty views in theme colours, fills labels from
 * sport translations and drives four included layouts, a tax row and three checkbox rows. The
 * constructor maps 29 views, registers the includes as contained bindings and calls invalidateAll,
 * which sets bit 16 and invalidates each include. executeBindings takes and clears the dirty bits
 * under the lock, reapplies colours and texts only when bit 16 is set, and always runs the
 * includes' pending bindings. Changes reported by an include set bits 1 to 8; these request a
 * rebind that skips the theme block but still runs the includes.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

public class JalveDorSingleBinding extends JalveDorFormBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    /**
     * These five are themed in the bit 16 block: stakeDivider, topSeparator and bottomSeparator
     * take sportTone3, while taxLayout and favoriteLayout take greyTone.
     */
    private final View stakeDivider;
    private final ConstraintLayout taxLayout;
    private final ConstraintLayout favoriteLayout;
    private final View topSeparator;
    private final View bottomSeparator;

    static {
        // 29 is the size of the bound-view array. It must equal the count passed to mapBindings
        // and cover every index the private constructor casts, 0 through 28.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(29);
        INCLUDES = includedLayouts;
        // Slot 0, the root, holds four includes at slots 19 to 22: the tax layout first, then
        // three rows that all reuse view_checkbox_light, so those rows are told apart only by
        // slot.
        includedLayouts.setIncludes(0, new String[]{"layout_bet_slip_tax", "view_checkbox_light", "view_checkbox_light", "view_checkbox_light"}, new int[]{19, 20, 21, 22}, new int[]{com.selvetia.melbetgh.R.layout.layout_bet_slip_tax, com.selvetia.melbetgh.R.layout.view_checkbox_light, com.selvetia.melbetgh.R.layout.view_checkbox_light, com.selvetia.melbetgh.R.layout.view_checkbox_light});
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Views with an id but no binding tag take slots 23 to 28, after the included layouts.
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(com.selvetia.melbetgh.R.id.bet_slip_delete_all_btn, 23);
        sparseIntArray.put(com.selvetia.melbetgh.R.id.bet_slip_favorite_layout, 24);
        sparseIntArray.put(com.selvetia.melbetgh.R.id.bet_slip_input_layout, 25);
        sparseIntArray.put(com.selvetia.melbetgh.R.id.bet_slip_input_stake, 26);
        sparseIntArray.put(com.selvetia.melbetgh.R.id.possible_win_group, 27);
        sparseIntArray.put(com.selvetia.melbetgh.R.id.free_bet_disable_view, 28);
    }

    public JalveDorSingleBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills the 29-slot array that the private constructor casts by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 29, INCLUDES, VIEW_IDS));
    }

    /**
     * Handles the checkbox include in observed field 0. Only fieldId 0, BR._all (a change to the
     * whole include), counts: it sets bit 1 and returns true so the caller requests a rebind. Any
     * other id is ignored.
     */
    private boolean onCheckboxOneChanged(CheckBoxRowBinding checkBoxRowBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same pattern for observed field 3, setting bit 8.
     */
    private boolean onCheckboxThreeChanged(CheckBoxRowBinding checkBoxRowBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Same pattern for observed field 2, setting bit 4.
     */
    private boolean onCheckboxTwoChanged(CheckBoxRowBinding checkBoxRowBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Same pattern for the tax include in observed field 1, setting bit 2.
     */
    private boolean onTaxBindingChanged(ImageCardBinding2 imageCardBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        float strokeWidth;
        int accentColor;
        int greyTone;
        int whiteTone10;
        int surfaceTone12b;
        int buttonBase;
        int mainAlt;
        int sportTone3Alt;
        String handicapChange;
        String higherOddChange;
        String oddsChanges;
        String possWinning;
        String totalStakeLabel;
        // The copy and the reset happen under the same lock, so bits set by another thread after
        // this point are kept for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Flag 16 is set by invalidateAll and requests a full rebind.
        if ((flags & 16) != 0) {
            // Theme mode, colours and translations are read fresh on each full rebind, so a theme
            // or language change appears only after invalidateAll, the sole setter of bit 16.
            boolean isLightMode = ThemeWrapper.isLightMode();
            ColorTheme sportColors = ThemeWrapper.getSportColors();
            SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
            long rebindFlag = flags & 16;
            if (rebindFlag != 0) {
                if (isLightMode) {
                    flags |= 64;
                } else {
                    flags |= 32;
                }
            }
            // Light mode gives a stroke width of 1.0 and dark mode 0.0; the value is applied to
            // cardThree below, so in dark mode that card has no visible stroke.
            float f = isLightMode ? 1.0f : 0.0f;
            // Without a theme every colour falls back to 0 and is applied as it is.
            if (sportColors != null) {
                accentColor = sportColors.getAccentColor();
                greyTone = sportColors.getGreyTone();
                whiteTone10 = sportColors.getWhiteTone10();
                surfaceTone12b = sportColors.getSurfaceTone12b();
                buttonBase = sportColors.getButtonBase();
                mainAlt = sportColors.getMainAlt();
                sportTone3Alt = sportColors.getSportTone3();
            } else {
                accentColor = 0;
                greyTone = 0;
                whiteTone10 = 0;
                surfaceTone12b = 0;
                buttonBase = 0;
                mainAlt = 0;
                sportTone3Alt = 0;
            }
            String totalStake = null;
            // Without translations, possWinning and the three checkbox labels stay null.
            if (sportTranslations != null) {
                totalStake = sportTranslations.getJalvedorTotalStake();
                higherOddChange = sportTranslations.getJalvedorAcceptHigherOddChange();
                oddsChanges = sportTranslations.getJalvedorAcceptOddsChanges();
                handicapChange = sportTranslations.getJalvedorAgreeTotalHandicapChange();
                possWinning = sportTranslations.getJalvedorPossWinning();
            } else {
                possWinning = null;
                higherOddChange = null;
                oddsChanges = null;
                handicapChange = null;
            }
            // Appends a colon to the total stake caption, so a translation of "Total stake" is
            // shown as "Total stake:".
            totalStakeLabel = totalStake + ":";
            strokeWidth = f;
        } else {
            strokeWidth = 0.0f;
            handicapChange = null;
            higherOddChange = null;
            oddsChanges = null;
            totalStakeLabel = null;
            possWinning = null;
            accentColor = 0;
            greyTone = 0;
            whiteTone10 = 0;
            surfaceTone12b = 0;
            buttonBase = 0;
            mainAlt = 0;
            sportTone3Alt = 0;
        }
        // This block checks the same bit as the branch above, so every value used here was filled
        // from the theme and translations.
        if ((16 & flags) != 0) {
            ViewBindings.setCardStrokeColor(this.cardMain, sportTone3Alt);
            ViewBindings.setTextColorRes(this.textOne, buttonBase, false);
            ViewBindings.setTextColorRes(this.textTwo, buttonBase, false);
            ViewBindings.setTextColorRes(this.textThree, buttonBase, false);
            ViewBindings.setTextColorRes(this.textFour, buttonBase, false);
            this.cardThree.setCardBackgroundColor(greyTone);
            ViewBindings.setCardStrokeWidth(this.cardThree, strokeWidth);
            ViewBindings.setCardStrokeColor(this.cardThree, mainAlt);
            ViewBindings.setBackgroundColorValue(this.cardFour, surfaceTone12b);
            ViewBindings.setCardStrokeColor(this.cardFour, sportTone3Alt);
            ViewBindings.setTextColorRes(this.textFive, accentColor, false);
            TextViewBindingAdapter.setText(this.textSix, possWinning);
            ViewBindings.setTextColorRes(this.textSix, whiteTone10, false);
            ViewBindings.setBackgroundColorValue(this.dividerView, greyTone);
            ViewBindings.setTextColorRes(this.goldBet, buttonBase, false);
            ViewBindings.setBackgroundColorValue(this.stakeDivider, sportTone3Alt);
            ViewBindings.setBackgroundColorValue(this.taxLayout, greyTone);
            ViewBindings.setBackgroundColorValue(this.favoriteLayout, greyTone);
            ViewBindings.setBackgroundColorValue(this.topSeparator, sportTone3Alt);
            ViewBindings.setBackgroundColorValue(this.bottomSeparator, sportTone3Alt);
            // The labels are set before the executeBindingsOn calls below, which lets the checkbox
            // includes show them in this same pass.
            this.includeOne.setLabel(handicapChange);
            this.includeTwo.setLabel(higherOddChange);
            this.includeThree.setLabel(oddsChanges);
            ViewBindings.setTextColorRes(this.textEight, buttonBase, false);
            TextViewBindingAdapter.setText(this.textNine, totalStakeLabel);
            ViewBindings.setTextColorRes(this.textNine, whiteTone10, false);
        }
        // The includes run on every pass, whatever bits were set, so a change reported by an
        // include is rendered even when the theme block above was skipped.
        ViewDataBinding.executeBindingsOn(this.includeFour);
        ViewDataBinding.executeBindingsOn(this.includeThree);
        ViewDataBinding.executeBindingsOn(this.includeTwo);
        ViewDataBinding.executeBindingsOn(this.includeOne);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include also counts, so a caller waiting on this binding waits for
        // the includes as well.
        if (this.includeFour.hasPendingBindings() || this.includeThree.hasPendingBindings() || this.includeTwo.hasPendingBindings() || this.includeOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 16 instead of OR-ing it in replaces any bits already set, and the full
            // rebind covers them. Each include is invalidated too, so it redraws all of its own
            // bindings.
            this.dirtyFlags = 16L;
        }
        this.includeFour.invalidateAll();
        this.includeThree.invalidateAll();
        this.includeTwo.invalidateAll();
        this.includeOne.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // localFieldId is the slot of the observed include: 0, 2 and 3 are checkbox rows and 1 is
        // the tax layout, matching the local field count of 4 passed to super. Any other id
        // returns false, so no rebind is requested.
        if (localFieldId == 0) {
            return onCheckboxOneChanged((CheckBoxRowBinding) obj, fieldId);
        }
        if (localFieldId == 1) {
            return onTaxBindingChanged((ImageCardBinding2) obj, fieldId);
        }
        if (localFieldId == 2) {
            return onCheckboxTwoChanged((CheckBoxRowBinding) obj, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onCheckboxThreeChanged((CheckBoxRowBinding) obj, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    private JalveDorSingleBinding(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // The four included bindings come from slots 22, 21, 20 and 19, views with ids but no tags
        // from slots 23 to 28, and tagged views from the lower slots. A wrong index either fails
        // the cast at creation or silently binds another view of the same type.
        super(bindingComponent, view, 4, (MaterialCardView) boundViews[2], (TextView) boundViews[23], (AppCompatTextView) boundViews[5], (AppCompatTextView) boundViews[7], (AppCompatTextView) boundViews[9], (AppCompatTextView) boundViews[11], (MaterialCardView) boundViews[24], (MaterialCardView) boundViews[1], (TextInputLayout) boundViews[25], (TextInputEditText) boundViews[26], (MaterialCardView) boundViews[13], (TextView) boundViews[17], (TextView) boundViews[16], (View) boundViews[12], (TextView) boundViews[18], (Group) boundViews[27], (CheckBoxRowBinding) boundViews[22], (CheckBoxRowBinding) boundViews[21], (CheckBoxRowBinding) boundViews[20], (ImageCardBinding2) boundViews[19], (TextView) boundViews[14], (TextView) boundViews[15], (View) boundViews[28]);
        // All bits are set until invalidateAll at the end narrows the value to 16.
        this.dirtyFlags = -1L;
        // Tags that the layout set only so mapBindings could locate these views are cleared once
        // the views have been found.
        this.cardMain.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        this.cardThree.setTag(null);
        this.cardFour.setTag(null);
        this.textFive.setTag(null);
        this.textSix.setTag(null);
        this.dividerView.setTag(null);
        this.goldBet.setTag(null);
        ConstraintLayout rootView = (ConstraintLayout) boundViews[0];
        this.rootLayout = rootView;
        rootView.setTag(null);
        View stakeDividerView = (View) boundViews[10];
        this.stakeDivider = stakeDividerView;
        stakeDividerView.setTag(null);
        ConstraintLayout taxView = (ConstraintLayout) boundViews[3];
        this.taxLayout = taxView;
        taxView.setTag(null);
        ConstraintLayout favoriteView = (ConstraintLayout) boundViews[4];
        this.favoriteLayout = favoriteView;
        favoriteView.setTag(null);
        View topSeparatorView = (View) boundViews[6];
        this.topSeparator = topSeparatorView;
        topSeparatorView.setTag(null);
        View bottomSeparatorView = (View) boundViews[8];
        this.bottomSeparator = bottomSeparatorView;
        bottomSeparatorView.setTag(null);
        // Registering each include as contained sends its rebind requests through this binding, so
        // the includes are executed from this class's executeBindings.
        setContainedBinding(this.includeOne);
        setContainedBinding(this.includeTwo);
        setContainedBinding(this.includeThree);
        setContainedBinding(this.includeFour);
        this.textEight.setTag(null);
        this.textNine.setTag(null);
        // setRootTag stores this binding on the root view so DataBindingUtil.getBinding can find
        // it from that view.
        setRootTag(view);
        invalidateAll();
    }
}
