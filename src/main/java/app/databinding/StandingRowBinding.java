/*
 * Base binding for the item_group_stage_standing_row layout. It wraps an included selectable-item
 * layout and keeps the row's model and position fields for a subclass to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;

import groupstage.GroupStageStandingResult;

public abstract class StandingRowBinding extends ViewDataBinding {

    public final SelectableItemBinding selectableItem;

    protected GroupStageStandingResult model;

    /**
     * Defaults to 0 until a subclass assigns it.
     */
    protected int position;


    protected StandingRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 SelectableItemBinding selectableItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectableItem = selectableItem;
    }


    public abstract void setModel(GroupStageStandingResult model);


    /**
     * Abstract like setModel, so the concrete binding defines how the position reaches the views.
     */
    public abstract void setPosition(int position);


    public static StandingRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }


    public static StandingRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates item_group_stage_standing_row through the Data Binding runtime, attaching it to
        // root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_group_stage_standing_row, root, attachToRoot, component);
    }

}
