/*
 * Abstract binding base for a sheet with a title, a close button, a list and five labels. A
 * subclass passes the views once through the constructor, and they stay fixed after that.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import groupstage.LeaderboardItem;

public abstract class RecyclerSheetBinding extends ViewDataBinding {
   public final RecyclerView recyclerView;
   public final TextView titleText;
   public final ImageButton closeButton;
   public final ConstraintLayout rootLayout;
   public final TextView labelOne;
   public final TextView labelTwo;
   public final TextView labelThree;
   public final TextView labelFour;
   public final TextView labelFive;
   /**
    * Holds a LeaderboardItem under the name viewModel; this class offers no setter, so it remains
    * null unless a subclass assigns it.
    */
   protected LeaderboardItem viewModel;

   protected RecyclerSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView titleText, ImageButton closeButton, ConstraintLayout rootLayout, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive) {
      super(_bindingComponent, _root, _localFieldCount);
      this.recyclerView = recyclerView;
      this.titleText = titleText;
      this.closeButton = closeButton;
      this.rootLayout = rootLayout;
      this.labelOne = labelOne;
      this.labelTwo = labelTwo;
      this.labelThree = labelThree;
      this.labelFour = labelFour;
      this.labelFive = labelFive;
   }
}
