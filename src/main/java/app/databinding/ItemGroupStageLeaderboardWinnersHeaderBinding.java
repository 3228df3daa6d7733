/*
 * Abstract binding for the item_group_stage_leaderboard_winners_header layout, holding its title
 * and subtitle text views. The two static inflate overloads build the layout through
 * inflateInternal; the three-argument form passes a null binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ItemGroupStageLeaderboardWinnersHeaderBinding extends ViewDataBinding {
   public final MaterialTextView titleText;
   public final MaterialTextView subtitleText;

   protected ItemGroupStageLeaderboardWinnersHeaderBinding(Object bindingComponent, View root, int localFieldCount, MaterialTextView titleText, MaterialTextView subtitleText) {
      super(bindingComponent, root, localFieldCount);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }

   public static ItemGroupStageLeaderboardWinnersHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   /**
    * The returned binding is cast to this abstract type.
    */
   public static ItemGroupStageLeaderboardWinnersHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (ItemGroupStageLeaderboardWinnersHeaderBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_group_stage_leaderboard_winners_header, root, attachToRoot, component);
   }
}
