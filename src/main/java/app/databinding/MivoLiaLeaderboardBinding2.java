/*
 * An abstract binding that exposes the single RecyclerView of the daily bet race leaderboard
 * layout, built by the inflate overloads from R.layout.fragment_bet_race_leaderboard_daily.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.melbetgh.R;

public abstract class MivoLiaLeaderboardBinding2 extends ViewDataBinding {
   public final RecyclerView recyclerView;

   protected MivoLiaLeaderboardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
         RecyclerView recyclerView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.recyclerView = recyclerView;
   }

   /**
    * Delegates with a null binding component to the four-argument overload.
    */
   public static MivoLiaLeaderboardBinding2 inflate(LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   /**
    * root may be null when attachToRoot is false, and the cast expects the binding class
    * registered for that layout.
    */
   public static MivoLiaLeaderboardBinding2 inflate(LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot, Object component) {
      return (MivoLiaLeaderboardBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bet_race_leaderboard_daily, root, attachToRoot, component);
   }
}
