/*
 * Exposes the leaderboard list and inflates fragment_group_stage_leaderboard into this binding
 * type. The short inflate fills in the default binding component and calls the long one, which
 * passes the work to ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the group stage leaderboard list.
 */
public abstract class GroupStageLeaderboardBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView leaderboardRv;

    protected GroupStageLeaderboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView leaderboardRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leaderboardRv = leaderboardRv;
    }

    /**
     * Root may be null. When it is given and attachToRoot is true, the inflated view is added to
     * it.
     */
    @NonNull
    public static GroupStageLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GroupStageLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The binding is typed as this class, so the layout's generated binding must extend
        // GroupStageLeaderboardBinding.
        return ViewDataBinding.<GroupStageLeaderboardBinding>inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_group_stage_leaderboard, root, attachToRoot, component);
    }
}
