/*
 * Base binding for the group stage standings item. It exposes the item's RecyclerView and a
 * bindable GroupStageStandingGroup viewModel. Its static inflate methods create the binding from
 * the item_group_stage_standings layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.melbetgh.R;

import groupstage.GroupStageStandingGroup;

public abstract class StageStandingsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected GroupStageStandingGroup viewModel;

    protected StageStandingsBinding(final Object bindingComponent, final View root, final int localFieldId, final RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldId);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static StageStandingsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes null as the component, so inflation goes through the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static StageStandingsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // inflateInternal inflates the layout and returns its binding, and the cast assumes that
        // binding is a StageStandingsBinding.
        return (StageStandingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_group_stage_standings, root, attachToRoot, component);
    }
}
