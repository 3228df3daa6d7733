/*
 * Holds typed references to a dialog menu layout's five row containers and its card, and inflates
 * that layout through the data binding library. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which builds the concrete binding for the layout resource. The
 * constructor only stores the views that the concrete binding passes in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class DialogDraveNorMoreMenuBinding extends ViewDataBinding {
  public final LinearLayoutCompat menuRow1;

  public final LinearLayoutCompat menuRow2;

  public final LinearLayoutCompat menuRow3;

  public final LinearLayoutCompat menuRow4;

  public final LinearLayoutCompat menuRow5;

  public final MaterialCardView menuCard;

  protected DialogDraveNorMoreMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat menuRow1, LinearLayoutCompat menuRow2, LinearLayoutCompat menuRow3,
      LinearLayoutCompat menuRow4, LinearLayoutCompat menuRow5, MaterialCardView menuCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuRow1 = menuRow1;
    this.menuRow2 = menuRow2;
    this.menuRow3 = menuRow3;
    this.menuRow4 = menuRow4;
    this.menuRow5 = menuRow5;
    this.menuCard = menuCard;
  }

  /**
   * Passes a null binding component to the four-argument overload. When attachToRoot is true, the
   * inflated view is added to root, as with LayoutInflater.
   */
  public static DialogDraveNorMoreMenuBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static DialogDraveNorMoreMenuBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.dialog_bet_history_more_menu, root, attachToRoot, component);
  }
}
