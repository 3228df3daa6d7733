/*
 * Gives typed access to a banner RecyclerView and its loading veil, and inflates the banner layout
 * into a binding of this type. The three-argument inflate delegates to the four-argument one with
 * a null component. That one passes the layout resource to ViewDataBinding.inflateInternal and
 * casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.androidveil.VeilLayout;

public abstract class HomeBannerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView bannerList;

    @NonNull
    public final VeilLayout loadingVeil;

    protected HomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView bannerList
            , VeilLayout loadingVeil
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerList = bannerList;
        this.loadingVeil = loadingVeil;
    }

    @NonNull
    public static HomeBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is looked up, but no component is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The cast holds only when the layout resource maps to a subclass of this type. With
     * attachToRoot false, the caller must add the returned root view to a parent itself.
     */
    @NonNull
    public static HomeBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _component) {
        return (HomeBannerBinding) ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.layout_home_banner, root, attachToRoot, _component);
    }

}
