/*
 * Typed binding for a fragment layout that holds a ViewPager2 and an included filter-toolbar
 * binding. Its static inflate methods load the layout through data binding and cast the result to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

public abstract class FragmentBonusSportChampionshipMainBinding extends androidx.databinding.ViewDataBinding {
    public final ViewPager2 viewPager;

    /**
     * Binding of an included layout, exposed so callers can reach its views directly.
     */
    public final FilterToolbarBinding tabs;

    protected FragmentBonusSportChampionshipMainBinding(Object obj, View root, int localFieldCount,
                                                        ViewPager2 viewPager,
                                                        FilterToolbarBinding tabs) {
        super(obj, root, localFieldCount);
        this.viewPager = viewPager;
        this.tabs = tabs;
    }

    public static FragmentBonusSportChampionshipMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument form with no binding component.
        return inflateInternal(inflater, root, attachToRoot, null);
    }

    public static FragmentBonusSportChampionshipMainBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object obj) {
        // Data binding inflates the layout and creates the concrete binding class it generated for
        // it; the cast requires that class to extend this one.
        return (FragmentBonusSportChampionshipMainBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_bonus_sport_championship_main, root, attachToRoot, obj);
    }
}
