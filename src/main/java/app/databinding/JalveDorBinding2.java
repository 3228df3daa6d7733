/*
 * Keeps a bet slip layout and its seven included bindings in step with a JalveDorState, several
 * string and boolean setters, the theme, the translation store and the stake list. Setters and the
 * observer callbacks reached through onFieldChange store values, OR bits into the shared
 * mDirtyFlags under a lock, and then ask for a rebind. executeBindings later takes and clears
 * those bits in one locked step, works out texts, colours and checked states, and writes them to
 * the views. Full invalidation sets a bit that every mask in executeBindings includes, and only
 * that bit makes it read theme colours, config defaults and most label translations. Each pass
 * ends by running the included bindings.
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
import androidx.lifecycle.LifecycleOwner;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.app.application.jalvedor.managers.JalveDorManager;
import com.selvetia.app.application.jalvedor.managers.JalveDorState;
import com.selvetia.app.utils.AppSettings;
import com.selvetia.data.configs.Config;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

/**
 * Binds the bet slip layout to a JalveDorState and a set of flags. Each bit of mDirtyFlags marks
 * one changed input, and executeBindings only touches views whose mask shares a bit with the
 * pending flags.
 */
public class JalveDorBinding2 extends JalveDorBinding {

    /**
     * Lists the layouts included inside each host view slot; the size 15 must equal the slot count
     * passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Views found by resource id rather than by binding tag; the possible-win layout lands in slot
     * 14 of the mapped array.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Slot 4 of the mapped views; its text switches between the total-stake and possible-winning
     * translations.
     */
    @NonNull
    private final TextView possibleWinLabel;
    /**
     * Slot 2, the host view for the favourite buttons, switch and tax-info includes listed in the
     * static table.
     */
    @NonNull
    private final ConstraintLayout taxInfoLayout;
    /**
     * Bits 1 to 128 stand for observed local fields 0 to 7. The setter bits run from 256 to
     * 131072, single state properties use 262144 to 2097152, and 4194304 means full invalidation.
     * Higher bits are set only on the local copy inside executeBindings. After construction, every
     * change to this field is made under synchronized(this).
     */
    private long mDirtyFlags;

