/*
 * Inflates fragment_results and exposes its frame, ViewStub proxy, two RecyclerViews and two
 * toolbars as final fields, with no bindable variables. The two-argument inflate passes a null
 * binding component to the four-argument form, which calls ViewDataBinding.inflateInternal and
 * casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.app.application.toolbar.SimpleAppBar;
import com.selvetia.melbetgh.R;

public abstract class ResultsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    /**
     * stubView holds a ViewStub. Its inflated view exists only after the stub is inflated, which
     * the proxy reports through isInflated.
     */
    @NonNull
    public final ViewStubProxy stubView;
    /**
     * resultsList and filterList are both RecyclerViews, and each needs its own adapter and layout
     * manager.
     */
    @NonNull
    public final RecyclerView resultsList;
    @NonNull
    public final RecyclerView filterList;
    /**
     * toolbar is a nested binding object, while toolbarNew is a SimpleAppBar view. Both are kept,
     * so calling code must choose which one it drives.
     */
    @NonNull
    public final FilterToolbarBinding2 toolbar;
    @NonNull
    public final SimpleAppBar toolbarNew;

    protected ResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull FrameLayout container, @NonNull ViewStubProxy stubView,
            @NonNull RecyclerView resultsList, @NonNull RecyclerView filterList,
            @NonNull FilterToolbarBinding2 toolbar, @NonNull SimpleAppBar toolbarNew) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.stubView = stubView;
        this.resultsList = resultsList;
        this.filterList = filterList;
        this.toolbar = toolbar;
        this.toolbarNew = toolbarNew;
    }

    @NonNull
    public static ResultsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ResultsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ResultsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_results, root,
                attachToRoot, component);
    }
}
