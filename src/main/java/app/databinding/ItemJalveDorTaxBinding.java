/*
 * Holds the amount and label text views of a tax row and inflates them through the data binding
 * library. inflate passes a null component to inflateWithComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ItemJalveDorTaxBinding extends ViewDataBinding {

   public final MaterialTextView taxAmount;
   public final MaterialTextView taxLabel;

   protected ItemJalveDorTaxBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView taxAmount, MaterialTextView taxLabel) {
      super(_bindingComponent, _root, _localFieldCount);
      this.taxAmount = taxAmount;
      this.taxLabel = taxLabel;
   }

   public static ItemJalveDorTaxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflateWithComponent(inflater, root, attachToRoot, null);
   }

   public static ItemJalveDorTaxBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // The layout inflated here is item_bet_slip_tax. The cast requires the binding created for
      // that layout to extend this class.
      return (ItemJalveDorTaxBinding) ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_bet_slip_tax, root, attachToRoot, component);
   }

}
