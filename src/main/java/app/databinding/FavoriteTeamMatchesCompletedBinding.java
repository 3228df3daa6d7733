/*
 * Exposes the views of the item_favorite_team_matches_completed layout (a RecyclerView, score and
 * team name texts, an icon and two divider views) and creates instances by inflating that layout.
 * The three-argument inflate delegates to the four-argument one with a null component. That method
 * passes the layout id to ViewDataBinding.inflateInternal and casts the result to this type. The
 * fields are final and are set once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.melbetgh.R;

public abstract class FavoriteTeamMatchesCompletedBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView teamNameText;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final View topDivider;

    /**
     * Arguments are stored by position, so subclasses must pass them in this order: list, score,
     * icon, team name, bottom divider, top divider.
     */
    protected FavoriteTeamMatchesCompletedBinding(Object component,
            View root,
            int localFieldCount,
            RecyclerView recyclerView_,
            TextView scoreText_,
            AppCompatImageView iconImage_,
            TextView teamNameText_,
            View bottomDivider,
            View topDivider) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView_;
        this.scoreText = scoreText_;
        this.iconImage = iconImage_;
        this.teamNameText = teamNameText_;
        this.bottomDivider = bottomDivider;
        this.topDivider = topDivider;
    }

    @NonNull
    public static FavoriteTeamMatchesCompletedBinding inflate(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The default component is fetched and its value dropped; the delegate below then receives
        // null as the component.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, parent, attachToParent, null);
    }

    @NonNull
    public static FavoriteTeamMatchesCompletedBinding inflate(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        return (FavoriteTeamMatchesCompletedBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_favorite_team_matches_completed, parent, attachToParent, component);
    }
}
