/*
 * Abstract binding for a single-market detail row that holds its views and a Stake, and that can
 * inflate itself. inflate and inflateWith both go through ViewDataBinding.inflateInternal with the
 * item_market_single_detail layout. The concrete binding returned for that layout supplies
 * setStake.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.websocket.data.response.Stake;

public abstract class MarketSingleDetailBinding extends ViewDataBinding {
   public final Barrier barrier;
   public final AppCompatImageView icon;
   public final ConstraintLayout container;
   public final TextView textOne;
   public final TextView textTwo;
   public final TextView textThree;
   protected Stake stake;

   protected MarketSingleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, AppCompatImageView icon, ConstraintLayout container, TextView textOne, TextView textTwo, TextView textThree) {
      super(_bindingComponent, _root, _localFieldCount);
      this.barrier = barrier;
      this.icon = icon;
      this.container = container;
      this.textOne = textOne;
      this.textTwo = textTwo;
      this.textThree = textThree;
   }

   /**
    * Subclasses implement storing the stake; getStake returns whatever was last stored, or null
    * before any call.
    */
   public abstract void setStake(Stake stake);

   public Stake getStake() {
      return this.stake;
   }

   public static MarketSingleDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // The default component returned here is discarded; inflation below passes null as the
      // component.
      DataBindingUtil.getDefaultComponent();
      return inflateWith(inflater, root, attachToRoot, null);
   }

   public static MarketSingleDetailBinding inflateWith(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // The cast holds only if the binding created for this layout extends
      // MarketSingleDetailBinding; attachToRoot has the same meaning as in LayoutInflater.
      return (MarketSingleDetailBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_market_single_detail, root, attachToRoot, component);
   }
}
