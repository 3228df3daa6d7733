/*
 * An abstract binding exposing the single RecyclerView of the daily tournament leaderboard layout,
 * inflated from R.layout.fragment_new_tournament_leaderboard_daily by the static overloads.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.melbetgh.R;

public abstract class TournamentLeaderboardBinding extends ViewDataBinding {
   public final RecyclerView leaderboardList;

   protected TournamentLeaderboardBinding(Object _bindingComponent, View _root,
         int _localFieldCount, RecyclerView leaderboardList) {
      super(_bindingComponent, _root, _localFieldCount);
      this.leaderboardList = leaderboardList;
   }

   /**
    * Delegates with a null binding component to the four-argument overload.
    */
   public static TournamentLeaderboardBinding inflate(LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   /**
    * root may be null when attachToRoot is false, and the cast expects the binding class
    * registered for that layout.
    */
   public static TournamentLeaderboardBinding inflate(LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot, Object component) {
      return (TournamentLeaderboardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_tournament_leaderboard_daily, root, attachToRoot, component);
   }
}
