/*
 * Abstract binding for the favorite leagues layout, holding a logo, a leagues list, an empty-state
 * text and a constraint Group. It attaches to an already inflated view through the bind overloads
 * instead of inflating one.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.melbetgh.R;

public abstract class FavoriteLeaguesBinding extends ViewDataBinding {
   public final Group favoriteEventsEmptyState;
   public final TextView emptyText;
   public final ImageView logoImage;
   public final RecyclerView leaguesList;

   /**
    * The contentGroup parameter is stored as favoriteEventsEmptyState.
    */
   protected FavoriteLeaguesBinding(Object _bindingComponent, View _root, int _localFieldCount,
         ImageView logoImage, Group contentGroup, RecyclerView leaguesList, TextView emptyText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.logoImage = logoImage;
      this.favoriteEventsEmptyState = contentGroup;
      this.leaguesList = leaguesList;
      this.emptyText = emptyText;
   }

   public static FavoriteLeaguesBinding bind(View view) {
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   /**
    * ViewDataBinding.bind checks the view against R.layout.fragment_favorite_leagues, and the cast
    * expects that layout's binding class.
    */
   public static FavoriteLeaguesBinding bind(View view, Object component) {
      return (FavoriteLeaguesBinding)ViewDataBinding.bind(component, view, R.layout.fragment_favorite_leagues);
   }
}
