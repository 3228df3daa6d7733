/*
 * Binds the fragment_outright layout, exposing two non-null RecyclerViews. Static methods inflate
 * it through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * BINDING CLASS FOR FragmentOutright
 */
public abstract class OutrightBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView marketsList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView selectionsList;
    /**
     * Both arguments are RecyclerViews, so only their order tells marketsList apart from
     * selectionsList.
     */
    protected OutrightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView marketsList
        , androidx.recyclerview.widget.RecyclerView selectionsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.marketsList = marketsList;
        this.selectionsList = selectionsList;
    }
    @NonNull
    public static OutrightBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static OutrightBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        // Returns the cast binding. With attachToRoot true and a non-null root, the inflated views
        // are added to root.
        return (OutrightBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_outright, root, attachToRoot, bindingComponent);
    }
}
