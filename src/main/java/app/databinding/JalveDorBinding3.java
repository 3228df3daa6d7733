/*
 * Binds an already inflated fragment_bet_slip_new view hierarchy and exposes its parts as public
 * final fields: header and footer as nested bindings, a tab layout with a view pager, a mega-bet
 * card and view, and plain text, image and container views. Callers pass the root view to bind,
 * which has the data binding library build the binding for that layout and casts it to this class.
 * The constructor then fills every field from its matching argument.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selvetia.app.application.megabet.MegaBetView;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class JalveDorBinding3 extends ViewDataBinding {

    //-- Views --//
    public final TextView titleText;
    public final FrameLayout container;
    public final View divider;
    public final MaterialTextView tabTitle;
    public final MaterialCardView tabCard;
    public final TabLayout tabLayout;
    public final TextView subtitleText;
    public final View overlay;
    public final ImageView icon;
    public final ViewPager2 pager;
    public final BalanceViewBinding footer;
    public final LinearLayout rootContent;
    public final MaterialCardView megaBetCard;
    public final MegaBetView megaBetView;
    public final AppCompatImageView closeIcon;
    public final CoordinatorLayout coordinator;
    public final FrameLayout bottomContainer;
    public final ImageCardBinding2 header;
    //-- End Views --//

    protected JalveDorBinding3(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, FrameLayout matchContainer, View markDivider, MaterialTextView tabTitle, MaterialCardView tabCard, TabLayout tabBar, TextView subtitleText, View overlay, ImageView icon, ViewPager2 pager, BalanceViewBinding footer, FrameLayout bottomSheet, LinearLayout rootContent, MaterialCardView megaBetCard, MegaBetView megaBetView, AppCompatImageView close, CoordinatorLayout rootLayout, ImageCardBinding2 headerView) {
        // Several arguments are renamed on assignment: matchContainer becomes container,
        // markDivider divider, tabBar tabLayout, bottomSheet bottomContainer, close closeIcon,
        // rootLayout coordinator and headerView header. Since many arguments share a type,
        // swapping two of them still compiles but puts the wrong view in a field.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.container = matchContainer;
        this.divider = markDivider;
        this.tabTitle = tabTitle;
        this.tabCard = tabCard;
        this.tabLayout = tabBar;
        this.subtitleText = subtitleText;
        this.overlay = overlay;
        this.icon = icon;
        this.pager = pager;
        this.footer = footer;
        this.bottomContainer = bottomSheet;
        this.rootContent = rootContent;
        this.megaBetCard = megaBetCard;
        this.megaBetView = megaBetView;
        this.closeIcon = close;
        this.coordinator = rootLayout;
        this.header = headerView;
    }

    public static JalveDorBinding3 bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static JalveDorBinding3 bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here decides which binding the library builds for the view, and the
        // result is cast to this class.
        return (JalveDorBinding3) ViewDataBinding.bind(component, view, R.layout.fragment_bet_slip_new);
    }


}
