package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.selvetia.app.application.megabet.MegaBetView;
import com.selvetia.app.base.view.widgets.LoadingContainerView;
import com.selvetia.app.base.view.widgets.NonSwipeViewPager;

/**
 * Base binding of the mega bet screen: the loading container, the mega bet view, the tabs and the pager; the current page is its variable.
 */
public abstract class MegaBetBaseBinding extends ViewDataBinding {

    @NonNull
    public final LoadingContainerView loadingContainer;

    @NonNull
    public final MegaBetView megaBetLayout;

    @NonNull
    public final MaterialCardView cardContent;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final BalanceToolbarBinding includedTabs;

    @NonNull
    public final NonSwipeViewPager viewPagerBetTypes;

    @Bindable
    protected int currentPage;

    protected MegaBetBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LoadingContainerView loadingContainer,
            MegaBetView megaBetLayout,
            MaterialCardView cardContent,
            TabLayout tabLayout,
            BalanceToolbarBinding includedTabs,
            NonSwipeViewPager viewPagerBetTypes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.megaBetLayout = megaBetLayout;
        this.cardContent = cardContent;
        this.loadingContainer = loadingContainer;
        this.includedTabs = includedTabs;
        this.viewPagerBetTypes = viewPagerBetTypes;
    }

    public abstract void setCurrentItem(int currentItem);
}
