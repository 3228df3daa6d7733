/*
 * Binds the group stage standings fragment layout, exposing a RecyclerView and a loading
 * container. Instances come from inflate, which passes that layout to the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.app.base.view.widgets.LoadingContainerView;

public abstract class GroupStageStandingsFragmentBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView standingsList;

    public final LoadingContainerView loadingView;

    /**
     * Keeps the two views as given by the caller, after the base binding is set up.
     */
    protected GroupStageStandingsFragmentBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        RecyclerView standingsList,
        LoadingContainerView loadingView
    ) {
        super((Object)_bindingComponent, (View)_root, (int)_localFieldCount);
        this.standingsList = standingsList;
        this.loadingView = loadingView;
    }

    /**
     * Passes a null component to the full overload.
     */
    public static GroupStageStandingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static GroupStageStandingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // The cast assumes fragment_group_stage_standings maps to this class.
        return ((GroupStageStandingsFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_group_stage_standings, root, attachToRoot, component));
    }

}
