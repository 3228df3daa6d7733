/*
 * Holds the five text views of a tournament place view and inflates
 * R.layout.layout_tournament_place_view. The three-argument inflate passes a null component to the
 * four-argument one, which lets the data binding library inflate the layout and casts the
 * resulting binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class TournamentPlaceViewBinding extends ViewDataBinding {
  public final MaterialTextView placeCaption;
  public final MaterialTextView placeHint;
  public final MaterialTextView placeName;
  public final MaterialTextView placeNote;
  public final MaterialTextView placeValue;

  protected TournamentPlaceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView placeCaption, MaterialTextView placeHint, MaterialTextView placeName,
      MaterialTextView placeNote, MaterialTextView placeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeCaption = placeCaption;
    this.placeHint = placeHint;
    this.placeName = placeName;
    this.placeNote = placeNote;
    this.placeValue = placeValue;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root as a child.
   */
  public static TournamentPlaceViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static TournamentPlaceViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the binding the library creates for this layout is not
    // a TournamentPlaceViewBinding.
    return (TournamentPlaceViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_tournament_place_view, root, attachToRoot, component);
  }
}
