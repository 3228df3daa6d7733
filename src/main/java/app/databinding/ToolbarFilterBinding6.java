/*
 * Holds typed references to the five views of the toolbar filter layout and inflates that layout
 * through data binding. The constructor stores each view passed in, and both static inflate
 * methods end in ViewDataBinding.inflateInternal with no parent and no attach, so the caller must
 * add the returned root view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;

public abstract class ToolbarFilterBinding6 extends ViewDataBinding {

  public final AppCompatImageView filterIcon;

  public final TextView label;

  public final CardView card;

  public final ConstraintLayout container;

  public final AppCompatImageView icon;

  protected ToolbarFilterBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView filterIcon, TextView label, CardView card, ConstraintLayout container,
      AppCompatImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterIcon = filterIcon;
    this.label = label;
    this.card = card;
    this.container = container;
    this.icon = icon;
  }

  public static ToolbarFilterBinding6 inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The one-argument form passes a null binding component.
    return inflate(inflater, null);
  }

  public static ToolbarFilterBinding6 inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the layout's root layout params are not applied; the cast succeeds
    // only if the layout inflates to this binding type.
    return (ToolbarFilterBinding6) ViewDataBinding.inflateInternal(inflater, R.layout.view_toolbar_filter, null,
        false, component);
  }
}
