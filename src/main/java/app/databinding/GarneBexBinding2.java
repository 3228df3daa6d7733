/*
 * Holds typed references to the views of the layout_super_promotions layout: a nested toolbar
 * binding, a tab strip, a main pager and a wrap-content promotions pager. Instances come from the
 * two static inflate overloads, which pass that layout id to the data binding library's
 * inflateInternal. A concrete subclass must implement setTitle.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selvetia.app.base.view.widgets.WrapContentViewPager2;
import com.google.android.material.tabs.TabLayout;

public abstract class GarneBexBinding2 extends ViewDataBinding {

    /**
     * toolbar is the binding of an included layout rather than a plain view, so its own views are
     * reached through its fields.
     */
    public final SettingsItemBinding toolbar;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final WrapContentViewPager2 promotionsPager;
    /**
     * Backing value for the title variable; it stays null until a title is assigned.
     */
    protected String title;

    protected GarneBexBinding2(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            SettingsItemBinding toolbar,
            TabLayout tabLayout,
            ViewPager2 viewPager,
            WrapContentViewPager2 promotionsPager
    ) {
        // The super call registers the root view and the number of observed fields before the
        // final view fields are assigned, each exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.promotionsPager = promotionsPager;
    }

    public static GarneBexBinding2 inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot
    ) {
        DataBindingUtil.getDefaultComponent();
        // Forwards to the four-argument overload with no binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static GarneBexBinding2 inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object bindingComponent
    ) {
        // The cast succeeds only if the binding that inflateInternal creates for this layout is a
        // subclass of this type; root supplies layout params, and with attachToRoot true the new
        // view is also added to it.
        return (GarneBexBinding2) ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.layout_super_promotions, root, attachToRoot, bindingComponent);
    }

    public abstract void setTitle(String title);
}
