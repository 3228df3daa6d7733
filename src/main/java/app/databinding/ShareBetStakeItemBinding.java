/*
 * Abstract binding for a shared bet stake row with an icon, a divider and an amount text. It
 * declares a ShareBetStakeItem variable whose setter a concrete subclass implements, and it has no
 * inflate helpers of its own.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.betslipnew.datamodels.ShareBetStakeItem;
import com.google.android.material.textview.MaterialTextView;

public abstract class ShareBetStakeItemBinding extends ViewDataBinding {
   protected ShareBetStakeItem item;
   public final AppCompatImageView icon;
   public final View divider;
   public final MaterialTextView amountText;

   protected ShareBetStakeItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView icon, View divider, MaterialTextView amountText) {
      super(bindingComponent, root, localFieldCount);
      this.icon = icon;
      this.divider = divider;
      this.amountText = amountText;
   }

   public abstract void setItem(ShareBetStakeItem item);
}
