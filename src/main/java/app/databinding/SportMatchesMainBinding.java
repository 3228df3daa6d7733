/*
 * Binds an already inflated fragment_sport_matches_main view tree rather than inflating one. It
 * exposes a ViewPager2, a TabLayout, a SimpleAppBar and a nested AppBarBinding2, and declares a
 * sportName variable whose abstract setter a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvetia.app.application.toolbar.SimpleAppBar;

/**
 * BINDING CLASS FOR FragmentSportMatchesMain
 */
public abstract class SportMatchesMainBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final AppBarBinding2 contentBinding;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final SimpleAppBar appBar;
    /**
     * Nullable backing value for setSportName; it stays null until a subclass stores a value.
     */
    @Nullable
    protected String sportName;
    public abstract void setSportName(String sportName);
    protected SportMatchesMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager2.widget.ViewPager2 viewPager
        , com.google.android.material.tabs.TabLayout tabLayout
        , AppBarBinding2 contentBinding
        , SimpleAppBar appBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.contentBinding = contentBinding;
        this.appBar = appBar;
    }
    /**
     * Binds with a null binding component by way of the two-argument form.
     */
    @NonNull
    public static SportMatchesMainBinding bind(View root) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(root, null);
    }
    public static SportMatchesMainBinding bind(View root, Object bindingComponent) {
        // ViewDataBinding.bind attaches to the existing root view instead of inflating a new one.
        // The cast throws ClassCastException if that layout is bound to a different class.
        return (SportMatchesMainBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, root, com.selvetia.melbetgh.R.layout.fragment_sport_matches_main);
    }
}
