/*
 * Abstract binding for one home page navigation bar item: an icon, a label, a badge text and the
 * LinearLayoutCompat that holds them. The inflate overloads create it from
 * R.layout.home_page_nav_bar_item.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;

public abstract class NavBarItemBinding extends ViewDataBinding {
   public final TextView badgeText;
   public final AppCompatImageView iconView;
   public final LinearLayoutCompat itemContainer;
   public final TextView labelText;

   /**
    * The views arrive as icon, label, container and badge. The label and badge are both TextView,
    * so swapping them compiles but binds the wrong view.
    */
   protected NavBarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
         AppCompatImageView iconView, TextView labelText, LinearLayoutCompat itemContainer,
         TextView badgeText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.iconView = iconView;
      this.labelText = labelText;
      this.itemContainer = itemContainer;
      this.badgeText = badgeText;
   }

   public static NavBarItemBinding inflate(LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   /**
    * The cast expects the binding class registered for home_page_nav_bar_item, and root may be
    * null when attachToRoot is false.
    */
   public static NavBarItemBinding inflate(LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot, Object component) {
      return (NavBarItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_page_nav_bar_item, root, attachToRoot, component);
   }
}
