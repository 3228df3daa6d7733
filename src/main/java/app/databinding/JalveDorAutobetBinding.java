/*
 * Binds the autobet stake form. It maps the views of the root layout and of two included layouts
 * into fields, colors them from the sport theme, and fills the input hints and the included row's
 * label from sport translations. The constructor ends with invalidateAll, which sets the
 * full-rebind bit and schedules a pass. executeBindings then takes and clears the dirty bits under
 * the object's lock, applies theme and texts only when that bit is set, and always runs both
 * included bindings. Changes reported by the includes set their own bits, so hasPendingBindings
 * reports work until the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.Converters;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

public class JalveDorAutobetBinding extends JalveDorInputBinding  {

    /**
     * The root (slot 0) includes layout_bet_slip_tax at binding slot 25 and view_checkbox_light at
     * slot 26, out of 29 slots in all.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(29);
        INCLUDES.setIncludes(0, new String[]{"layout_bet_slip_tax", "view_checkbox_light"},
                new int[]{25, 26},
                new int[]{R.layout.layout_bet_slip_tax, R.layout.view_checkbox_light});
        // These two views are looked up by id rather than by binding tag and land in fixed slots:
        // the stake input at 27 and the favorite layout at 28.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.bet_slip_input_stake, 27);
        VIEW_IDS.put(R.id.bet_slip_favorite_layout, 28);
    }
    private final ConstraintLayout rootLayout;
    private final ConstraintLayout secondaryLayout;
    private final ConstraintLayout favoriteLayout;
    private final View dividerTop;
    private final View dividerMiddle;
    private final View dividerBottom;
    private final ConstraintLayout taxLayout;
    private final ConstraintLayout footerLayout;
    /**
     * Bit 0x1 marks a change in the checkbox row binding, 0x2 a change in the tax layout binding,
     * and 0x4 a full rebind. The initial -1 sets every bit, and the constructor replaces it with
     * 0x4 through invalidateAll.
     */
    private long dirtyFlags = -1L;

    public JalveDorAutobetBinding(DataBindingComponent bindingComponent, View root) {
        // Collects up to 29 views from root into an array indexed by slot, using INCLUDES and
        // VIEW_IDS, and hands that array to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, INCLUDES, VIEW_IDS));
    }
    private JalveDorAutobetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the observed local field count, matching the two ids handled in
        // onFieldChange. Each slot is cast to the type the superclass expects, so the slot numbers
        // must stay in step with the layout, or a ClassCastException follows.
        super(bindingComponent, root,  2
                , (MaterialCardView) bindings[14]
                , (TextInputEditText) bindings[6]
                , (AppCompatImageView) bindings[4]
                , (MaterialCardView) bindings[2]
                , (View) bindings[5]
                , (MaterialCardView) bindings[1]
                , (TextView) bindings[7]
                , (TextInputEditText) bindings[12]
                , (AppCompatImageView) bindings[10]
                , (MaterialCardView) bindings[8]
                , (View) bindings[11]
                , (MaterialTextView) bindings[18]
                , (MaterialTextView) bindings[20]
                , (MaterialTextView) bindings[22]
                , (MaterialTextView) bindings[24]
                , (MaterialCardView) bindings[28]
                , (MaterialCardView) bindings[13]
                , (TextInputEditText) bindings[27]
                , (MaterialCardView) bindings[16]
                , (CheckBoxRowBinding) bindings[26]
                , (ImageCardBinding2) bindings[25]
        );
        // Clears the tag on each mapped view, since the tag was only needed to locate that view
        // during mapping.
        this.cardRoot.setTag(null);
        this.codeInput.setTag(null);
        this.clearIcon.setTag(null);
        this.cardInner.setTag(null);
        this.separatorTop.setTag(null);
        this.cardSide.setTag(null);
        this.captionText.setTag(null);
        this.amountInput.setTag(null);
        this.infoIcon.setTag(null);
        this.cardAction.setTag(null);
        this.separatorBottom.setTag(null);
        this.valueOne.setTag(null);
        this.valueTwo.setTag(null);
        this.valueThree.setTag(null);
        this.valueFour.setTag(null);
        this.cardHint.setTag(null);
        this.cardFooterSecond.setTag(null);
        // Slots 0, 3, 9, 15, 17, 19, 21 and 23 have no field in the superclass, so they are kept
        // here for the backgrounds and dividers painted in executeBindings.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryLayout = (ConstraintLayout) bindings[15];
        this.secondaryLayout.setTag(null);
        this.favoriteLayout = (ConstraintLayout) bindings[17];
        this.favoriteLayout.setTag(null);
        this.dividerTop = (View) bindings[19];
        this.dividerTop.setTag(null);
        this.dividerMiddle = (View) bindings[21];
        this.dividerMiddle.setTag(null);
        this.dividerBottom = (View) bindings[23];
        this.dividerBottom.setTag(null);
        this.taxLayout = (ConstraintLayout) bindings[3];
        this.taxLayout.setTag(null);
        this.footerLayout = (ConstraintLayout) bindings[9];
        this.footerLayout.setTag(null);
        // Registers both included bindings as children of this one, so their rebind requests are
        // routed through this binding.
        setContainedBinding(rowInclude);
        setContainedBinding(toolbarInclude);
        // Tags the root view with this binding so that a later lookup on the same view returns
        // this instance.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings applies the theme and texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing drops any pending child bits. Nothing is lost by this,
        // because every pass runs the included bindings regardless of those bits.
        synchronized (this) {
                // 0x4 requests a full rebind
                dirtyFlags = 0x4L;
        }
        // The includes are invalidated as well, so a full rebind refreshes them too. requestRebind
        // then schedules the pass.
        toolbarInclude.invalidateAll();
        rowInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the checkbox row binding and 1 is the tax layout binding. Any other id
        // is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onCheckboxLightChanged((CheckBoxRowBinding) object, fieldId);
            case 1 :
                return onTaxLayoutChanged((ImageCardBinding2) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true, and that true value makes the library
     * schedule a rebind. Other field ids leave the flags alone.
     */
    private boolean onCheckboxLightChanged(CheckBoxRowBinding CheckboxLight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same pattern as the checkbox handler, using bit 0x2.
     */
    private boolean onTaxLayoutChanged(ImageCardBinding2 TaxLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores nothing; every variable id is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the full-rebind bit drives local work here. Bits 0x1 and 0x2 lead to nothing beyond
        // the executeBindingsOn calls at the end.
        long fullRebind = dirtyFlags & 0x4L;
        // These defaults survive when translations or colors are unavailable. Strings stay null
        // and each color stays 0, so with no theme every color setter below receives 0.
        String jalvedorStake = null;
        String autobetOnlyPreMatch = null;
        int secondaryFontColor = 0;
        int dividerColor = 0;
        int backgroundColor = 0;
        int mainFontColor = 0;
        int inputBackgroundColor = 0;
        if (fullRebind != 0) {
            // Both sources are read afresh on each full rebind, so a changed theme or language
            // appears only after invalidateAll.
            SportTranslationsData translations = TranslationsPrefService.getSportTranslations();
            ColorTheme sportColors = ThemeWrapper.getSportColors();
            if (translations != null) {
                autobetOnlyPreMatch = translations.getAutobetOnlyPreMatch();
                jalvedorStake = translations.getJalvedorStake();
            }
            if (sportColors != null) {
                secondaryFontColor = sportColors.getTextShade();
                dividerColor = sportColors.getMainBorder();
                backgroundColor = sportColors.getMain();
                mainFontColor = sportColors.getTextColor();
                inputBackgroundColor = sportColors.getSurfaceTone12b();
            }
        }

        if (fullRebind != 0) {
            // The theme's main border colors the card strokes, the separators and dividers, and
            // also the caption text color.
            ViewBindings.setCardStrokeColor(this.cardRoot, dividerColor);
            // Both stake inputs share the same stake hint and the secondary text color.
            this.codeInput.setHint(jalvedorStake);
            ViewBindings.setTextColorRes(this.codeInput, secondaryFontColor, false);

            ViewBindings.setCardStrokeColor(this.cardInner, dividerColor);

            ViewBindings.setBackgroundColorValue(this.separatorTop, dividerColor);

            this.cardSide.setCardBackgroundColor(backgroundColor);

            ViewBindings.setTextColorRes(this.captionText, dividerColor, false);
            this.amountInput.setHint(jalvedorStake);
            ViewBindings.setTextColorRes(this.amountInput, secondaryFontColor, false);

            ViewBindings.setCardStrokeColor(this.cardAction, dividerColor);

            ViewBindings.setBackgroundColorValue(this.separatorBottom, dividerColor);
            ViewBindings.setTextColorRes(this.valueOne, mainFontColor, false);

            ViewBindings.setTextColorRes(this.valueTwo, mainFontColor, false);

            ViewBindings.setTextColorRes(this.valueThree, mainFontColor, false);

            ViewBindings.setTextColorRes(this.valueFour, mainFontColor, false);

            this.cardHint.setCardBackgroundColor(backgroundColor);

            ViewBindings.setBackgroundColorValue(this.cardFooterSecond, inputBackgroundColor);
            ViewBindings.setCardStrokeColor(this.cardFooterSecond, dividerColor);

            ViewBindings.setBackgroundColorValue(this.secondaryLayout, backgroundColor);

            ViewBindings.setBackgroundColorValue(this.favoriteLayout, backgroundColor);

            ViewBindings.setBackgroundColorValue(this.dividerTop, dividerColor);

            ViewBindings.setBackgroundColorValue(this.dividerMiddle, dividerColor);

            ViewBindings.setBackgroundColorValue(this.dividerBottom, dividerColor);

            ViewBindings.setBackgroundColorValue(this.taxLayout, backgroundColor);

            ViewBindings.setBackgroundColorValue(this.footerLayout, backgroundColor);

            // Sets the label on the included row binding; it is drawn when that binding runs at
            // the end of this method.
            rowInclude.setLabel(autobetOnlyPreMatch);

            // ImageView.setImageTintList exists only from API 21, so on older devices these icons
            // keep whatever tint they already had.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.clearIcon.setImageTintList(Converters.convertColorToColorStateList(mainFontColor));

                this.infoIcon.setImageTintList(Converters.convertColorToColorStateList(mainFontColor));
            }
        }

        // The included bindings run on every pass, after this layout's own values have been
        // applied.
        ViewDataBinding.executeBindingsOn(toolbarInclude);
        ViewDataBinding.executeBindingsOn(rowInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding is pending if any local bit is set or either included binding still has
        // work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (this.rowInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
