/*
 * Binds the fragment_favorites layout, which pairs a TabLayout with a ViewPager2 and carries two
 * toolbar views, a logo, a back button and a stub for a no-results view. Views are assigned once
 * in the constructor, and the inflate overloads create the instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.selvetia.app.application.toolbar.SimpleAppBar;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public abstract class FavoritesBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView logoView;
    public final ViewPager2 vpFavorite;
    public final ImageButton backButton;
    /**
     * The stubbed view does not exist until the stub is inflated: getRoot and getBinding on this
     * proxy stay null until then, so check isInflated first.
     */
    public final androidx.databinding.ViewStubProxy noResultsStub;
    public final SimpleAppBar toolbarNew;
    public final TabLayout tlFavorite;
    public final MaterialToolbar toolbarMain;

    protected FavoritesBinding(Object obj, View view, int i, ImageView imageView, ImageButton imageButton, androidx.databinding.ViewStubProxy stubProxy, TabLayout tabLayout, MaterialToolbar materialToolbar, SimpleAppBar simpleAppBar, ViewPager2 pager) {
        super(obj, view, i);
        this.logoView = imageView;
        this.backButton = imageButton;
        this.noResultsStub = stubProxy;
        this.tlFavorite = tabLayout;
        this.toolbarMain = materialToolbar;
        this.toolbarNew = simpleAppBar;
        this.vpFavorite = pager;
    }

    public static FavoritesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToRoot, null);
    }

    /**
     * Same inflateInternal path as the other bindings; the cast needs fragment_favorites to map to
     * this type.
     */
    public static FavoritesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object obj) {
        return (FavoritesBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, com.selvetia.melbetgh.R.layout.fragment_favorites, viewGroup, attachToRoot, obj);
    }
}
