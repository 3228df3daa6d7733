/*
 * Holds the views of the bottom_sheet_bet_detail layout, a FrameLayout container and a Material
 * drag handle, and inflates that layout into this binding type. The three-argument inflate
 * forwards to the four-argument one with a null binding component. That one delegates to
 * ViewDataBinding.inflateInternal and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

public abstract class BottomSheetBetDetailBinding extends ViewDataBinding {

  // fields

  public final FrameLayout frameContainer;

  public final BottomSheetDragHandleView dragHandle;

  // constructors

  protected BottomSheetBetDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout _frameContainer,
      BottomSheetDragHandleView _dragHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = _frameContainer;
    this.dragHandle = _dragHandle;
  }

  // static factories & inflate methods

  public static BottomSheetBetDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static BottomSheetBetDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (BottomSheetBetDetailBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.bottom_sheet_bet_detail, root, attachToRoot, bindingComponent);
  }
}
