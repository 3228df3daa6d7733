/*
 * Binding for a match list screen with a Compose view, an empty-state layout, a list and a toolbar
 * held in a ViewStubProxy. A search query string is its data variable, set through the abstract
 * setSearchQuery.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class SportMatchesBinding extends ViewDataBinding {

    public final ComposeView composeView;

    /**
     * A ViewStubProxy, not a view. The toolbar views exist only after the stub is inflated, so
     * check isInflated or getBinding before reaching into it.
     */
    public final ViewStubProxy toolbarInclude;

    public final LinearLayout emptyLayout;

    public final androidx.recyclerview.widget.RecyclerView matchesList;

    protected String searchQuery;

    public static SportMatchesBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static SportMatchesBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // The cast relies on the layout mapping to this binding class.
        return ((SportMatchesBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.selvetia.melbetgh.R.layout.fragment_sport_matches, root, attachToRoot, component));
    }

    protected SportMatchesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ComposeView composeView, ViewStubProxy toolbarInclude,
            androidx.recyclerview.widget.RecyclerView matchesList, LinearLayout emptyLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.toolbarInclude = toolbarInclude;
        this.matchesList = matchesList;
        this.emptyLayout = emptyLayout;
    }

    public abstract void setSearchQuery(String SearchQuery);
}
