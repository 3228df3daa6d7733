/*
 * Abstract binding for a card holding an icon and a Material Slider. Its inflate overloads load
 * the layout item_bet_slip_slider, whose name differs from the class name, through inflateInternal
 * and cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

public abstract class ItemJalveDorSliderBinding extends ViewDataBinding {
   public final MaterialCardView sliderCard;
   public final AppCompatImageView sliderIcon;
   public final Slider slider;

   protected ItemJalveDorSliderBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView sliderCard, AppCompatImageView sliderIcon, Slider slider) {
      super(bindingComponent, root, localFieldCount);
      this.sliderCard = sliderCard;
      this.sliderIcon = sliderIcon;
      this.slider = slider;
   }

   public static ItemJalveDorSliderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // The default component fetched here is discarded, and null is passed on.
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   public static ItemJalveDorSliderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (ItemJalveDorSliderBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_bet_slip_slider, root, attachToRoot, component);
   }
}
