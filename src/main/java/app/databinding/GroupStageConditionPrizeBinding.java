/*
 * Declares typed handles for the two text views of a group-stage condition prize layout, plus a
 * bindable condition. A concrete subclass supplies setCondition and the binding logic. inflate
 * passes a null component to inflateInternal. That method inflates the layout through
 * ViewDataBinding.inflateInternal and casts the result, so the layout's generated binding must
 * extend this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import groupstage.ConditionItem;

public abstract class GroupStageConditionPrizeBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    @Bindable
    protected ConditionItem condition;

    protected GroupStageConditionPrizeBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            @NonNull TextView titleText,
            @NonNull TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public abstract void setCondition(@Nullable ConditionItem condition);

    public static GroupStageConditionPrizeBinding inflate(
            LayoutInflater inflater,
            @Nullable android.view.ViewGroup root,
            boolean attachToRoot
    ) {
        // The return value is discarded; the component actually passed on is null.
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static GroupStageConditionPrizeBinding inflateInternal(
            @NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root,
            boolean attachToRoot,
            @Nullable Object bindingComponent
    ) {
        // The cast throws ClassCastException if the layout's generated binding does not extend
        // this class.
        return (GroupStageConditionPrizeBinding) ViewDataBinding.inflateInternal(
                inflater,
                com.selvetia.melbetgh.R.layout.item_group_stage_condition_prize,
                root,
                attachToRoot,
                bindingComponent
        );
    }
}
