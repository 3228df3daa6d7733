/*
 * Gives typed access to a tab layout, a ViewPager and an included header toolbar binding for the
 * fragment_bet_race_details_main layout. Both inflate overloads end in inflateInternal, and the
 * short one forwards null as bindings.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class MivoLiaDetailsBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;
    /**
     * This is a nested binding, not a view, so header views are reached through its fields.
     */
    @NonNull
    public final MivoLiaToolbarBinding headerLayout;
    /**
     * This is an androidx ViewPager, and nothing in this class attaches it to tabLayout.
     */
    @NonNull
    public final ViewPager pager;

    protected MivoLiaDetailsBinding(Object bindings, View root, int localFieldCount
        , TabLayout tabLayout
        , MivoLiaToolbarBinding headerLayout
        , ViewPager pager
    ) {
        super(bindings, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.headerLayout = headerLayout;
        this.pager = pager;
    }

    @NonNull
    public static MivoLiaDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static MivoLiaDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindings) {
        // The cast holds only if the generated binding for this layout extends this class.
        return (MivoLiaDetailsBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_bet_race_details_main, root, attachToRoot, bindings);
    }

}
