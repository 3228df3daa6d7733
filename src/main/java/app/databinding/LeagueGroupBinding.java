/*
 * Abstract binding for the league group layout. It pairs a league RecyclerView with an included
 * app bar, whose own AppBarBinding is exposed as leagueGroupView. The inflate overloads inflate
 * R.layout.fragment_league_group and cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.melbetgh.R;

public abstract class LeagueGroupBinding extends ViewDataBinding {
   public final RecyclerView leagueList;
   public final AppBarBinding leagueGroupView;

   /**
    * The included layout arrives as a ready binding object, so its views are reached through
    * leagueGroupView rather than through fields of this class.
    */
   protected LeagueGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
         RecyclerView leagueList, AppBarBinding leagueGroupView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.leagueList = leagueList;
      this.leagueGroupView = leagueGroupView;
   }

   public static LeagueGroupBinding inflate(LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   public static LeagueGroupBinding inflate(LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot, Object component) {
      return (LeagueGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_league_group, root, attachToRoot, component);
   }
}
