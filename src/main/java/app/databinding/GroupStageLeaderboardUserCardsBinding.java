/*
 * Wraps the group_stage_leaderboard_user_cards layout, whose only bound view is a RecyclerView,
 * and offers two inflate methods that share one path.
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

import com.selvetia.melbetgh.R;

public abstract class GroupStageLeaderboardUserCardsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected GroupStageLeaderboardUserCardsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    // _localFieldCount is handed to ViewDataBinding unchanged; this class registers no observable
    // fields itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static GroupStageLeaderboardUserCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static GroupStageLeaderboardUserCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<GroupStageLeaderboardUserCardsBinding>inflateInternal(inflater, R.layout.group_stage_leaderboard_user_cards, root, attachToRoot, component);
  }
}
