/*
 * Binds a system-bet calculator screen. The screen is a card with a title row, an included
 * stake-input layout, an included header, a summary card and a result card, all colored from the
 * sport theme and labeled from sport translations. The constructor maps 21 slots, passes 18 views
 * to the superclass, keeps the outer card, the header row and the header binding itself, and
 * registers both included bindings as children. invalidateAll sets bit 0x2 and invalidates both
 * children. executeBindings repaints only when that bit is set, then always executes both
 * children. hasPendingBindings reports true if this binding or either child has work left.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("unchecked")
public class SystemCalculatorBinding extends SystemCalculatorFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @NonNull
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Twenty-one slots: 0 to 15 come from binding tags and have their tags cleared, 16 and 17
        // hold the two included bindings, and 18 to 20 are found by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(21);
        // The stakes row in slot 3 hosts the input include, whose binding is placed in slot 16.
        INCLUDES.setIncludes(3
                , new String[]{"view_system_calculator_input"}
                , new int[]{16}
                , new int[]{com.selvetia.melbetgh.R.layout.view_system_calculator_input});
        // The header row in slot 8 hosts the header include, whose binding is placed in slot 17.
        INCLUDES.setIncludes(8
                , new String[]{"item_system_calculator_header"}
                , new int[]{17}
                , new int[]{com.selvetia.melbetgh.R.layout.item_system_calculator_header});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.toolbar, 18);
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.calculator_recycle, 19);
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.info_texts, 20);
    }

    private final MaterialCardView calculatorCard;
    private final LinearLayout headerLayout;
    private final SportTitleBinding headerBinding;
    private long mDirtyFlags = -1L;

    public SystemCalculatorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, INCLUDES, VIEWS_WITH_IDS));
    }

    private SystemCalculatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[1]
                , (MaterialButton) bindings[15]
                , (RecyclerView) bindings[19]
                , (MaterialCardView) bindings[7]
                , (LinearLayout) bindings[3]
                , (ConstraintLayout) bindings[20]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[10]
                , (InputFormBinding) bindings[16]
                , (MaterialTextView) bindings[12]
                , (MaterialTextView) bindings[11]
                , (MaterialTextView) bindings[9]
                , (AppCompatImageView) bindings[6]
                , (AppCompatTextView) bindings[2]
                , (LinearLayout) bindings[18]
                , (MaterialTextView) bindings[14]
                , (MaterialTextView) bindings[13]
                , (MaterialCardView) bindings[4]
        );
        this.iconInfo.setTag(null);
        this.buttonAction.setTag(null);
        this.cardSummary.setTag(null);
        this.layoutStakes.setTag(null);
        this.calculatorCard = (MaterialCardView) bindings[0];
        this.calculatorCard.setTag(null);
        this.headerLayout = (LinearLayout) bindings[8];
        this.headerLayout.setTag(null);
        this.headerBinding = (SportTitleBinding) bindings[17];
        // Makes the header binding a child of this one; the inherited includedHeader binding is
        // registered the same way a few steps below.
        setContainedBinding(this.headerBinding);
        this.textTitle.setTag(null);
        this.textSubtitle.setTag(null);
        setContainedBinding(this.includedHeader);
        this.textOdds.setTag(null);
        this.textWins.setTag(null);
        this.textTotal.setTag(null);
        this.iconArrow.setTag(null);
        this.textHint.setTag(null);
        this.textValueOne.setTag(null);
        this.textValueTwo.setTag(null);
        this.cardResult.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 0x2 forces a full re-read of translations and theme; bit 0x1 comes only from
            // onInputChanged.
            mDirtyFlags = 2;
        }
        // Both children are invalidated as well, so a full refresh of this screen also refreshes
        // the included layouts.
        this.includedHeader.invalidateAll();
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are consulted only when this binding's own flags are clear; the first source
        // with pending work ends the check with true.
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onInputChanged((InputFormBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onInputChanged(InputFormBinding input, int fieldId) {
        // Field 0 of the input binding sets bit 0x1, which executeBindings does not test, so such
        // a change repaints nothing here and the resulting pass only executes the two child
        // bindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set without anything being stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String jalvedorTotalWin = null;
        String textReset = null;
        String jalvedorStakeSystem = null;
        String jalvedorStakePerVariant = null;
        int colorButtonBaseValue = 0;
        int colorButtonValue = 0;
        int colorFallbackTone80Value = 0;
        int colorGreyToneValue = 0;
        int colorMainBaseValue = 0;
        int colorSurfaceTone10Value = 0;
        int colorSurfaceTone12AltValue = 0;
        int colorWhiteTone10Value = 0;
        int colorAccentColorValue = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // With no translations, the four labels stay null, and with no theme, all nine colors stay
        // 0; both are still applied below.
        if ((dirtyFlags & 0x2L) != 0) {
            SportTranslationsData sportTranslations =
                    TranslationsPrefService.getSportTranslations();
            ColorTheme sportColors = ThemeWrapper.getSportColors();

            if (sportTranslations != null) {
                // The total-win label goes to textValueTwo and the reset label to the action
                // button, while the stake-per-variant and stake labels go to textWins and
                // textTotal.
                jalvedorTotalWin = sportTranslations.getJalvedorTotalWin();
                textReset = sportTranslations.getTextReset();
                jalvedorStakeSystem = sportTranslations.getJalvedorStake();
                jalvedorStakePerVariant = sportTranslations.getJalvedorStakePerVariant();
            }
            if (sportColors != null) {
                colorButtonBaseValue = sportColors.getButtonBase();
                colorButtonValue = sportColors.getButton();
                colorFallbackTone80Value = sportColors.getFallbackTone80();
                colorGreyToneValue = sportColors.getGreyTone();
                colorMainBaseValue = sportColors.getMainBase();
                colorSurfaceTone10Value = sportColors.getSurfaceTone10();
                colorSurfaceTone12AltValue = sportColors.getSurfaceTone12();
                colorWhiteTone10Value = sportColors.getWhiteTone10();
                colorAccentColorValue = sportColors.getAccentColor();
            }
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // setImageTintList exists only from API 21, so on older builds this binding leaves the
            // info icon untinted.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconInfo.setImageTintList(Converters.convertColorToColorStateList(colorButtonBaseValue));
            }
            // The reset button gets the button color as its background tint and fallback tone 80
            // as its text color.
            ViewBindings.setBackgroundTintColor(this.buttonAction, colorButtonValue);
            TextViewBindingAdapter.setText(this.buttonAction, textReset);
            ViewBindings.setTextColorRes(this.buttonAction, colorFallbackTone80Value, false);
            this.cardSummary.setCardBackgroundColor(colorGreyToneValue);
            ViewBindings.setBackgroundColorValue(this.layoutStakes, colorMainBaseValue);
            // The outer card and the stakes row share the base color.
            this.calculatorCard.setCardBackgroundColor(colorMainBaseValue);
            ViewBindings.setTextColorRes(this.textTitle, colorWhiteTone10Value, false);
            ViewBindings.setTextColorRes(this.textSubtitle, colorButtonBaseValue, false);
            ViewBindings.setTextColorRes(this.textOdds, colorButtonBaseValue, false);
            TextViewBindingAdapter.setText(this.textWins, jalvedorStakePerVariant);
            ViewBindings.setTextColorRes(this.textWins, colorWhiteTone10Value, false);
            TextViewBindingAdapter.setText(this.textTotal, jalvedorStakeSystem);
            ViewBindings.setTextColorRes(this.textTotal, colorWhiteTone10Value, false);
            ViewBindings.setImageTint(this.iconArrow, colorButtonBaseValue);
            ViewBindings.setTextColorRes(this.textHint, colorButtonBaseValue, false);
            ViewBindings.setTextColorRes(this.textValueOne, colorAccentColorValue, false);
            TextViewBindingAdapter.setText(this.textValueTwo, jalvedorTotalWin);
            ViewBindings.setTextColorRes(this.textValueTwo, colorWhiteTone10Value, false);
            // The result card takes surface tone 12 as its fill and surface tone 10 as its
            // outline.
            this.cardResult.setCardBackgroundColor(colorSurfaceTone12AltValue);
            ViewBindings.setCardStrokeColor(this.cardResult, colorSurfaceTone10Value);
        }
        // Both children run after this binding's own views on every pass, whether or not bit 0x2
        // was set.
        ViewDataBinding.executeBindingsOn(this.includedHeader);
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

}
