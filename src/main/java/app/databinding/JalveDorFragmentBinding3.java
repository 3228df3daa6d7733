/*
 * Binds a layout of eighteen slots, including nested bindings named header, summary, stakeList,
 * emptyState, totalSection and bonusSection. Values arrive through setVariable or the typed
 * setters, which store them in base class fields, set a bit in mDirtyFlags and request a rebind.
 * An observable state object and the view model's place-bet LiveData also set bits when they
 * notify. executeBindings takes the bits, recomputes only what those bits feed, writes the views
 * and header properties, then runs the nested bindings in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner reach those same six nested bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.app.application.jalvedor.JalveDorViewModel;
import com.selvetia.app.application.jalvedor.managers.JalveDorState;
import com.selvetia.app.base.view.widgets.LoadingContainerView;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class JalveDorFragmentBinding3 extends JalveDorChildFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mContainer;

    @NonNull
    private final LinearLayoutCompat mCheckRemoveContainer;

    @NonNull
    private final ConstraintLayout mBottomContainer;

    /**
     * Bits 0x1 to 0x80 belong to observed local fields 0 to 7, bits 0x100 to 0x100000 to the
     * setters, and 0x400000 to invalidateAll. Higher bits are set only inside executeBindings to
     * carry branch results. Starting at -1L sets every bit, so the binding is pending from
     * construction.
     */
    private long mDirtyFlags = -1L;

    static {
        // Lists, for each parent slot, the layouts included under it and the slots their bindings
        // take. Slot 1 holds toolbar_cheque_redact at 10, slot 2 holds the two bottom-side layouts
        // at 14 and 15, and slot 4 holds the check/remove buttons, total odds and system spinner
        // at 11, 12 and 13.
        final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes = includes;
        includes.setIncludes(1, new String[]{"toolbar_cheque_redact"}, new int[]{10}, new int[]{R.layout.toolbar_cheque_redact});
        includes.setIncludes(2, new String[]{"layout_jalvedor_bottom_side", "layout_cheque_redact_bottom_side"}, new int[]{14, 15}, new int[]{R.layout.layout_jalvedor_bottom_side, R.layout.layout_cheque_redact_bottom_side});
        includes.setIncludes(4, new String[]{"layout_jalvedor_check_remove_buttons", "layout_jalvedor_total_odds", "view_spinner_params_system"}, new int[]{11, 12, 13}, new int[]{R.layout.layout_jalvedor_check_remove_buttons, R.layout.layout_jalvedor_total_odds, R.layout.view_spinner_params_system});
        // Views found by id rather than by binding tag: bonus_spinner_params at 9, root_view at 16
        // and button_container at 17.
        SparseIntArray views = new SparseIntArray();
        sViewsWithIds = views;
        views.put(R.id.bonus_spinner_params, 9);
        views.put(R.id.root_view, 16);
        views.put(R.id.button_container, 17);
    }

    public JalveDorFragmentBinding3(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 18, sIncludes, sViewsWithIds));
    }

    private JalveDorFragmentBinding3(DataBindingComponent component, View root, Object[] bindings) {
        // The 8 is the number of observable local fields, matching cases 0 to 7 in onFieldChange.
        // Slot 9 holds a plain view that is wrapped with BonusSpinnerBinding.bind; if the layout
        // has no view with that id, the base receives null.
        super(component, root, 8
            , (JalveDorBinding) bindings[14]
            , (bindings[9] != null) ? BonusSpinnerBinding.bind((View) bindings[9]) : null
            , (android.widget.LinearLayout) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (TotalsBinding) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (ActionButtonBinding) bindings[12]
            , (com.selvetia.app.base.view.widgets.LoadingContainerView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (IconTextBinding) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (SpinnerCardBinding) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (ToolbarTitleBinding) bindings[10]
            );
        // setContainedBinding links each nested binding to this one so its rebind requests go
        // through this binding's pass. setTag(null) drops the binding tags mapBindings used on the
        // plain views.
        setContainedBinding(this.header);
        this.placeBetButton.setTag(null);
        setContainedBinding(this.summary);
        this.titleText.setTag(null);
        setContainedBinding(this.stakeList);
        this.loadingView.setTag(null);
        this.mContainer = (android.widget.LinearLayout) bindings[1];
        this.mContainer.setTag(null);
        this.mCheckRemoveContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mCheckRemoveContainer.setTag(null);
        this.mBottomContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mBottomContainer.setTag(null);
        this.betsList.setTag(null);
        setContainedBinding(this.emptyState);
        setContainedBinding(this.totalSection);
        this.summaryCard.setTag(null);
        this.countText.setTag(null);
        setContainedBinding(this.bonusSection);
        // The root tag is stored before the first pass is scheduled so the binding can be fetched
        // from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x400000 is part of every variable mask in executeBindings, so this single bit makes
            // the next pass recompute every view, theme colors and translation included.
            mDirtyFlags = 0x400000L;
        }
        // Nested bindings keep their own flags, so they are invalidated too; otherwise
        // executeBindingsOn at the end of the pass would find nothing pending in them.
        bonusSection.invalidateAll();
        emptyState.invalidateAll();
        stakeList.invalidateAll();
        totalSection.invalidateAll();
        header.invalidateAll();
        summary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true at the first binding with pending work: this one first, then the nested
        // ones in the same order invalidateAll uses.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bonusSection.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (stakeList.hasPendingBindings()) {
            return true;
        }
        if (totalSection.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (summary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is a generated BR id and equals the one the matching setter passes to
        // notifyPropertyChanged; an unknown id returns false. Unboxing a null variable for the int
        // and boolean setters throws NullPointerException.
        if (264 == variableId) {
            setMaxStakes((int) variable);
        }
        else if (25 == variableId) {
            setState((com.selvetia.app.application.jalvedor.managers.JalveDorState) variable);
        }
        else if (258 == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (92 == variableId) {
            setExpanded2((boolean) variable);
        }
        else if (184 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (26 == variableId) {
            setTabIndex((int) variable);
        }
        else if (263 == variableId) {
            setFooter((java.lang.String) variable);
        }
        else if (220 == variableId) {
            setVisible((boolean) variable);
        }
        else if (219 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (37 == variableId) {
            setLoading((boolean) variable);
        }
        else if (268 == variableId) {
            setAmountText((java.lang.String) variable);
        }
        else if (216 == variableId) {
            setConfirmEnabled((boolean) variable);
        }
        else if (284 == variableId) {
            setViewModel((com.selvetia.app.application.jalvedor.JalveDorViewModel) variable);
        }
        else if (50 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (211 == variableId) {
            setEmpty((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The setters from here on share one pattern: store the base class field, OR in the setter's
     * own bit under the lock, notify listeners with the BR id and request a rebind.
     * executeBindings reads the fields, so the last value set before the pass wins.
     */
    @Override
    public void setMaxStakes(int MaxStakes) {
        this.mMaxStakes = MaxStakes;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable com.selvetia.app.application.jalvedor.managers.JalveDorState State) {
        // State is registered as observable local field 0 before it is stored, so its change
        // notifications reach onChangeState; passing null removes the earlier registration.
        updateRegistration(0, State);
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }
    /**
     * Its bit 0x400 is read only through the empty-state mask 0x410500.
     */
    public void setExpanded2(boolean Expanded2) {
        this.mLocked = Expanded2;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }
    @Override
    public void setTabIndex(int TabIndex) {
        this.mTabIndex = TabIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setFooter(@Nullable java.lang.String Footer) {
        this.mFooter = Footer;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(263);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setAmountText(@Nullable java.lang.String AmountText) {
        this.mAmountText = AmountText;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(268);
        super.requestRebind();
    }
    @Override
    public void setConfirmEnabled(boolean ConfirmEnabled) {
        this.mConfirmEnabled = ConfirmEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.selvetia.app.application.jalvedor.JalveDorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }
    @Override
    public void setEmpty(boolean Empty) {
        this.mEmpty = Empty;
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is handed to each nested binding. LiveData registered by this binding,
        // such as the place-bet value at local field 4, is observed only once an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        bonusSection.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        stakeList.setLifecycleOwner(lifecycleOwner);
        totalSection.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        summary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration.
        // Returning true makes the framework request a rebind; returning false drops the
        // notification.
        switch (localFieldId) {
            case 0 :
                return onChangeState((com.selvetia.app.application.jalvedor.managers.JalveDorState) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarTitleBinding) object, fieldId);
            case 2 :
                return onChangeBottomSide((JalveDorBinding) object, fieldId);
            case 3 :
                return onChangeChequeBottomSide((TotalsBinding) object, fieldId);
            case 4 :
                return onChangeLiveData((androidx.lifecycle.LiveData) object, fieldId);
            case 5 :
                return onChangeSpinnerParams((SpinnerCardBinding) object, fieldId);
            case 6 :
                return onChangeTotalOdds((ActionButtonBinding) object, fieldId);
            case 7 :
                return onChangeCheckRemove((IconTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(com.selvetia.app.application.jalvedor.managers.JalveDorState State, int fieldId) {
        // fieldId 0 is sent when the whole object reports a change; notifications for a single
        // property return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarTitleBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomSide(JalveDorBinding BottomSide, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChequeBottomSide(TotalsBinding ChequeBottomSide, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData(androidx.lifecycle.LiveData LiveData, int fieldId) {
        // LiveData updates always arrive with fieldId 0, so each new place-bet value sets 0x10,
        // which feeds mask 0x480010.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpinnerParams(SpinnerCardBinding SpinnerParams, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalOdds(ActionButtonBinding TotalOdds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckRemove(IconTextBinding CheckRemove, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared under the lock so that bits set by a rebind request during this pass
        // are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local copies the base class field its setter writes. setExpanded2 fills mLocked,
        // which has no setter in the base class.
        int maxStakes = mMaxStakes;
        com.selvetia.app.application.jalvedor.managers.JalveDorState state = mState;
        java.lang.String hint = mHint;
        boolean expanded2 = mLocked;
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;
        int tabIndex = mTabIndex;
        java.lang.String footer = mFooter;
        boolean visible = mVisible;
        boolean expanded = mExpanded;
        boolean loading = mLoading;
        java.lang.String amountText = mAmountText;
        boolean confirmEnabled = mConfirmEnabled;
        com.selvetia.app.application.jalvedor.JalveDorViewModel viewModel = mViewModel;

        int colorMainAltPlaceButton = 0;
        java.lang.String jalvedor_total_odds = null;
        int colorMainBaseContainer = 0;
        int colorMainBaseBetsList = 0;
        int dynamicColorsGetSurfaceTone12AltSummaryCard = 0;
        int dynamicColorsGetButtonBaseCountText = 0;
        int dynamicColorsGetWhite0TitleText = 0;
        boolean tabIndexNotZero = false;
        int totalSectionVisibility = 0;
        boolean placeBetEnabled = false;
        boolean countVisible = false;
        boolean expanded2OrLoading = false;
        boolean hideEmptyState = false;
        int emptyStateVisibility = 0;

        // Theme colors and the translation are read from static services only on a full
        // invalidate; later changes to them show only after invalidateAll.
        if ((dirtyFlags & 0x400000L) != 0) {
                ColorTheme sportColors = ThemeWrapper.getSportColors();
                SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
                if (sportColors != null) {
                        dynamicColorsGetSurfaceTone12AltSummaryCard = sportColors.getSurfaceTone12();
                        dynamicColorsGetWhite0TitleText = sportColors.getWhiteTone10();
                        dynamicColorsGetButtonBaseCountText = sportColors.getButtonBase();
                        // The same main base color fills both the outer container and the bets
                        // list.
                        colorMainBaseBetsList = colorMainBaseContainer = sportColors.getMainBase();
                        colorMainAltPlaceButton = sportColors.getMainAlt();
                }
                if (sportTranslations != null) {
                        jalvedor_total_odds = sportTranslations.getJalvedorTotalOdds();
                }
        }
        if ((dirtyFlags & 0x410500L) != 0) {

                if (expanded2) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
        }
        // Runs when tabIndex changes or on a full invalidate; the branch bit 0x40000000 is what
        // lets the count visibility below be computed.
        if ((dirtyFlags & 0x401000L) != 0) {

                tabIndexNotZero = (tabIndex) != (0);
                if (tabIndexNotZero) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
        }
        if ((dirtyFlags & 0x408000L) != 0) {

                if (expanded) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
                // One visibility value from expanded serves both the total section root and the
                // summary card below.
                totalSectionVisibility = (expanded) ? (View.VISIBLE):(View.GONE);
        }
        // Recomputed on a full invalidate, a new view model (0x80000) or a new LiveData value
        // (0x10).
        if ((dirtyFlags & 0x480010L) != 0) {
                LiveData viewModelPlaceBetEnabled = null;
                if (viewModel != null) {
                    viewModelPlaceBetEnabled = viewModel.getPlaceBetEnabled();
                }
                // Re-registers slot 4 with the current view model's LiveData so its later values
                // reach onChangeLiveData. With a null view model, no LiveData is observed, and
                // safeUnbox turns the null value into false, so the button is disabled.
                updateLiveDataRegistration(4, viewModelPlaceBetEnabled);
                placeBetEnabled = ViewDataBinding.safeUnbox(viewModelPlaceBetEnabled != null ? (java.lang.Boolean) viewModelPlaceBetEnabled.getValue() : null);
        }
        // Together with the reset below, countVisible is true only for a tab index other than 0
        // and 2. Index 1 gives true; index 0 never reaches this branch, and index 2 fails this
        // test.
        if ((dirtyFlags & 0x40000000L) != 0) {
                countVisible = (tabIndex) != (2);
        }
        if ((dirtyFlags & 0x410500L) != 0) {

                expanded2OrLoading = expanded2 ? true : loading;
                if (expanded2OrLoading) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
        }
        // Also forces false when the tab mask is clean, but the visibility lines that read
        // countVisible are skipped in that case.
        if ((dirtyFlags & 0x401000L) == 0 || !tabIndexNotZero) {
                countVisible = false;
        }
        // Bit 0x80000000 is set only when neither expanded2 nor loading holds, so maxStakes
        // decides the visibility only in that case.
        if ((dirtyFlags & 0x80000000L) != 0) {
                hideEmptyState = maxStakes == 1;
        }
        if ((dirtyFlags & 0x410500L) != 0) {

                // the empty state is hidden when expanded2 or loading is set, or with exactly one stake
                if (expanded2OrLoading) {
                        hideEmptyState = true;
                }
                if (hideEmptyState) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
                // Example: expanded2 false, loading false and maxStakes 1 give GONE; maxStakes 3
                // gives VISIBLE; loading true gives GONE whatever maxStakes is.
                emptyStateVisibility = (hideEmptyState) ? (View.GONE):(View.VISIBLE);
        }

        // The header's setters take this binding's variables under other names: subtitle goes to
        // setTotalOdds, title to setStakeText, hint to setBonusText, footer to setCurrencyCode,
        // confirmEnabled to setTalsaVo and visible to setSystemBet.
        if ((dirtyFlags & 0x400001L) != 0) {
                this.header.setJalveDorState(state);
        }
        if ((dirtyFlags & 0x401000L) != 0) {
                // tabIndex also reaches the header as its selection count.
                this.header.setSelectionCount(tabIndex);
                ViewBindings.setVisibleFlag(this.titleText, countVisible);
                ViewBindings.setVisibleFlag(this.countText, countVisible);
        }
        if ((dirtyFlags & 0x500000L) != 0) {
                this.header.setTotalOdds(subtitle);
        }
        if ((dirtyFlags & 0x410000L) != 0) {
                // loading both feeds the header and shows the bonus section root while it is true.
                this.header.setAutoBetEnabled(loading);
                ViewBindings.setVisibleFlag(this.bonusSection.getRoot(), loading);
        }
        if ((dirtyFlags & 0x400800L) != 0) {
                this.header.setStakeText(title);
        }
        if ((dirtyFlags & 0x440000L) != 0) {
                this.header.setTalsaVo(confirmEnabled);
        }
        if ((dirtyFlags & 0x404000L) != 0) {
                this.header.setSystemBet(visible);
        }
        if ((dirtyFlags & 0x400200L) != 0) {
                this.header.setBonusText(hint);
        }
        if ((dirtyFlags & 0x402000L) != 0) {
                this.header.setCurrencyCode(footer);
        }
        if ((dirtyFlags & 0x480010L) != 0) {
                this.placeBetButton.setEnabled(placeBetEnabled);
        }
        // Runs only on a full invalidate; the colors computed above are still 0 if no theme was
        // available.
        if ((dirtyFlags & 0x400000L) != 0) {
                ViewBindings.setTextColorRes(this.placeBetButton, colorMainAltPlaceButton, false);
                TextViewBindingAdapter.setText(this.titleText, jalvedor_total_odds);
                ViewBindings.setTextColorRes(this.titleText, dynamicColorsGetWhite0TitleText, false);
                ViewBindings.setBackgroundColorValue(this.mContainer, colorMainBaseContainer);
                ViewBindings.setBackgroundColorValue(this.betsList, colorMainBaseBetsList);
                this.summaryCard.setCardBackgroundColor(dynamicColorsGetSurfaceTone12AltSummaryCard);
                ViewBindings.setTextColorRes(this.countText, dynamicColorsGetButtonBaseCountText, false);
        }
        if ((dirtyFlags & 0x400100L) != 0) {
                this.stakeList.setColor(maxStakes);
        }
        // amountText fills both the stake list subtitle and the count text.
        if ((dirtyFlags & 0x420000L) != 0) {
                this.stakeList.setSubtitle(amountText);
                TextViewBindingAdapter.setText(this.countText, amountText);
        }
        if ((dirtyFlags & 0x410500L) != 0) {
                this.emptyState.getRoot().setVisibility(emptyStateVisibility);
        }
        if ((dirtyFlags & 0x408000L) != 0) {
                this.totalSection.getRoot().setVisibility(totalSectionVisibility);
                this.summaryCard.setVisibility(totalSectionVisibility);
        }
        // The nested bindings run after this binding has pushed their new values, so they bind
        // those values in the same pass.
        ViewDataBinding.executeBindingsOn(bonusSection);
        ViewDataBinding.executeBindingsOn(emptyState);
        ViewDataBinding.executeBindingsOn(stakeList);
        ViewDataBinding.executeBindingsOn(totalSection);
        ViewDataBinding.executeBindingsOn(header);
        ViewDataBinding.executeBindingsOn(summary);
    }
}
