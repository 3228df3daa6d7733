/*
 * Abstract binding that exposes one RecyclerView. Its inflate overloads load the layout
 * fragment_selected_leagues_outright through inflateInternal, so find the XML by that layout name
 * rather than by the class name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSolriRiaOutrightBinding extends ViewDataBinding {
   public final RecyclerView recyclerView;

   protected FragmentSolriRiaOutrightBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
      super(bindingComponent, root, localFieldCount);
      this.recyclerView = recyclerView;
   }

   public static FragmentSolriRiaOutrightBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // The fetched default component is discarded, and null is passed on.
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   public static FragmentSolriRiaOutrightBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (FragmentSolriRiaOutrightBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_selected_leagues_outright, root, attachToRoot, component);
   }
}
