package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes the views of the auto bet slip fragment layout and declares no variables. emptyState and
 * tabHeader are included layouts with their own binding classes.
 */
public abstract class AutoJalveDorBinding extends ViewDataBinding {

    public final com.google.android.material.card.MaterialCardView jalveDorCard;

    public final FrameLayout footerFrame;

    public final TextView headerText;

    public final LinearLayout actionBar;

    public final View overlay;

    public final ImageView iconImage;

    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

    public final com.google.android.material.tabs.TabLayout tabLayout;

    public final TextView titleText;

    public final FrameLayout contentFrame;

    public final androidx.viewpager2.widget.ViewPager2 pager;

    public final BalanceViewBinding emptyState;

    public final View divider;

    public final ItemCardBinding tabHeader;

    public static AutoJalveDorBinding bind(View view) {
        // The returned component is discarded; binding then continues with a null component.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static AutoJalveDorBinding bind(View view, Object component) {
        // The view must be the root of the layout named here, because the result is cast to this
        // class.
        return (AutoJalveDorBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.selvetia.melbetgh.R.layout.fragment_auto_bet_slip);
    }

    /**
     * The parameter order differs from the field order. Subclasses must pass the views in this
     * parameter order.
     */
    protected AutoJalveDorBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerText, BalanceViewBinding emptyState, FrameLayout footerFrame, View overlay, com.google.android.material.card.MaterialCardView jalveDorCard, com.google.android.material.tabs.TabLayout tabLayout, TextView titleText, View divider, ImageView iconImage, androidx.viewpager2.widget.ViewPager2 pager, ItemCardBinding tabHeader, FrameLayout contentFrame, LinearLayout actionBar, androidx.coordinatorlayout.widget.CoordinatorLayout coordinator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.emptyState = emptyState;
        this.footerFrame = footerFrame;
        this.overlay = overlay;
        this.jalveDorCard = jalveDorCard;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.divider = divider;
        this.iconImage = iconImage;
        this.pager = pager;
        this.tabHeader = tabHeader;
        this.contentFrame = contentFrame;
        this.actionBar = actionBar;
        this.coordinator = coordinator;
    }
}
