/*
 * Abstract binding for the group_stage_leaderboard_header_item layout. It stores final references
 * to its header text views and cards. It also declares two bindable variables, a LeaderboardItem
 * and a title string, whose abstract setters a concrete subclass implements. Static inflate
 * overloads build the layout through inflateInternal and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import groupstage.LeaderboardItem;

public abstract class GroupStageLeaderboardHeaderItemBinding extends ViewDataBinding {
   /**
    * Protected so a subclass's setters and bindings can read them; nothing in this class assigns
    * them.
    */
   protected LeaderboardItem item;
   protected String title;
   public final MaterialTextView headerTitle;
   public final MaterialTextView headerSubtitle;
   public final MaterialTextView headerStage;
   public final MaterialTextView headerDate;
   public final MaterialCardView headerCard;
   public final MaterialTextView headerIcon;
   public final MaterialCardView headerCardFirst;
   public final MaterialCardView headerCardSecond;
   public final MaterialTextView headerValue;
   public final MaterialCardView headerCardThird;

   protected GroupStageLeaderboardHeaderItemBinding(Object bindingComponent, View root, int localFieldCount, MaterialTextView headerTitle, MaterialTextView headerSubtitle, MaterialTextView headerStage, MaterialTextView headerDate, MaterialCardView headerCard, MaterialTextView headerIcon, MaterialCardView headerCardFirst, MaterialCardView headerCardSecond, MaterialTextView headerValue, MaterialCardView headerCardThird) {
      super(bindingComponent, root, localFieldCount);
      this.headerTitle = headerTitle;
      this.headerSubtitle = headerSubtitle;
      this.headerStage = headerStage;
      this.headerDate = headerDate;
      this.headerCard = headerCard;
      this.headerIcon = headerIcon;
      this.headerCardFirst = headerCardFirst;
      this.headerCardSecond = headerCardSecond;
      this.headerValue = headerValue;
      this.headerCardThird = headerCardThird;
   }

   public static GroupStageLeaderboardHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // The fetched default component is discarded, and the call delegates with a null component.
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   public static GroupStageLeaderboardHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (GroupStageLeaderboardHeaderItemBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.group_stage_leaderboard_header_item, root, attachToRoot, component);
   }

   /**
    * Abstract setters; how the item and title reach the header views is decided by the
    * implementing subclass.
    */
   public abstract void setItem(LeaderboardItem item);

   public abstract void setTitle(String title);
}
