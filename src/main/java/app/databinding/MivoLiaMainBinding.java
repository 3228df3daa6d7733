/*
 * Holds the views of a main screen: an included toolbar binding, a tab layout, a wrap-content view
 * pager, three lists, title, footer and empty texts, a loading container and an included
 * empty-state binding. inflate builds everything through the data binding library, and the
 * constructor stores each passed view in a final field once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.widgets.LoadingContainerView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class MivoLiaMainBinding extends ViewDataBinding {

    /**
     * Binding of an included layout rather than a view.
     */
    public final HomeBannerBinding toolbar;

    public final androidx.recyclerview.widget.RecyclerView thirdList;

    public final LoadingContainerView loadingContainer;

    public final TabLayout tabLayout;

    public final com.selvetia.app.base.view.widgets.WrapContentViewPager viewPager;

    public final androidx.recyclerview.widget.RecyclerView listView;

    public final MaterialTextView titleText;

    public final MaterialTextView footerText;

    public final MaterialTextView emptyText;

    public final androidx.recyclerview.widget.RecyclerView secondList;

    public final ToolbarBinding emptyState;

    /**
     * Delegates with a null component. The root supplies layout parameters and receives the view
     * only when attachToRoot is true.
     */
    public static MivoLiaMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static MivoLiaMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast requires the layout resource to map to this binding type.
        return ((MivoLiaMainBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_bet_race_main, root, attachToRoot, component));
    }

    /**
     * Three RecyclerView and three MaterialTextView parameters are positional, so their order here
     * must match what the generated subclass passes.
     */
    protected MivoLiaMainBinding(Object _bindingComponent, View _root, int _localFieldCount, HomeBannerBinding toolbar, com.selvetia.app.base.view.widgets.WrapContentViewPager viewPager, TabLayout tabLayout, MaterialTextView titleText, androidx.recyclerview.widget.RecyclerView listView, MaterialTextView footerText, LoadingContainerView loadingContainer, ToolbarBinding emptyState, androidx.recyclerview.widget.RecyclerView secondList, MaterialTextView emptyText, androidx.recyclerview.widget.RecyclerView thirdList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.listView = listView;
        this.footerText = footerText;
        this.loadingContainer = loadingContainer;
        this.emptyState = emptyState;
        this.secondList = secondList;
        this.emptyText = emptyText;
        this.thirdList = thirdList;
    }
}
