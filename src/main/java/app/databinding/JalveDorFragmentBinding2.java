/*
 * Applies the sport color theme and sportsbook translations to a stake-entry layout with two stake
 * inputs, several cards, dividers and labels. It also drives two included bindings: a checkbox row
 * and a tax card. It declares no variables, and its only state is a long of dirty bits. Bit 4, set
 * by invalidateAll, triggers the full theme and text pass, while bits 1 and 2 record whole-object
 * changes reported by the included bindings. Every executeBindings call ends by running both
 * included bindings, and invalidateAll and hasPendingBindings also take them into account.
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
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public class JalveDorFragmentBinding2 extends CashoutLayoutBinding {

    /**
     * Describes the two layouts included inside slot 0; it is built in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps the two views located by id to slots 31 and 32.
     */
    @Nullable
    private static final SparseIntArray indexByViewId;
    /**
     * Private views, assigned from the mapped array in the constructor and recoloured in
     * executeBindings.
     */
    @NonNull
    private final View bottomDivider;
    @NonNull
    private final ConstraintLayout favoriteLayout;
    @NonNull
    private final ConstraintLayout oddsLayout;
    @NonNull
    private final View quickStakeLayout;
    @NonNull
    private final ConstraintLayout stakeLayout;
    @NonNull
    private final ConstraintLayout taxLayout;
    @NonNull
    private final View cardHeader;
    @NonNull
    private final ConstraintLayout contentLayout;
    /**
     * Bit 1 means the checkbox row changed, bit 2 the tax card, and bit 4 a full invalidation; it
     * is accessed only under this object's lock.
     */
    private long dirtyFlags;

    static {
        // 33 slots, the same count that mapBindings receives below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(33);
        // Index 0 is the view hosting the includes; slots 29 and 30 receive the bindings for
        // layout_bet_slip_tax and view_checkbox_light, which the constructor casts to
        // ImageCardBinding2 and CheckBoxRowBinding.
        includedLayouts.setIncludes(0, new String[]{"layout_bet_slip_tax", "view_checkbox_light"},
                new int[]{29, 30}, new int[]{R.layout.layout_bet_slip_tax, R.layout.view_checkbox_light});
        indexByViewId = new SparseIntArray();
        indexByViewId.put(R.id.bet_slip_input_stake, 31);
        indexByViewId.put(R.id.bet_slip_favorite_layout, 32);
    }

    public JalveDorFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        // Produces a 33-entry array with the id-mapped views at 31 and 32 and the included
        // bindings at 29 and 30.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 33, includedLayouts, indexByViewId));
    }

    private JalveDorFragmentBinding2(
            DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Two local fields, matching the two cases in onFieldChange; the casts follow the base
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 2,
                (MaterialCardView) objects[16],
                (TextInputEditText) objects[8],
                (AppCompatImageView) objects[6],
                (MaterialCardView) objects[4],
                (View) objects[7],
                (MaterialCardView) objects[3],
                (TextView) objects[9],
                (TextInputEditText) objects[14],
                (AppCompatImageView) objects[12],
                (MaterialCardView) objects[10],
                (View) objects[13],
                (TextView) objects[2],
                (MaterialTextView) objects[20],
                (MaterialTextView) objects[22],
                (MaterialTextView) objects[24],
                (MaterialTextView) objects[26],
                (MaterialCardView) objects[32],
                (MaterialCardView) objects[15],
                (TextInputEditText) objects[31],
                (MaterialCardView) objects[18],
                (TextView) objects[27],
                (TextView) objects[28],
                (ImageView) objects[1],
                (CheckBoxRowBinding) objects[30],
                (ImageCardBinding2) objects[29]);
        // Overwritten to 4 by the invalidateAll call at the end of the constructor.
        dirtyFlags = -1L;
        // Clearing each tag removes the marker that mapBindings used to locate that view.
        cardRoot.setTag(null);
        inputPrimary.setTag(null);
        iconStart.setTag(null);
        cardSecondary.setTag(null);
        dividerTop.setTag(null);
        cardThird.setTag(null);
        labelFirst.setTag(null);
        inputSecondary.setTag(null);
        iconEnd.setTag(null);
        cardFourth.setTag(null);
        dividerBottom.setTag(null);
        labelSecond.setTag(null);
        textTitle.setTag(null);
        textSubtitle.setTag(null);
        textAmount.setTag(null);
        textFooter.setTag(null);
        cardSixth.setTag(null);
        cardSeventh.setTag(null);
        textMultiTotal.setTag(null);
        labelFourth.setTag(null);
        // Slot 0 is the view that the includes are declared in.
        stakeLayout = (ConstraintLayout) objects[0];
        stakeLayout.setTag(null);
        oddsLayout = (ConstraintLayout) objects[11];
        oddsLayout.setTag(null);
        taxLayout = (ConstraintLayout) objects[17];
        taxLayout.setTag(null);
        favoriteLayout = (ConstraintLayout) objects[19];
        favoriteLayout.setTag(null);
        quickStakeLayout = (View) objects[21];
        quickStakeLayout.setTag(null);
        bottomDivider = (View) objects[23];
        bottomDivider.setTag(null);
        cardHeader = (View) objects[25];
        cardHeader.setTag(null);
        contentLayout = (ConstraintLayout) objects[5];
        contentLayout.setTag(null);
        imageLogo.setTag(null);
        // Links each included binding to this one as its containing binding.
        setContainedBinding(includeHeader);
        setContainedBinding(includeFooter);
        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-pass bit; bits 1 and 2 would only have
            // marked the binding as pending.
            dirtyFlags = 4;
        }
        // The included bindings are invalidated too, so the next pass rebinds the whole tree.
        includeFooter.invalidateAll();
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending while either included binding still has work, even when
        // its own bits are clear.
        if (includeFooter.hasPendingBindings()) {
            return true;
        }
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables; any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the checkbox row and 1 is the tax card; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onStakeChanged((CheckBoxRowBinding) object, fieldId);
            case 1:
                return onTaxChanged((ImageCardBinding2) object, fieldId);
        }
        return false;
    }

    private boolean onStakeChanged(CheckBoxRowBinding Stake, int fieldId) {
        // 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized (this) {
                // This only marks the binding as pending; executeBindings does not test bit 1.
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onTaxChanged(ImageCardBinding2 Tax, int fieldId) {
        // Only a whole-object change, field id 0, sets bit 2; any specific property id returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clears the bits under the lock; changes that arrive during the pass set new bits and
            // schedule another pass.
            this.dirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 4, so this is 4 and the theme pass runs;
        // after a checkbox change they are 1, 1 & 4 is 0, and only the included bindings run at
        // the end.
        long dirtyFlagsCopy4 = dirtyFlags & 4;
        String stakeHint = null;
        String autobetOnlyPreMatch;
        String deleteAllText;
        String totalOddsText;
        int buttonBase;
        int surfaceTone;
        int whiteTone;
        int stakeCountBackground;
        int borderColor;
        if (dirtyFlagsCopy4 != 0) {
            // Either lookup may return null; the branches below then fall back to 0 colors and
            // null texts.
            ColorTheme colorTheme = ThemeWrapper.getSportColors();
            SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
            if (colorTheme != null) {
                // Color roles: the accent color fills the stake count cards and panels, the white
                // tone colors most texts and icons, the surface tone fills one card, the button
                // base colors the inputs and actions, and the main border strokes cards and
                // dividers.
                stakeCountBackground = colorTheme.getAccentColor();
                whiteTone = colorTheme.getWhiteTone10();
                surfaceTone = colorTheme.getSurfaceTone12b();
                buttonBase = colorTheme.getButtonBase();
                borderColor = colorTheme.getMainBorder();
            } else {
                borderColor = 0;
                stakeCountBackground = 0;
                whiteTone = 0;
                surfaceTone = 0;
                buttonBase = 0;
            }
            String totalOdds = null;
            String jalvedorStake;
            if (sportTranslations != null) {
                deleteAllText = sportTranslations.getJalvedorDeleteAll();
                totalOdds = sportTranslations.getJalvedorTotalOdds();
                autobetOnlyPreMatch = sportTranslations.getAutobetOnlyPreMatch();
                jalvedorStake = sportTranslations.getJalvedorStake();
            } else {
                deleteAllText = null;
                jalvedorStake = null;
                autobetOnlyPreMatch = null;
            }
            // Appends a colon to the translated label, so "Total odds" becomes "Total odds:".
            totalOddsText = totalOdds + ":";
            // The same stake translation serves as the hint for both stake inputs.
            stakeHint = jalvedorStake;
        } else {
            // Without bit 4 no view is touched below, so these defaults are only placeholders.
            totalOddsText = null;
            deleteAllText = null;
            autobetOnlyPreMatch = null;
            borderColor = 0;
            stakeCountBackground = 0;
            whiteTone = 0;
            surfaceTone = 0;
            buttonBase = 0;
        }
        if (dirtyFlagsCopy4 != 0) {
            ViewBindings.setCardStrokeColor(cardRoot, borderColor);
            inputPrimary.setHint(stakeHint);
            ViewBindings.setTextColorRes(inputPrimary, buttonBase, false);
            ViewBindings.setCardStrokeColor(cardSecondary, borderColor);
            ViewBindings.setBackgroundColorValue(dividerTop, borderColor);
            cardThird.setCardBackgroundColor(stakeCountBackground);
            ViewBindings.setTextColorRes(labelFirst, borderColor, false);
            inputSecondary.setHint(stakeHint);
            ViewBindings.setTextColorRes(inputSecondary, buttonBase, false);
            ViewBindings.setCardStrokeColor(cardFourth, borderColor);
            ViewBindings.setBackgroundColorValue(dividerBottom, borderColor);
            TextViewBindingAdapter.setText(labelSecond, deleteAllText);
            ViewBindings.setTextColorRes(labelSecond, buttonBase, false);
            ViewBindings.setTextColorRes(textTitle, whiteTone, false);
            ViewBindings.setTextColorRes(textSubtitle, whiteTone, false);
            ViewBindings.setTextColorRes(textAmount, whiteTone, false);
            ViewBindings.setTextColorRes(textFooter, whiteTone, false);
            cardSixth.setCardBackgroundColor(stakeCountBackground);
            ViewBindings.setBackgroundColorValue(cardSeventh, surfaceTone);
            ViewBindings.setCardStrokeColor(cardSeventh, borderColor);
            ViewBindings.setTextColorRes(textMultiTotal, buttonBase, false);
            TextViewBindingAdapter.setText(labelFourth, totalOddsText);
            ViewBindings.setTextColorRes(labelFourth, whiteTone, false);
            ViewBindings.setBackgroundColorValue(oddsLayout, stakeCountBackground);
            ViewBindings.setBackgroundColorValue(taxLayout, stakeCountBackground);
            ViewBindings.setBackgroundColorValue(favoriteLayout, stakeCountBackground);
            ViewBindings.setBackgroundColorValue(quickStakeLayout, borderColor);
            ViewBindings.setBackgroundColorValue(bottomDivider, borderColor);
            ViewBindings.setBackgroundColorValue(cardHeader, borderColor);
            ViewBindings.setBackgroundColorValue(contentLayout, stakeCountBackground);
            ViewBindings.setImageTint(imageLogo, whiteTone);
            // Sets the header label before executeBindingsOn runs the header below, so the label
            // is bound in this same pass.
            includeHeader.setLabel(autobetOnlyPreMatch);
            // ImageView.setImageTintList exists only from API 21, so older builds skip the icon
            // tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                iconStart.setImageTintList(Converters.convertColorToColorStateList(whiteTone));
                iconEnd.setImageTintList(Converters.convertColorToColorStateList(whiteTone));
            }
        }
        // Runs the binding pass of both includes on every call, whatever this binding's own bits
        // are.
        ViewDataBinding.executeBindingsOn(includeFooter);
        ViewDataBinding.executeBindingsOn(includeHeader);
    }
}
