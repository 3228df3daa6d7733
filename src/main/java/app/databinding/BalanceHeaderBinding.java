/*
 * An abstract holder for the views of a balance header (an icon, a label, a balance view and a
 * toolbar), which the subclass constructor sets once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.widgets.BalanceView;

public abstract class BalanceHeaderBinding extends ViewDataBinding {
   public final BalanceView balanceView;
   public final ImageView icon;
   public final TextView label;
   public final Toolbar toolbar;
   /**
    * Protected so that a subclass can keep a bound count; nothing in this class reads or writes
    * it.
    */
   protected int count;

   protected BalanceHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
         ImageView icon, BalanceView balanceView, TextView label, Toolbar toolbar) {
      super(_bindingComponent, _root, _localFieldCount);
      this.icon = icon;
      this.balanceView = balanceView;
      this.label = label;
      this.toolbar = toolbar;
   }
}
