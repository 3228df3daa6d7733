/*
 * Abstract base binding for a bottom sheet layout that holds eight view references and a model
 * slot. The concrete subclass that fills the views from the model is chosen by the data binding
 * library when bind runs for this layout id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.betting.NewTalsaVoOfTheDay;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.card.MaterialCardView;

/**
 * Base binding for the talsavo bottom sheet. It holds the views and the model, and the concrete
 * class is built by bind.
 */
public abstract class BottomSheetTalsavoShowMoreBinding extends ViewDataBinding {

  public final BottomSheetDragHandleView dragHandle;
  public final RecyclerView recyclerView;
  public final CardView cardView;
  public final AppCompatTextView titleText;
  public final AppCompatImageView iconView;
  public final AppCompatTextView subtitleText;
  public final TextView descriptionText;
  public final MaterialCardView cardContainer;

  protected NewTalsaVoOfTheDay model;
  
  /**
   * Only stores views that the subclass has already located; the base does no lookup of its own.
   */
  protected BottomSheetTalsavoShowMoreBinding(
          Object _bindingComponent,
          View _root,
          int _localFieldCount,
          BottomSheetDragHandleView dragHandle,
          RecyclerView recyclerView,
          CardView cardView,
          AppCompatTextView titleText,
          AppCompatImageView iconView,
          AppCompatTextView subtitleText,
          TextView descriptionText,
          MaterialCardView cardContainer
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragHandle = dragHandle;
    this.recyclerView = recyclerView;
    this.cardView = cardView;
    this.titleText = titleText;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.cardContainer = cardContainer;
  }

  /**
   * Implemented by the concrete subclass, and null is accepted.
   */
  public abstract void setModel(@Nullable NewTalsaVoOfTheDay model);

  /**
   * Shortcut that binds the root through bindWithObject with a null component.
   */
  public static BottomSheetTalsavoShowMoreBinding bind(View root) {
    DataBindingUtil.getDefaultComponent();
    return bindWithObject(root, null);
  }

  /**
   * The library's mapper creates the binding registered for the bottom_sheet_talsavo_show_more
   * layout id, and the result is cast to this base type. A binding of any other type fails the
   * cast with ClassCastException.
   */
  public static BottomSheetTalsavoShowMoreBinding bindWithObject(View root, Object component) {
    return (BottomSheetTalsavoShowMoreBinding)
            ViewDataBinding.bind(component, root, com.selvetia.melbetgh.R.layout.bottom_sheet_talsavo_show_more);
  }
}
