/*
 * Abstract binding for the monthly tournament chooser dialog layout, whose only exposed view is a
 * RecyclerView set in the constructor. Both static inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.monthly_tournament_chooser_dialog, and the
 * three-argument form passes a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.melbetgh.R;

public abstract class TournamentChooserDialogBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected TournamentChooserDialogBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static TournamentChooserDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static TournamentChooserDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, the view is only given root's layout parameters and is not
        // added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.monthly_tournament_chooser_dialog, root, attachToRoot, component);
    }
}
