/*
 * Wraps a layout whose only exposed view is a leaderboard list. inflate builds the views and the
 * concrete binding together, and the caller then sets up the list through the leaderboardList
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class LeaderboardMonthlyBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView leaderboardList;

    public static LeaderboardMonthlyBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static LeaderboardMonthlyBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // Casts the library result; the layout resource must map to this binding type, or the cast
        // throws ClassCastException.
        return ((LeaderboardMonthlyBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.selvetia.melbetgh.R.layout.fragment_new_tournament_leaderboard_mothly, root, attachToRoot, component));
    }

    protected LeaderboardMonthlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView leaderboardList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leaderboardList = leaderboardList;
    }
}