    static {
        // Slot indexes here must match the casts in the private constructor: root slot 0 includes
        // the three checkbox rows, which land in slots 11, 12 and 13.
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        includedLayouts.setIncludes(0, new String[]{"view_checkbox_light", "view_checkbox_light", "view_checkbox_light"},
                new int[]{11, 12, 13},
                new int[]{com.selvetia.melbetgh.R.layout.view_checkbox_light,
                com.selvetia.melbetgh.R.layout.view_checkbox_light, com.selvetia.melbetgh.R.layout.view_checkbox_light});
        // Favourite buttons go to slot 7, the switch to 9 and tax info to 10, all inside host slot
        // 2.
        includedLayouts.setIncludes(2, new String[]{"layout_jalvedor_favorite_bets_buttons", "view_switch_dark", "layout_tax_info"},
                new int[]{7, 9, 10},
                new int[]{com.selvetia.melbetgh.R.layout.layout_jalvedor_favorite_bets_buttons,
                com.selvetia.melbetgh.R.layout.view_switch_dark, com.selvetia.melbetgh.R.layout.layout_tax_info});
        // Host slot 3 includes the input text layout, which becomes slot 8.
        includedLayouts.setIncludes(3, new String[]{"view_new_input_text"}, new int[]{8},
                new int[]{com.selvetia.melbetgh.R.layout.view_new_input_text});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.selvetia.melbetgh.R.id.possible_win_layout, 14);
    }

    /**
     * Walks the inflated root once, fills 15 slots from view tags, the include table and the id
     * table, and hands the array to the private constructor.
     */
    public JalveDorBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds));
    }

    private JalveDorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of observable local fields, matching cases 0 to 7 in onFieldChange.
        // Each cast takes the slot laid out in the static tables, so a mismatch on either side
        // fails with ClassCastException.
        super(bindingComponent, root, 8, (MaterialCardView) bindings[1], (InputFieldBinding) bindings[8], (TextView) bindings[6], (TitledContentBinding) bindings[10], (LinearLayout) bindings[14], (ItemListBinding) bindings[7], (LinearLayout) bindings[3], (CheckBoxRowBinding) bindings[13], (CheckBoxRowBinding) bindings[12], (CheckBoxRowBinding) bindings[11], (SwitchSettingBinding) bindings[9], (TextView) bindings[5]);
        // invalidateAll at the end of the constructor replaces this all-ones value with just the
        // full-invalidation bit.
        this.mDirtyFlags = -1L;
        // Tags used to locate views during mapping are cleared once each view is held in a field.
        this.rootCard.setTag(null);
        // Links each included binding to this one as a child.
        setContainedBinding(this.stakeView);
        this.deleteAllText.setTag(null);
        setContainedBinding(this.oddsView);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
        this.taxInfoLayout = constraintLayout2;
        constraintLayout2.setTag(null);
        TextView textView = (TextView) bindings[4];
        this.possibleWinLabel = textView;
        textView.setTag(null);
        setContainedBinding(this.bonusView);
        this.layoutTax.setTag(null);
        setContainedBinding(this.checkboxStake);
        setContainedBinding(this.checkboxStake1);
        setContainedBinding(this.checkboxStake2);
        setContainedBinding(this.switcher);
        this.hintText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass, which binds every view.
        invalidateAll();
    }

    /**
     * Local field 5. Only field id 0 counts: it sets bit 32, so hasPendingBindings turns true and
     * a pass runs, which executes the included bindings. Any other id leaves the flags alone and
     * returns false.
     */
    private boolean onFavoriteButtonsChanged(ItemListBinding jalveDorButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3, bit 8; it follows the same field-id-0 rule as the other included-binding
     * handlers.
     */
    private boolean onStakeInputChanged(InputFieldBinding stakeInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0, bit 1.
     */
    private boolean onTaxInfoChanged(TitledContentBinding taxInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4, bit 16.
     */
    private boolean onAcceptChangesChanged(CheckBoxRowBinding checkBoxRow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 6, bit 64.
     */
    private boolean onAcceptHigherOddsChanged(CheckBoxRowBinding checkBoxRow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 7, bit 128.
     */
    private boolean onAcceptOddsChanged(CheckBoxRowBinding checkBoxRow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1, bit 2.
     */
    private boolean onSwitchChanged(SwitchSettingBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2. Id 0 sets bit 4, which every state mask includes, so all state values are
     * read again. Ids 115, 157, 2 and 1 each set one bit. Apart from the outer gate, only the
     * matching view update tests that bit. For example, id 157 sets 0x80000, which only the
     * mega-bet mask 0x480004 contains, so only the switch is rechecked.
     */
    private boolean onJalveDorStateChanged(JalveDorState jalveDorState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 115) {
            synchronized (this) {
                this.mDirtyFlags |= 262144L;
            }
            return true;
        } else if (fieldId == 157) {
            synchronized (this) {
                this.mDirtyFlags |= 524288L;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                this.mDirtyFlags |= 1048576L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                this.mDirtyFlags |= 2097152L;
            }
            return true;
        }
        return false;
    }

    /**
     * Replaces any pending bits with the full-invalidation bit instead of OR-ing it in. This is
     * enough because every mask in executeBindings includes that bit. The included bindings are
     * invalidated too, so the next pass rebinds them fully.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4194304L;
        }
        this.stakeView.invalidateAll();
        this.oddsView.invalidateAll();
        this.switcher.invalidateAll();
        this.bonusView.invalidateAll();
        this.checkboxStake2.invalidateAll();
        this.checkboxStake1.invalidateAll();
        this.checkboxStake.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own bits under the lock first, then each included binding in turn, and returns
     * true on the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.stakeView.hasPendingBindings()) {
            return true;
        }
        if (this.oddsView.hasPendingBindings()) {
            return true;
        }
        if (this.switcher.hasPendingBindings()) {
            return true;
        }
        if (this.bonusView.hasPendingBindings()) {
            return true;
        }
        if (this.checkboxStake2.hasPendingBindings()) {
            return true;
        }
        if (this.checkboxStake1.hasPendingBindings()) {
            return true;
        }
        if (this.checkboxStake.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a change by local field id: 0 tax info, 1 switch, 2 state, 3 stake input, and 4 to 7
     * the list and checkbox rows. The object is cast to the type each case expects. Unknown ids
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTaxInfoChanged((TitledContentBinding) object, fieldId);
            case 1:
                return onSwitchChanged((SwitchSettingBinding) object, fieldId);
            case 2:
                return onJalveDorStateChanged((JalveDorState) object, fieldId);
            case 3:
                return onStakeInputChanged((InputFieldBinding) object, fieldId);
            case 4:
                return onAcceptChangesChanged((CheckBoxRowBinding) object, fieldId);
            case 5:
                return onFavoriteButtonsChanged((ItemListBinding) object, fieldId);
            case 6:
                return onAcceptHigherOddsChanged((CheckBoxRowBinding) object, fieldId);
            case 7:
                return onAcceptOddsChanged((CheckBoxRowBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Stores the flag only: it sets no dirty bit, sends no property notice and requests no rebind.
     */
    @Override
    public void setIsLive(boolean acceptHigherOddsChanges) {
        this.mIsLive = acceptHigherOddsChanges;
    }

    /**
     * Passes the owner to each included binding so they all observe under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.stakeView.setLifecycleOwner(lifecycleOwner);
        this.oddsView.setLifecycleOwner(lifecycleOwner);
        this.switcher.setLifecycleOwner(lifecycleOwner);
        this.bonusView.setLifecycleOwner(lifecycleOwner);
        this.checkboxStake2.setLifecycleOwner(lifecycleOwner);
        this.checkboxStake1.setLifecycleOwner(lifecycleOwner);
        this.checkboxStake.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps generated variable ids to setters and returns false for any id this layout does not
     * know. Boolean and Integer values are unboxed, so null for those ids throws
     * NullPointerException; the string and state ids accept null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (25 == variableId) {
            setJalveDorState((JalveDorState) value);
        } else if (258 == variableId) {
            setBonusText((String) value);
        } else if (184 == variableId) {
            setStakeText((String) value);
        } else if (26 == variableId) {
            setSelectionCount((Integer) value);
        } else if (65 == variableId) {
            setAutoBetEnabled(((Boolean) value).booleanValue());
        } else if (263 == variableId) {
            setCurrencyCode((String) value);
        } else if (220 == variableId) {
            setSystemBet(((Boolean) value).booleanValue());
        } else if (219 == variableId) {
            setIsLive(((Boolean) value).booleanValue());
        } else if (221 == variableId) {
            setEditable(((Boolean) value).booleanValue());
        } else if (216 == variableId) {
            setTalsaVo(((Boolean) value).booleanValue());
        } else if (50 == variableId) {
            setTotalOdds((String) value);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Bit 4 makes the next pass reread every state value and recompute the bet-type label;
     * property 25 is announced before the rebind request.
     */
    @Override
    public void setJalveDorState(@Nullable JalveDorState jalveDorState) {
        // Moves the observer on local field 2 to the new state so its property changes reach
        // onJalveDorStateChanged; passing null only drops the old registration.
        updateRegistration(2, jalveDorState);
        this.mJalveDorState = jalveDorState;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Bit 131072 (0x20000) lies only in mask 0x420300, so the next pass rebuilds the hint text;
     * the string itself is stored in mCurrencyCode.
     */
    @Override
    public void setTotalOdds(@Nullable String totalOdds) {
        this.mCurrencyCode = totalOdds;
        synchronized (this) {
            this.mDirtyFlags |= 131072L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Stores into mStakeText only; it sets no bit and requests no rebind.
     */
    @Override
    public void setCurrencyCode(@Nullable String currencyCode) {
        this.mStakeText = currencyCode;
    }

    /**
     * Takes and clears the pending bits in one locked step, so changes that arrive during the pass
     * set fresh bits for the next pass. Fields are read after the lock is released. Each block
     * then recomputes and writes only when its mask meets the local copy. Extra bits OR-ed into
     * that copy steer later blocks and are never stored back.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        JalveDorState jalveDorState = this.mJalveDorState;
        String bonusText = this.mBonusText;
        String totalOdds = this.mTotalOdds;
        boolean isTalsaVo = this.mIsTalsaVo;
        boolean isEditable = this.mEditable;
        String currencyCode = this.mCurrencyCode;
        // Starts at 1; every case that does not call for the total-stake label clears it.
        int showTotalStake = 1;
        boolean acceptHigherOddsChanges;
        int singleBet;
        boolean acceptOddChanges;
        String inputStakeText;
        boolean isMegaBet;
        // Outer gate: any single-property bit, state replacement (bit 4) or full invalidation.
        // Each value inside is reread only if its own mask matches. With no state, the flags stay
        // false and the text null, and the bet type counts as 0, which makes singleBet 1.
        if ((0x7c0004L & dirtyFlags) != 0L) {
            acceptHigherOddsChanges = (dirtyFlags & 0x600004L) != 0L && jalveDorState != null ? jalveDorState.isAcceptHigherOddsChanges() : false;
            inputStakeText = (dirtyFlags & 0x440004L) != 0L && jalveDorState != null ? jalveDorState.getInputStakeText() : null;
            long betTypeDirty = dirtyFlags & 0x400004L;
            if (betTypeDirty != 0L) {
                // Bet type 0 gives singleBet 1 and the derived bit 0x4000000, which asks for the
                // stake-list check below; any other type gives 0x2000000.
                if ((jalveDorState != null ? jalveDorState.getCurrentBetType() : 0) == 0) {
                    singleBet = 1;
                } else {
                    singleBet = 0;
                }
                if (betTypeDirty != 0L) {
                    if (singleBet != 0) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            } else {
                singleBet = 0;
            }
            // Mega-bet follows property id 157 and acceptOddChanges follows property id 2, besides
            // state replacement and full invalidation.
            isMegaBet = (dirtyFlags & 0x480004L) != 0L && jalveDorState != null ? jalveDorState.isMegaBet() : false;
            acceptOddChanges = (dirtyFlags & 0x500004L) != 0L && jalveDorState != null ? jalveDorState.isAcceptOddChanges() : false;
        } else {
            acceptOddChanges = false;
            acceptHigherOddsChanges = false;
            inputStakeText = null;
            isMegaBet = false;
            singleBet = 0;
        }
        // The possible win (totalOdds, the fragment's title) beside its label, then the currency
        // (bonusText, the fragment's hint): "2.50" and "EUR" give "2.50 EUR"; no amount, no text.
        String formattedBonusText = (dirtyFlags & 0x420300L) != 0L && totalOdds != null ? String.format("%s %s", totalOdds, bonusText != null ? bonusText : "").trim() : null;
        boolean acceptOddChangesDefault;
        boolean acceptArgumentChanges;
        int buttonBaseColor;
        int greyToneColor;
        int whiteTone10Color;
        String jalvedorAcceptHigherOddChange;
        String jalvedorStake;
        String jalvedorMegabet;
        String jalvedorAcceptOddsChanges;
        String jalvedorAgreeTotalHandicapChange;
        int accentColor;
        // When translation data is present, the break skips the null assignments at the block's
        // end. When it is absent, or full invalidation is not pending, all five labels end up
        // null. A null theme gives 0 for all four colours.
        readTranslations: {
            if ((dirtyFlags & 0x400000L) != 0L) {
                ColorTheme colorTheme = ThemeWrapper.getSportColors();
                acceptOddChangesDefault = Config.isAcceptOddChangesDefault();
                acceptArgumentChanges = Config.isAcceptArgumentChanges();
                SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
                if (colorTheme != null) {
                    accentColor = colorTheme.getAccentColor();
                    greyToneColor = colorTheme.getGreyTone();
                    whiteTone10Color = colorTheme.getWhiteTone10();
                    buttonBaseColor = colorTheme.getButtonBase();
                } else {
                    buttonBaseColor = 0;
                    accentColor = 0;
                    greyToneColor = 0;
                    whiteTone10Color = 0;
                }
                if (sportTranslations != null) {
                    jalvedorAcceptHigherOddChange = sportTranslations.getJalvedorAcceptHigherOddChange();
                    jalvedorStake = sportTranslations.getJalvedorStake();
                    jalvedorMegabet = sportTranslations.getJalvedorMegabet();
                    jalvedorAcceptOddsChanges = sportTranslations.getJalvedorAcceptOddsChanges();
                    jalvedorAgreeTotalHandicapChange = sportTranslations.getJalvedorAgreeTotalHandicapChange();
                    break readTranslations;
                }
                jalvedorAgreeTotalHandicapChange = null;
            } else {
                greyToneColor = 0;
                buttonBaseColor = 0;
                acceptOddChangesDefault = false;
                jalvedorAgreeTotalHandicapChange = null;
                accentColor = 0;
                acceptArgumentChanges = false;
                whiteTone10Color = 0;
            }
            jalvedorAcceptHigherOddChange = null;
            jalvedorStake = null;
            jalvedorMegabet = null;
            jalvedorAcceptOddsChanges = null;
        }
        // The root card shows only while mIsTalsaVo, set through setAutoBetEnabled, is false. It
        // is recomputed on bit 2048 or full invalidation.
        boolean notTalsaVo = (dirtyFlags & 0x400800L) != 0L ? !isTalsaVo : false;
        // The stake list is checked only for bet type 0. A list of exactly one stake clears
        // showTotalStake, while a missing manager or list counts as size 0 and keeps it at 1.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            JalveDorManager manager = JalveDorManager.getInstance();
            List bets;
            if (manager != null) {
                bets = manager.getStakeList();
            } else {
                bets = null;
            }
            int size;
            if (bets != null) {
                size = bets.size();
            } else {
                size = 0;
            }
            if (size == 1) {
                showTotalStake = 0;
            }
        } else {
            showTotalStake = 0;
        }
        // Example: type 0 with three stakes keeps 1 and picks the total-stake translation. Type 0
        // with one stake, or any other type, picks possible winning. The chosen bit is 0x1000000
        // or 0x800000 respectively.
        long stakeLabelDirty = dirtyFlags & 0x400004L;
        if (stakeLabelDirty != 0L) {
            if (singleBet == 0) {
                showTotalStake = 0;
            }
            if (stakeLabelDirty != 0L) {
                if (showTotalStake != 0) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            showTotalStake = 0;
        }
        String jalvedorTotalStake;
        String jalvedorPossWinning;
        // Reads translations again because this label also changes on state replacement, not only
        // on full invalidation. Only the string whose bit was chosen is fetched; the other stays
        // null.
        if ((dirtyFlags & 0x1800000L) != 0L) {
            SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
            jalvedorTotalStake = (dirtyFlags & 0x1000000L) != 0L && sportTranslations != null ? sportTranslations.getJalvedorTotalStake() : null;
            jalvedorPossWinning = (dirtyFlags & 0x800000L) != 0L && sportTranslations != null ? sportTranslations.getJalvedorPossWinning() : null;
        } else {
            jalvedorPossWinning = null;
            jalvedorTotalStake = null;
        }
        long possibleWinDirty = dirtyFlags & 0x400004L;
        String possibleWinText = possibleWinDirty != 0L ? showTotalStake != 0 ? jalvedorTotalStake : jalvedorPossWinning : null;
        // Root card visibility and the odds view's enabled state both follow mIsTalsaVo, in
        // opposite senses.
        if ((dirtyFlags & 0x400800L) != 0L) {
            ViewBindings.setVisibleFlag(this.rootCard, notTalsaVo);
            this.oddsView.setEnabled(isTalsaVo);
        }
        // Applied only on full invalidation: colours, labels, the odds view hidden, and the first
        // row's checked state taken from the config default rather than the state. The visibility
        // of two rows comes from config and app settings.
        if ((dirtyFlags & 0x400000L) != 0L) {
            this.rootCard.setCardBackgroundColor(greyToneColor);
            ViewBindings.setTextColorRes(this.deleteAllText, buttonBaseColor, false);
            this.oddsView.setVisible(false);
            this.oddsView.setLabel(jalvedorStake);
            ViewBindings.setTextColorRes(this.possibleWinLabel, whiteTone10Color, false);
            ViewBindings.setVisibleFlag(this.checkboxStake.getRoot(), acceptArgumentChanges);
            this.checkboxStake.setChecked(acceptOddChangesDefault);
            this.checkboxStake.setLabel(jalvedorAgreeTotalHandicapChange);
            ViewBindings.setVisibleFlag(this.checkboxStake1.getRoot(), AppSettings.isHigherOddsAccepted());
            this.checkboxStake1.setLabel(jalvedorAcceptHigherOddChange);
            this.checkboxStake2.setLabel(jalvedorAcceptOddsChanges);
            this.switcher.setDescription(jalvedorMegabet);
            ViewBindings.setTextColorRes(this.hintText, accentColor, false);
        }
        // Property 115 feeds both deleteAllText and the odds view's error text.
        if ((dirtyFlags & 0x440004L) != 0L) {
            TextViewBindingAdapter.setText(this.deleteAllText, inputStakeText);
            this.oddsView.setErrorText(inputStakeText);
        }
        // Written on state replacement or full invalidation; null if translation data is missing.
        if (possibleWinDirty != 0L) {
            TextViewBindingAdapter.setText(this.possibleWinLabel, possibleWinText);
        }
        // Only setEditable (bit 0x8000) or full invalidation changes the bonus view's visibility.
        if ((dirtyFlags & 0x408000L) != 0L) {
            ViewBindings.setVisibleFlag(this.bonusView.getRoot(), isEditable);
        }
        // Each of these three checked states follows one state property; with a null state they
        // are unchecked.
        if ((dirtyFlags & 0x600004L) != 0L) {
            this.checkboxStake1.setChecked(acceptHigherOddsChanges);
        }
        if ((dirtyFlags & 0x500004L) != 0L) {
            this.checkboxStake2.setChecked(acceptOddChanges);
        }
        if ((dirtyFlags & 0x480004L) != 0L) {
            this.switcher.setChecked(isMegaBet);
        }
        // Example: with bonusText null, totalOdds "2.50" formats as "2.50 " and trims to "2.50";
        // with totalOdds null the hint is cleared.
        if ((dirtyFlags & 0x420300L) != 0L) {
            TextViewBindingAdapter.setText(this.hintText, formattedBonusText);
        }

        // The included bindings run after this binding's own writes on every pass, whichever bits
        // matched above.
        ViewDataBinding.executeBindingsOn(this.stakeView);
        ViewDataBinding.executeBindingsOn(this.oddsView);
        ViewDataBinding.executeBindingsOn(this.switcher);
        ViewDataBinding.executeBindingsOn(this.bonusView);
        ViewDataBinding.executeBindingsOn(this.checkboxStake2);
        ViewDataBinding.executeBindingsOn(this.checkboxStake1);
        ViewDataBinding.executeBindingsOn(this.checkboxStake);
    }

    /**
     * Stores only; it sets no bit, sends no notice and requests no rebind.
     */
    @Override
    public void setSelectionCount(int selectionCount) {
        this.mSelectionCount = selectionCount;
    }

    /**
     * Bit 2048 (0x800) feeds the root card and odds view masks. The value goes into mIsTalsaVo and
     * is announced as property 65.
     */
    @Override
    public void setAutoBetEnabled(boolean isTalsaVo) {
        this.mIsTalsaVo = isTalsaVo;
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    /**
     * The value is stored in mTotalOdds, the first part of the hint text, and bit 512 (0x200)
     * makes the hint be rebuilt.
     */
    @Override
    public void setStakeText(@Nullable String totalOdds) {
        this.mTotalOdds = totalOdds;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    /**
     * Stores into mAutoBetEnabled only; it sets no dirty bit, sends no notice and requests no
     * rebind.
     */
    @Override
    public void setTalsaVo(boolean talsaVo) {
        this.mAutoBetEnabled = talsaVo;
    }

    /**
     * Stores only, like setTalsaVo.
     */
    @Override
    public void setSystemBet(boolean systemBet) {
        this.mIsSystemBet = systemBet;
    }

    /**
     * Bit 32768 (0x8000), then property 221 is announced and a rebind is requested.
     */
    public void setEditable(boolean isEditable) {
        this.mEditable = isEditable;
        synchronized (this) {
            this.mDirtyFlags |= 32768L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    /**
     * The second part of the hint text; bit 256 (0x100) makes it be rebuilt. A null value formats
     * as an empty suffix, which trim then removes.
     */
    @Override
    public void setBonusText(@Nullable String bonusText) {
        this.mBonusText = bonusText;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }
}
