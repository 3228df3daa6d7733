/*
 * Declares the binding type for a single-item layout with two MaterialTextViews, and provides
 * static factories that inflate that layout through ViewDataBinding.inflateInternal. Subclasses
 * pass in the view references through the protected constructor. Callers get instances from
 * inflate rather than by constructing them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class GroupStageWinnersBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView textPrimary;
    @NonNull
    public final MaterialTextView textSecondary;

    protected GroupStageWinnersBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView textPrimary, MaterialTextView textSecondary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
    }

    public static GroupStageWinnersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The return value of getDefaultComponent is discarded, and the four-argument overload
        // then gets a null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static GroupStageWinnersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes that the binding created for this layout is a GroupStageWinnersBinding;
        // if it is not, the cast throws ClassCastException.
        return (GroupStageWinnersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_group_stage_many_winners_single_item, root, attachToRoot, component);
    }
}
