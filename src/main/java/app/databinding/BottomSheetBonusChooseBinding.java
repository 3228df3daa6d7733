/*
 * Wraps the bottom sheet layout for choosing a bonus, which is a MaterialCardView root holding a
 * RecyclerView. inflate builds the view tree and hands it to bind. bind looks up the RecyclerView
 * by id and throws with the id's name if it is absent. The root serves as both getRoot and
 * container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

public final class BottomSheetBonusChooseBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView bonusRecycle;

  @NonNull
  public final MaterialCardView container;

  private BottomSheetBonusChooseBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView bonusRecycle, @NonNull MaterialCardView container) {
    this.rootView = rootView;
    this.bonusRecycle = bonusRecycle;
    this.container = container;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBonusChooseBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false still lets the parent supply layout
    // params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.bottom_sheet_bonus_choose, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBonusChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bonus_recycle;
      RecyclerView bonusRecycle = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bonusRecycle == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than found by id.
      MaterialCardView container = (MaterialCardView) rootView;

      return new BottomSheetBonusChooseBinding((MaterialCardView) rootView, bonusRecycle, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
