/*
 * Exposes the two parts of the search events screen and inflates fragment_search_events through
 * the static inflate methods, the shorter one supplying the default binding component.
 * placeholderLayout wraps a ViewStub, so that view exists only once the stub is inflated, while
 * the list frame is present from the start.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.skydoves.androidveil.VeilRecyclerFrameView;

/**
 * Base binding of the search results: the stub of the no-results placeholder and the veiled list.
 */
public abstract class SearchEventsBinding extends ViewDataBinding {

    /**
     * Before inflation, getRoot and getBinding return null and only the ViewStub is reachable;
     * isInflated tells which state applies, and inflating replaces the stub in the hierarchy.
     */
    @NonNull
    public final ViewStubProxy placeholderLayout;

    /**
     * A frame that holds the list together with its veil, the loading-skeleton overlay from the
     * androidveil library.
     */
    @NonNull
    public final VeilRecyclerFrameView searchedItemsRecycleView;

    protected SearchEventsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewStubProxy placeholderLayout,
            VeilRecyclerFrameView searchedItemsRecycleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholderLayout = placeholderLayout;
        this.searchedItemsRecycleView = searchedItemsRecycleView;
    }

    @NonNull
    public static SearchEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes root and attachToRoot straight through; with false, root only lends layout parameters
     * and the caller attaches the view itself.
     */
    @NonNull
    public static SearchEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SearchEventsBinding>inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_search_events, root, attachToRoot, component);
    }
}
