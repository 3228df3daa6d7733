/*
 * Typed view holder that binds an already inflated view instead of inflating a new one. The data
 * binding library matches the view against the fixed layout resource and builds the concrete
 * subclass, whose constructor fills these final fields. Two fields, emptyState and tabHeader, are
 * bindings of included layouts rather than views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AutoJalveDorBinding extends ViewDataBinding {

    public final com.google.android.material.card.MaterialCardView jalveDorCard;

    public final FrameLayout balanceViewAnim;

    public final TextView headerText;

    public final LinearLayout actionBar;

    public final View balanceViewDot;

    public final ImageView iconImage;

    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

    public final com.google.android.material.tabs.TabLayout tabLayout;

    public final TextView titleText;

    public final FrameLayout jalveDorWalletTypeLayout;

    public final androidx.viewpager2.widget.ViewPager2 pager;

    public final BalanceViewBinding emptyState;

    public final View divider;

    public final ItemCardBinding tabHeader;

    /**
     * Delegates to the two-argument overload with a null component.
     */
    public static AutoJalveDorBinding bind(View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static AutoJalveDorBinding bind(View view, Object component) {
        // Binds the existing view tree against the fixed layout resource and casts the result,
        // which throws ClassCastException if that layout maps to another binding class.
        return (AutoJalveDorBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.selvetia.melbetgh.R.layout.fragment_auto_bet_slip);
    }

    /**
     * The parameter order differs from the field declaration order. The generated subclass passes
     * views by position, so reordering these parameters would silently swap views of the same
     * type, such as the TextViews or the two FrameLayouts.
     */
    protected AutoJalveDorBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerText, ItemCardBinding tabHeader, FrameLayout balanceViewAnim, View balanceViewDot, com.google.android.material.card.MaterialCardView jalveDorCard, com.google.android.material.tabs.TabLayout tabLayout, TextView titleText, View divider, ImageView iconImage, androidx.viewpager2.widget.ViewPager2 pager, BalanceViewBinding emptyState, FrameLayout jalveDorWalletTypeLayout, LinearLayout actionBar, androidx.coordinatorlayout.widget.CoordinatorLayout coordinator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.emptyState = emptyState;
        this.balanceViewAnim = balanceViewAnim;
        this.balanceViewDot = balanceViewDot;
        this.jalveDorCard = jalveDorCard;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.divider = divider;
        this.iconImage = iconImage;
        this.pager = pager;
        this.tabHeader = tabHeader;
        this.jalveDorWalletTypeLayout = jalveDorWalletTypeLayout;
        this.actionBar = actionBar;
        this.coordinator = coordinator;
    }
}
