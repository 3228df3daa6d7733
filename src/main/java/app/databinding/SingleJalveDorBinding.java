/*
 * Binds the single-bet slip card, which holds a stake input, three check box rows, a tax block and
 * favourite buttons as included bindings. Values arrive through setVariable or the typed setters,
 * which record dirty bits and request a rebind, and a JalveDorState object is also observed so
 * that its property changes set bits through onFieldChange. executeBindings copies and clears the
 * bits, computes only the values whose bits are set, writes them to the views and then runs the
 * pending bindings of each included binding. Bit 0x80000 marks a full rebind and also gates the
 * reads of the theme, the translations and the app settings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.jalvedor.managers.JalveDorManager;
import com.selvetia.app.application.jalvedor.managers.JalveDorState;
import com.selvetia.app.utils.AppSettings;
import com.selvetia.data.configs.Config;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

public class SingleJalveDorBinding extends BaseJalveDorBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    static {
        // Slot 0, the root, includes three check box rows at slots 10 to 12 and the tax block at
        // slot 13; slot 2 includes the favourite buttons at slot 8; slot 3 includes the stake
        // input at slot 9. The size of 15 must match the count passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        includedLayouts.setIncludes(0, new String[]{"view_checkbox_light", "view_checkbox_light", "view_checkbox_light", "layout_tax_info"}, new int[]{10, 11, 12, 13}, new int[]{R.layout.view_checkbox_light, R.layout.view_checkbox_light, R.layout.view_checkbox_light, R.layout.layout_tax_info});
        includedLayouts.setIncludes(2, new String[]{"layout_jalvedor_favorite_bets_buttons"}, new int[]{8}, new int[]{R.layout.layout_jalvedor_favorite_bets_buttons});
        includedLayouts.setIncludes(3, new String[]{"view_new_single_bet_input_text"}, new int[]{9}, new int[]{R.layout.view_new_single_bet_input_text});
        viewIds = new SparseIntArray();
        // The possible-win layout is found by id and placed in slot 14.
        viewIds.put(R.id.possible_win_layout, 14);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ConstraintLayout container;
    @NonNull
    private final TextView possibleWinText2;

    /**
     * Each bit marks one source of change and 0x80000 marks a full rebind. Bits from 0x100000 up
     * are set only inside executeBindings, on its local copy. The value stays -1 until the
     * constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public SingleJalveDorBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIds));
    }

    private SingleJalveDorBinding(DataBindingComponent bindingComponent, View view,
                                 Object[] bindings) {
        // The 7 is the number of observed local fields and matches cases 0 to 6 of onFieldChange.
        // Slot 14 goes to the superclass as the possible-win layout and slot 13 as the tax block,
        // while slots 0, 2 and 4 stay in this class.
        super(bindingComponent, view, 7
                , (MaterialCardView) bindings[1], (ItemListBinding) bindings[8], (TextView) bindings[7], (TextInputBinding) bindings[9], (LinearLayout) bindings[14], (TitledContentBinding) bindings[13], (LinearLayout) bindings[3], (CheckBoxRowBinding) bindings[12], (CheckBoxRowBinding) bindings[11], (CheckBoxRowBinding) bindings[10], (TextView) bindings[5], (TextView) bindings[6]);
        this.cardView.setTag(null);
        // setContainedBinding ties each included binding to this one, so a rebind request from an
        // included binding is handled by this binding.
        setContainedBinding(this.favoriteButtons);
        this.jalvedorTitle.setTag(null);
        setContainedBinding(this.stakeInput);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container = (ConstraintLayout) bindings[2];
        this.container.setTag(null);
        this.possibleWinText2 = (TextView) bindings[4];
        this.possibleWinText2.setTag(null);
        setContainedBinding(this.taxInfo);
        this.switchContainer.setTag(null);
        setContainedBinding(this.acceptChangesCheckbox);
        setContainedBinding(this.acceptHigherOddsCheckbox);
        setContainedBinding(this.acceptOddsCheckbox);
        this.totalStakeText.setTag(null);
        this.possibleWinText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bits are replaced by the full-rebind
            // bit, which every mask on input bits in executeBindings includes.
            dirtyFlags = 0x80000L;
        }
        // Each included binding is invalidated too, because a full rebind here pushes new labels
        // and colours into them.
        this.favoriteButtons.invalidateAll();
        this.stakeInput.invalidateAll();
        this.acceptOddsCheckbox.invalidateAll();
        this.acceptHigherOddsCheckbox.invalidateAll();
        this.acceptChangesCheckbox.invalidateAll();
        this.taxInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts, since executeBindings ends by running
        // those bindings.
        if (this.favoriteButtons.hasPendingBindings()) {
            return true;
        }
        if (this.stakeInput.hasPendingBindings()) {
            return true;
        }
        if (this.acceptOddsCheckbox.hasPendingBindings()) {
            return true;
        }
        if (this.acceptHigherOddsCheckbox.hasPendingBindings()) {
            return true;
        }
        if (this.acceptChangesCheckbox.hasPendingBindings()) {
            return true;
        }
        if (this.taxInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for an unknown id so the caller knows the value was not handled. A value
        // of the wrong type throws ClassCastException, and a null Integer or Boolean throws
        // NullPointerException when it is unboxed for the int and boolean setters.
        if (25 == variableId) {

            setOddChangesHidden((JalveDorState) variable);
        } else if (184 == variableId) {

            setStakeAmount((String) variable);
        } else if (26 == variableId) {

            setPosition((Integer) variable);
        } else if (65 == variableId) {

            setBetCount((Boolean) variable);
        } else if (263 == variableId) {

            setTaxText((String) variable);
        } else if (220 == variableId) {

            setPossibleWinFormat((Boolean) variable);
        } else if (219 == variableId) {

            setInstantBet((Boolean) variable);
        } else if (221 == variableId) {

            setShowAcceptChanges((Boolean) variable);
        } else if (216 == variableId) {

            setTaxVisible((Boolean) variable);
        } else if (50 == variableId) {

            setMegaBetVisible((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // A true result tells the base class that a rebind is needed; slot 1 is the JalveDorState
        // registered in setOddChangesHidden.
        switch (localFieldId) {

            case 0:
                return onChangeTaxInfo((TitledContentBinding) object, fieldId);

            case 1:
                return onChangeOddChangesHidden((JalveDorState) object, fieldId);

            case 2:
                return onChangeStakeInput((TextInputBinding) object, fieldId);

            case 3:
                return onChangeAcceptOddsCheckbox((CheckBoxRowBinding) object, fieldId);

            case 4:
                return onChangeFavoriteButtons((ItemListBinding) object, fieldId);

            case 5:
                return onChangeAcceptHigherOddsCheckbox((CheckBoxRowBinding) object, fieldId);

            case 6:
                return onChangeAcceptChangesCheckbox((CheckBoxRowBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTaxInfo(TitledContentBinding object, int fieldId) {

        switch (fieldId) {

            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeOddChangesHidden(JalveDorState object, int fieldId) {

        // Field id 0 means every property may have changed, so it sets 0x2, which recomputes all
        // values taken from the state. Ids 115, 2 and 1 set narrower bits that executeBindings
        // tests for the input stake text, the accept-odds value and the accept-higher-odds value.
        switch (fieldId) {

            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;

            case 115:
                synchronized (this) {
                    dirtyFlags |= 0x10000L;
                }
                return true;

            case 2:
                synchronized (this) {
                    dirtyFlags |= 0x20000L;
                }
                return true;

            case 1:
                synchronized (this) {
                    dirtyFlags |= 0x40000L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeStakeInput(TextInputBinding object, int fieldId) {

        switch (fieldId) {

            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeAcceptOddsCheckbox(CheckBoxRowBinding object, int fieldId) {

        switch (fieldId) {

            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeFavoriteButtons(ItemListBinding object, int fieldId) {

        switch (fieldId) {

            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeAcceptHigherOddsCheckbox(CheckBoxRowBinding object, int fieldId) {

        switch (fieldId) {

            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeAcceptChangesCheckbox(CheckBoxRowBinding object, int fieldId) {

        switch (fieldId) {

            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    public void setOddChangesHidden(@Nullable JalveDorState oddChangesHidden) {
        // Registering slot 1 before storing the object moves the property listener to the new
        // state, so later changes on it arrive through onFieldChange; bit 0x2 then recomputes
        // every value read from it.
        updateRegistration(1, oddChangesHidden);
        this.oddChangesHidden = oddChangesHidden;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setStakeAmount(@Nullable String stakeAmount) {
        // Bit 0x80 makes executeBindings write this string into totalStakeText.
        this.stakeAmount = stakeAmount;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    public void setPosition(int position) {
        // This only stores the value: it sets no dirty bit and requests no rebind, so changing it
        // does not by itself update any view.
        this.position = position;
    }

    public void setBetCount(boolean betCount) {
        // Bit 0x200 drives two updates: the card's visible flag gets the negation of betCount, and
        // the stake input's focusable flag gets betCount itself.
        this.betCount = betCount;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    public void setTaxText(String taxText) {
        // Like setPosition, this only stores the field, as do setPossibleWinFormat, setInstantBet
        // and setTaxVisible.
        this.taxText = taxText;
    }

    public void setPossibleWinFormat(boolean possibleWinFormat) {
        this.possibleWinFormat = possibleWinFormat;
    }

    public void setInstantBet(boolean instantBet) {
        this.instantBet = instantBet;
    }

    public void setShowAcceptChanges(boolean showAcceptChanges) {
        // Bit 0x2000 makes executeBindings pass this flag to the visibility of the tax block root.
        this.showAcceptChanges = showAcceptChanges;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    public void setTaxVisible(boolean taxVisible) {
        this.taxVisible = taxVisible;
    }

    public void setMegaBetVisible(@Nullable String megaBetVisible) {
        // Bit 0x8000 makes executeBindings write this string as the text of possibleWinText.
        this.megaBetVisible = megaBetVisible;
        synchronized (this) {
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, and the derived bits added below
            // change only this local copy.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        JalveDorState oddChangesHidden = this.oddChangesHidden;
        String inputStakeText = null;
        String stakeAmount = this.stakeAmount;
        boolean betCount = this.betCount;
        boolean showAcceptChanges = this.showAcceptChanges;
        String megaBetVisible = this.megaBetVisible;
        int currentBetType = 0;
        boolean isSingleBet = false;
        boolean showTotalStake = true;
        boolean acceptHigherOddChanges = false;
        boolean acceptOddChanges = false;

        // 0xf0002 covers a replaced state object (0x2), the state's fields 115, 2 and 1 (0x10000,
        // 0x20000 and 0x40000) and a full rebind; each inner mask adds only the field bit of its
        // own getter.
        if ((dirtyFlags & 0xf0002L) != 0) {

            if ((dirtyFlags & 0xc0002L) != 0) {

                // A null state yields false here and for acceptOddChanges, a null input stake text
                // and a bet type of 0.
                acceptHigherOddChanges = oddChangesHidden != null ? oddChangesHidden.isAcceptHigherOddsChanges() : false;
            }
            if ((dirtyFlags & 0x90002L) != 0) {

                inputStakeText = oddChangesHidden != null ? oddChangesHidden.getInputStakeText() : null;
            }
            if ((dirtyFlags & 0x80002L) != 0) {

                currentBetType = oddChangesHidden != null ? oddChangesHidden.getCurrentBetType() : 0;

                // Bet type 0 counts as single, so a null state is treated as a single bet. The
                // choice is recorded as 0x800000 for single and 0x400000 otherwise.
                isSingleBet = currentBetType == 0;

                if ((dirtyFlags & 0x80002L) != 0) {
                    if (isSingleBet) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            }
            if ((dirtyFlags & 0xa0002L) != 0) {

                acceptOddChanges = oddChangesHidden != null ? oddChangesHidden.isAcceptOddChanges() : false;
            }
        }
        String jalvedorStake = null;
        String jalvedorAcceptHigherOddChange = null;
        String jalvedorAgreeTotalHandicapChange = null;
        String jalvedorAcceptOddsChanges = null;
        int mainColor = 0;
        int textColorSecondary = 0;
        int textColorMain = 0;
        boolean isAcceptedArgumentChange = false;
        // Theme colours, translated labels and the accept-changes config are read only on a full
        // rebind; a missing theme leaves the colours at 0 and missing translations leave the
        // labels null.
        if ((dirtyFlags & 0x80000L) != 0) {
            ColorTheme colorTheme = ThemeWrapper.getSportColors();
            isAcceptedArgumentChange = Config.isAcceptArgumentChanges();
            SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();

            if (colorTheme != null) {
                mainColor = colorTheme.getMain();
                textColorSecondary = colorTheme.getTextShade();
                textColorMain = colorTheme.getTextColor();
            }

            if (sportTranslations != null) {
                jalvedorAcceptHigherOddChange = sportTranslations.getJalvedorAcceptHigherOddChange();
                jalvedorStake = sportTranslations.getJalvedorStake();
                jalvedorAcceptOddsChanges = sportTranslations.getJalvedorAcceptOddsChanges();
                jalvedorAgreeTotalHandicapChange = sportTranslations.getJalvedorAgreeTotalHandicapChange();
            }
        }
        boolean cardVisible = false;
        if ((dirtyFlags & 0x80200L) != 0) {
            cardVisible = !betCount;
        }
        // A single bet type shows the total stake label unless exactly one bet is in the slip
        if ((dirtyFlags & 0x800000L) != 0) {
            // The stakes are read only when the bet is single. For example, three stakes keep
            // showTotalStake true, while exactly one stake sets it to false.
            JalveDorManager manager = JalveDorManager.getInstance();
            List<?> bets = manager != null ? manager.getStakes() : null;
            if ((bets != null ? bets.size() : 0) == 1) {
                showTotalStake = false;
            }
        } else {
            showTotalStake = false;
        }
        // showTotalStake ends false when the bet type was not recomputed or is not single. The
        // outcome is recorded as 0x200000 for the total-stake label and 0x100000 for the
        // possible-winning label. For example, type 0 with two stakes selects total stake, while
        // type 0 with one stake, or any other type, selects possible winning.
        if ((dirtyFlags & 0x80002L) != 0) {
            if (!isSingleBet) {
                showTotalStake = false;
            }
            if ((dirtyFlags & 0x80002L) != 0) {
                if (showTotalStake) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            showTotalStake = false;
        }
        String totalStake = null;
        String possibleWinning = null;
        if ((dirtyFlags & 0x300000L) != 0) {

            // Translations are fetched once, and only the label chosen by 0x200000 or 0x100000 is
            // read; a missing translation leaves that label null.
            SportTranslationsData sportTranslationsData = TranslationsPrefService.getSportTranslations();
            if ((dirtyFlags & 0x200000L) != 0) {

                if (sportTranslationsData != null) {
                    totalStake = sportTranslationsData.getJalvedorTotalStake();
                }
            }
            if ((dirtyFlags & 0x100000L) != 0) {

                if (sportTranslationsData != null) {
                    possibleWinning = sportTranslationsData.getJalvedorPossWinning();
                }
            }
        }
        String possibleWinLabel = null;
        if ((dirtyFlags & 0x80002L) != 0) {
            // This label and the total-stake choice are computed only under 0x80002. A change in
            // the number of stakes alone therefore does not update it until the state is replaced,
            // field 0 fires or a full rebind runs.
            possibleWinLabel = showTotalStake ? totalStake : possibleWinning;
        }
        if ((dirtyFlags & 0x80200L) != 0) {

            ViewBindings.setVisibleFlag(this.cardView, cardVisible);
            this.stakeInput.setFocusable(betCount);
        }
        if ((dirtyFlags & 0x80000L) != 0) {

            // Values set on the included bindings in this block appear once executeBindingsOn runs
            // for them at the end.
            this.cardView.setCardBackgroundColor(mainColor);

            ViewBindings.setTextColorRes(this.jalvedorTitle, textColorMain, false);
            this.stakeInput.setEnabled(false);
            this.stakeInput.setLabel(jalvedorStake);

            ViewBindings.setTextColorRes(this.possibleWinText2, textColorSecondary, false);
            ViewBindings.setVisibleFlag(this.acceptChangesCheckbox.getRoot(), isAcceptedArgumentChange);
            // The accept-changes row is checked from a boolean resource, not from the state; the
            // other two rows take their checked values from the state further down.
            this.acceptChangesCheckbox.setChecked(getRoot().getResources().getBoolean(R.bool.switch_accept_argument_changes));
            this.acceptChangesCheckbox.setLabel(jalvedorAgreeTotalHandicapChange);
            // Visibility of the higher-odds row comes from AppSettings and is checked only on a
            // full rebind.
            ViewBindings.setVisibleFlag(this.acceptHigherOddsCheckbox.getRoot(), AppSettings.isHigherOddsAccepted());
            this.acceptHigherOddsCheckbox.setLabel(jalvedorAcceptHigherOddChange);
            this.acceptOddsCheckbox.setLabel(jalvedorAcceptOddsChanges);
        }
        if ((dirtyFlags & 0x90002L) != 0) {

            // The same input stake text fills both the title and the stake input value, so both
            // change together when field 115 changes.
            TextViewBindingAdapter.setText(this.jalvedorTitle, inputStakeText);
            this.stakeInput.setValue(inputStakeText);
        }
        if ((dirtyFlags & 0x80002L) != 0) {

            TextViewBindingAdapter.setText(this.possibleWinText2, possibleWinLabel);
        }
        if ((dirtyFlags & 0x82000L) != 0) {

            ViewBindings.setVisibleFlag(this.taxInfo.getRoot(), showAcceptChanges);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {

            this.acceptHigherOddsCheckbox.setChecked(acceptHigherOddChanges);
        }
        if ((dirtyFlags & 0xa0002L) != 0) {

            this.acceptOddsCheckbox.setChecked(acceptOddChanges);
        }
        if ((dirtyFlags & 0x80080L) != 0) {

            TextViewBindingAdapter.setText(this.totalStakeText, stakeAmount);
        }
        if ((dirtyFlags & 0x88000L) != 0) {

            TextViewBindingAdapter.setText(this.possibleWinText, megaBetVisible);
        }
        // The included bindings run last, so the labels, checked states and values set on them
        // above show up in this same pass.
        executeBindingsOn(this.favoriteButtons);
        executeBindingsOn(this.stakeInput);
        executeBindingsOn(this.acceptOddsCheckbox);
        executeBindingsOn(this.acceptHigherOddsCheckbox);
        executeBindingsOn(this.acceptChangesCheckbox);
        executeBindingsOn(this.taxInfo);
    }
}
