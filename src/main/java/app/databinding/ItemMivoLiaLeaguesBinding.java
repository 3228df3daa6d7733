/*
 * Abstract binding holding a leagues RecyclerView and a header text view. Its inflate overloads
 * load the layout item_bet_race_leagues through inflateInternal; the shorter form passes a null
 * binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public abstract class ItemMivoLiaLeaguesBinding extends ViewDataBinding {
   public final RecyclerView leaguesList;
   public final MaterialTextView headerText;

   protected ItemMivoLiaLeaguesBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView leaguesList, MaterialTextView headerText) {
      super(bindingComponent, root, localFieldCount);
      this.leaguesList = leaguesList;
      this.headerText = headerText;
   }

   public static ItemMivoLiaLeaguesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   public static ItemMivoLiaLeaguesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // The layout name differs from the class name, so the XML must be located by this name.
      return (ItemMivoLiaLeaguesBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_bet_race_leagues, root, attachToRoot, component);
   }
}
