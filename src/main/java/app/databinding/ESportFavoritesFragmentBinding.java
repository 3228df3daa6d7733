/*
 * Binds the e-sport favorites fragment layout: a back button, two toolbars, a TabLayout with a
 * ViewPager2, and an image and a text view. Callers create it through the static inflate methods,
 * which pass the fragment layout to the data binding library and cast the result to this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.selvetia.app.application.toolbar.MainAppBar;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public abstract class ESportFavoritesFragmentBinding extends androidx.databinding.ViewDataBinding {

    public final ImageButton backButton;

    public final AppCompatImageView emptyFavoriteImg;

    public final TabLayout tlFavorite;

    public final com.google.android.material.appbar.MaterialToolbar toolbarMain;

    public final MainAppBar toolbarNew;

    public final TextView tvEmptyFavorite;

    public final ViewPager2 vpFavorite;

    /**
     * Parameters are matched to fields by position, not by name. logoImage is stored as
     * emptyFavoriteImg, tabLayout as tlFavorite, toolbar as toolbarMain, appBar as toolbarNew and
     * titleText as tvEmptyFavorite, so renaming a parameter does not change which field it fills.
     */
    protected ESportFavoritesFragmentBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        ImageButton backButton,
        AppCompatImageView logoImage,
        TabLayout tabLayout,
        MaterialToolbar toolbar,
        MainAppBar appBar,
        TextView titleText,
        ViewPager2 viewPager
    ) {
        super((Object)_bindingComponent, (View)_root, (int)_localFieldCount);
        this.backButton = backButton;
        this.emptyFavoriteImg = logoImage;
        this.tlFavorite = tabLayout;
        this.toolbarMain = toolbar;
        this.toolbarNew = appBar;
        this.tvEmptyFavorite = titleText;
        this.vpFavorite = viewPager;
    }

    /**
     * Delegates to the four-argument overload with a null binding component.
     */
    public static ESportFavoritesFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ESportFavoritesFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // The cast relies on fragment_e_sport_favorites being bound to this class.
        return ((ESportFavoritesFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_e_sport_favorites, root, attachToRoot, component));
    }

}
