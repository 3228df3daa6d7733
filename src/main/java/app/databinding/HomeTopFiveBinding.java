/*
 * Exposes the views of layout_home_top_five: a root layout, a loading container with a
 * VeilRecyclerFrameView, a content container with the top-five RecyclerView, and the binding of an
 * included title layout. Callers get an instance through inflate. The short overload forwards with
 * a null component to the overload that calls ViewDataBinding.inflateInternal. A concrete subclass
 * supplies the views through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.androidveil.VeilRecyclerFrameView;

public abstract class HomeTopFiveBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final FrameLayout loadingContainer;
    @NonNull
    public final VeilRecyclerFrameView shimmerView;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final RecyclerView topFiveList;
    /**
     * Binding of an included layout, typed as SettingsItemBinding, so that layout's views are
     * reached through it and not through fields of this class.
     */
    @NonNull
    public final SettingsItemBinding titleInclude;

    /**
     * Each view argument is stored unchanged. _localFieldCount tells the base class how many
     * observable slots a subclass may register.
     */
    protected HomeTopFiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayoutCompat rootLayout, FrameLayout loadingContainer,
            VeilRecyclerFrameView shimmerView, FrameLayout contentContainer,
            RecyclerView topFiveList, SettingsItemBinding titleInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.loadingContainer = loadingContainer;
        this.shimmerView = shimmerView;
        this.contentContainer = contentContainer;
        this.topFiveList = topFiveList;
        this.titleInclude = titleInclude;
    }

    @NonNull
    public static HomeTopFiveBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // The result is not used; only the null component passed below reaches inflateInternal.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static HomeTopFiveBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if the binding registered for layout_home_top_five extends this
        // class; otherwise a ClassCastException is thrown at runtime.
        return (HomeTopFiveBinding) ViewDataBinding.inflateInternal(inflater,
                com.selvetia.melbetgh.R.layout.layout_home_top_five, root, attachToRoot, component);
    }
}
