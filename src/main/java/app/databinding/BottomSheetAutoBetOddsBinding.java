/*
 * Typed view holder for the bottom_sheet_auto_bet_odds layout, with a confirm button, a drag
 * handle, two RecyclerViews, a ConstraintLayout and a card. Callers obtain it through the static
 * inflate methods, which route to ViewDataBinding.inflateInternal with that layout id, and the
 * protected constructor stores the views that inflation resolves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.melbetgh.R;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class BottomSheetAutoBetOddsBinding extends ViewDataBinding {

  public final MaterialButton confirmButton;

  public final BottomSheetDragHandleView dragHandle;

  public final RecyclerView oddsList;

  public final RecyclerView selectionList;

  public final ConstraintLayout rootLayout;

  public final MaterialCardView cardView;

  protected BottomSheetAutoBetOddsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton confirmButton, BottomSheetDragHandleView dragHandle,
      RecyclerView oddsList, RecyclerView selectionList, ConstraintLayout rootLayout,
      MaterialCardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.dragHandle = dragHandle;
    this.oddsList = oddsList;
    this.selectionList = selectionList;
    this.rootLayout = rootLayout;
    this.cardView = cardView;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil; root supplies layout params and,
   * when attachToRoot is true, becomes the parent of the inflated view.
   */
  public static BottomSheetAutoBetOddsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both overloads end here; component is passed through to inflateInternal together with the
   * layout id.
   */
  public static BottomSheetAutoBetOddsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.bottom_sheet_auto_bet_odds, root, attachToRoot, component);
  }
}
