/*
 * Themes an auto-bet screen header, covering two translated captions, a card, a tab bar and an
 * action bar, plus two included layouts whose bindings run as children of this one. The
 * constructor maps fifteen views, registers the two included bindings with setContainedBinding and
 * calls invalidateAll. invalidateAll sets bit 0x4 here and invalidates both children.
 * executeBindings applies translations and sport colors when 0x4 is set, then always runs the
 * children's bindings. Changes reported by the two observed child bindings set bits 0x1 and 0x2,
 * which the theme block does not test.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;

public class JalveDorFragmentBinding extends AutoJalveDorBinding {

    /**
     * Fifteen entries, one per binding slot. The view in slot 1 includes view_auto_bet_info, whose
     * binding fills slot 8; slot 4 includes view_balance, whose binding fills slot 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"view_auto_bet_info"}, new int[]{8}, new int[]{R.layout.view_auto_bet_info});
        sIncludes.setIncludes(4, new String[]{"view_balance"}, new int[]{7}, new int[]{R.layout.view_balance});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.snackbar_container, 9);
        sViewsWithIds.put(R.id.bet_slip_top_container, 10);
        sViewsWithIds.put(R.id.bet_slip_type_img, 11);
        sViewsWithIds.put(R.id.balanceViewAnim, 12);
        sViewsWithIds.put(R.id.balanceViewDot, 13);
        sViewsWithIds.put(R.id.bet_slip_view_pager, 14);
    }

    // views
    private final ConstraintLayout rootLayout;

    // variables
    private long mDirtyFlags = -1L;

    public JalveDorFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private JalveDorFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[3]
                , (app.databinding.ItemCardBinding) bindings[8]
                , (android.widget.FrameLayout) bindings[12]
                , (android.view.View) bindings[13]
                , (com.google.android.material.card.MaterialCardView) bindings[5]
                , (com.google.android.material.tabs.TabLayout) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (androidx.viewpager2.widget.ViewPager2) bindings[14]
                , (app.databinding.BalanceViewBinding) bindings[7]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
        );
        this.headerText.setTag(null);
        // Registers the included binding as a child of this one. invalidateAll, hasPendingBindings
        // and executeBindings below also pass work on to it by hand.
        setContainedBinding(this.tabHeader);
        this.jalveDorCard.setTag(null);
        this.tabLayout.setTag(null);
        this.titleText.setTag(null);
        setContainedBinding(this.emptyState);

        this.balanceViewAnim.setTag(null);
        this.actionBar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit the theme block tests. Assigning it rather than or-ing it also
            // drops 0x1 and 0x2.
            mDirtyFlags = 0x4L;
        }
        // Children are invalidated too, so a full refresh also rebinds the included layouts.
        this.emptyState.invalidateAll();
        this.tabHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, because executeBindings runs the
        // children.
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
      if (this.tabHeader.hasPendingBindings()) {
        return true;
      }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts every variable id without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the balance-view binding and slot 1 the auto-bet-info binding. For each, only
        // fieldId 0 marks this binding dirty and returns true.
        switch (localFieldId) {
            case 0 :
                return onChangeBalanceView((app.databinding.BalanceViewBinding) object, fieldId);
            case 1 :
                return onChangeAutoBetInfo((app.databinding.ItemCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBalanceView(app.databinding.BalanceViewBinding BalanceView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAutoBetInfo(app.databinding.ItemCardBinding AutoBetInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so bits set while binding survive into the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String historyCaption = null;
        int textColorAutoBet = 0;
        int jalveDorBackground = 0;
        int jalveDorItemColor = 0;
        java.lang.String startingTournaments = null;

        if ((dirtyFlags & 0x4L) != 0) {
            SportTranslationsData translations = TranslationsPrefService.getSportTranslations();
            ColorTheme jalveDorColors = ThemeWrapper.getSportColors();

            if (translations != null) {
                historyCaption = translations.getAutobetJalvedorMenuTxt();
                startingTournaments = translations.getAutobetOnboardingTitle();
            }
            if (jalveDorColors != null) {
                textColorAutoBet = jalveDorColors.getButtonBase();
                jalveDorBackground = jalveDorColors.getLiveTone3();
                jalveDorItemColor = jalveDorColors.getMainBase();
            }
        }

        // liveTone3 backs both the card and the tab layout, buttonBase colors both captions, and
        // mainBase backs the action bar.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, historyCaption);
            ViewBindings.setTextColorRes(this.headerText,textColorAutoBet, false);
            this.jalveDorCard.setCardBackgroundColor(jalveDorBackground);
            ViewBindings.setBackgroundColorValue(this.tabLayout, jalveDorBackground);
            TextViewBindingAdapter.setText(this.titleText, startingTournaments);
            ViewBindings.setTextColorRes(this.titleText,textColorAutoBet, false);
            ViewBindings.setBackgroundColorValue(this.actionBar, jalveDorItemColor);
        }
        // Runs on every pass, after this binding's own setters, whatever bits were set.
        executeBindingsOn(this.emptyState);
        executeBindingsOn(this.tabHeader);
    }
}
