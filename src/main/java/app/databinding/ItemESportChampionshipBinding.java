/*
 * Holds the three views of the e-sport championship item (an image view and two text views) and
 * inflates that layout through the data binding library. inflate passes a null component to
 * inflateWithComponent. inflateWithComponent has inflateInternal inflate item_e_sport_championship
 * and casts the result to this type, and a subclass constructor supplies the three views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemESportChampionshipBinding extends ViewDataBinding {

   public final ShapeableImageView championshipImage;
   public final TextView championshipName;
   public final TextView championshipDate;

   protected ItemESportChampionshipBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView championshipImage, TextView championshipName, TextView championshipDate) {
      super(_bindingComponent, _root, _localFieldCount);
      this.championshipImage = championshipImage;
      this.championshipName = championshipName;
      this.championshipDate = championshipDate;
   }

   public static ItemESportChampionshipBinding inflate(LayoutInflater inflater, ViewGroup root,
         boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflateWithComponent(inflater, root, attachToRoot, null);
   }

   public static ItemESportChampionshipBinding inflateWithComponent(LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot, Object component) {
      // The cast succeeds only if the binding created for this layout extends this class;
      // otherwise it throws ClassCastException.
      return (ItemESportChampionshipBinding) ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_e_sport_championship, root, attachToRoot, component);
   }
}
