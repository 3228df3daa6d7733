/*
 * Binds a bet-slip style screen with two included layouts, a balance view and a tax card, to sport
 * translations and theme colours. The constructor maps nineteen slots and passes the views and
 * both child bindings to the parent. It links the children to this binding and keeps the root
 * ConstraintLayout from slot 1. Dirty bit 0x4 marks this layout's own values, while bits 0x1 and
 * 0x2 are set when the balance or tax child reports a change. Invalidation, pending checks and
 * execution all cascade to the footer and header children, and executeBindings runs both children
 * after applying its own values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;

public class JalveDorBinding4 extends JalveDorBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(19);
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includes.setIncludes(1, new String[] {"layout_bet_slip_tax"}, new int[] {11}, new int[] {R.layout.layout_bet_slip_tax});
        includes.setIncludes(5, new String[] {"view_balance"}, new int[] {10}, new int[] {R.layout.view_balance});
        viewIds = new SparseIntArray();
        // The mapped ids fill slots 12 to 18, above the included layouts' slots 10 and 11.
        viewIds.put(R.id.snackbar_container, 12);
        viewIds.put(R.id.bet_slip_top_container, 13);
        viewIds.put(R.id.bet_slip_type_img, 14);
        viewIds.put(R.id.balanceViewDot, 15);
        viewIds.put(R.id.balanceViewAnim, 16);
        viewIds.put(R.id.mega_bet_view, 17);
        viewIds.put(R.id.bet_slip_view_pager, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // long
    private long dirtyFlags = -1L;
    /**
     * @param bindingComponent App binding component
     * @param root The root view of the layout.
     */
    public JalveDorBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 19 covers slot indices 0 to 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewIds));
    }
    private JalveDorBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable local fields, numbered 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[4]
                , (android.widget.FrameLayout) bindings[16]
                , (android.view.View) bindings[15]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (com.google.android.material.card.MaterialCardView) bindings[8]
                , (com.google.android.material.tabs.TabLayout) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[13]
                , (android.widget.ImageView) bindings[14]
                , (androidx.viewpager2.widget.ViewPager2) bindings[18]
                , (app.databinding.BalanceViewBinding) bindings[10]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[0]
                , (com.google.android.material.card.MaterialCardView) bindings[6]
                , (com.selvetia.app.application.megabet.MegaBetView) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[12]
                , (app.databinding.ImageCardBinding2) bindings[11]
        );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.tabCard.setTag(null);
        this.tabLayout.setTag(null);
        this.tabTitle.setTag(null);
        // Links the child to this binding, so a rebind requested by the child is routed through
        // this parent.
        setContainedBinding(footer);
        this.bottomContainer.setTag(null);
        this.rootContent.setTag(null);
        this.megaBetCard.setTag(null);
        // The root ConstraintLayout comes from slot 1, the same index that hosts the included tax
        // layout.
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.closeIcon.setTag(null);
        setContainedBinding(header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x4, which drops any pending child-change bits. It then invalidates
            // both children before scheduling one rebind, so the next pass refreshes all three
            // layouts.
            dirtyFlags = 0x4L;
        }
        footer.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, since executeBindings runs both
        // children.
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the balance child and field 1 the tax child; any other id
                // returns false.
                return onBalanceChanged((app.databinding.BalanceViewBinding) object, fieldId);
            case 1 :
                return onTaxChanged((app.databinding.ImageCardBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onBalanceChanged(app.databinding.BalanceViewBinding Balance1, int fieldId) {
        switch (fieldId) {
            // BR._all means every property of the child changed. executeBindings never tests bit
            // 0x1, but returning true lets the base class request a rebind, and that pass reaches
            // the children through executeBindingsOn. Other field ids return false.
            case androidx.databinding.library.baseAdapters.BR._all: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTaxChanged(app.databinding.ImageCardBinding2 Tax1, int fieldId) {
        switch (fieldId) {
            case androidx.databinding.library.baseAdapters.BR._all: {
                synchronized(this) {
                    // Same handling as the balance child, using bit 0x2 for the tax child.
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a change arriving mid-pass is kept for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String titleJalvedor = null;
        java.lang.String betJalvedorMenuTxt = null;
        int primaryTextColor = 0;
        int tabBackgroundColor = 0;
        int cardBackgroundColor = 0;
        int backgroundColor = 0;
        int accentColor = 0;
        int onAccentColor = 0;
        // Only bit 0x4 triggers the lookups. A pass woken by 0x1 or 0x2 alone leaves these views
        // unchanged and only refreshes the children.
        if ((dirtyFlags & 0x4L) != 0) {
            SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
            ColorTheme colorTheme = ThemeWrapper.getSportColors();
            if (sportTranslations != null) {
                titleJalvedor = sportTranslations.getTitleJalvedor();
                betJalvedorMenuTxt = sportTranslations.getBetJalvedorMenuTxt();
            }
            if (colorTheme != null) {
                primaryTextColor = colorTheme.getPrimaryTextColor();
                tabBackgroundColor = colorTheme.tabBackgroundColor();
                // The primary tone is read only for megaBetCard's background.
                cardBackgroundColor = colorTheme.getPrimaryTone();
                backgroundColor = colorTheme.getMain();
                accentColor = colorTheme.getAccentColor();
                onAccentColor = colorTheme.getTextOnAccent();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, betJalvedorMenuTxt);
            ViewBindings.setTextColorRes(this.titleText, primaryTextColor, false);
            ViewBindings.setBackgroundTint(this.subtitleText, accentColor);
            ViewBindings.setTextColorRes(this.subtitleText, onAccentColor, false);
            // The tab background colour is applied to both the tab card and the tab layout inside
            // it.
            this.tabCard.setCardBackgroundColor(tabBackgroundColor);
            ViewBindings.setBackgroundColorValue(this.tabLayout, tabBackgroundColor);
            TextViewBindingAdapter.setText(this.tabTitle, titleJalvedor);
            ViewBindings.setTextColorRes(this.tabTitle, primaryTextColor, false);
            ViewBindings.setBackgroundColorValue(this.rootContent, backgroundColor);
            this.megaBetCard.setCardBackgroundColor(cardBackgroundColor);
            ViewBindings.setTint(this.closeIcon, primaryTextColor);
        }
        // The children run after this layout's own values on every pass, including passes with no
        // own bits set.
        executeBindingsOn(this.footer);
        executeBindingsOn(this.header);
    }
}
