/*
 * Holds the icon and name views of the favorite-team sport item and inflates
 * item_favorite_team_sport through the data binding library. inflate passes a null component to
 * inflateWithComponent, which casts the inflateInternal result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFavoriteTeamSportBinding extends ViewDataBinding {

   public final ImageView teamIcon;
   public final TextView teamName;

   /**
    * localFieldCount is forwarded to ViewDataBinding as the number of observed fields in the
    * concrete subclass.
    */
   protected ItemFavoriteTeamSportBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView teamIcon, TextView teamName) {
      super(_bindingComponent, _root, _localFieldCount);
      this.teamIcon = teamIcon;
      this.teamName = teamName;
   }

   public static ItemFavoriteTeamSportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflateWithComponent(inflater, root, attachToRoot, null);
   }

   public static ItemFavoriteTeamSportBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (ItemFavoriteTeamSportBinding) ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_favorite_team_sport, root, attachToRoot, component);
   }
}
