/*
 * Binds R.layout.fragment_bet_slip_single: a nested JalveDorFormBinding header, a confirm button,
 * a RecyclerView, a footer LinearLayout and a NestedScrollView. The three-argument inflate
 * supplies the default component to the four-argument form. That form inflates through
 * ViewDataBinding.inflateInternal and casts the result to this type, so the layout must map to
 * this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.melbetgh.R;
import com.google.android.material.button.MaterialButton;

public abstract class JalveDorSingleFragmentBinding extends ViewDataBinding {
  /**
   * header is a nested binding: its outer view comes from header.getRoot(), and its inner views
   * come from its own fields.
   */
  @NonNull
  public final JalveDorFormBinding header;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final NestedScrollView scrollContainer;

  protected JalveDorSingleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JalveDorFormBinding header, MaterialButton confirmButton, RecyclerView recyclerView,
      LinearLayout footer, NestedScrollView scrollContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.confirmButton = confirmButton;
    this.recyclerView = recyclerView;
    this.footer = footer;
    this.scrollContainer = scrollContainer;
  }

  @NonNull
  public static JalveDorSingleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null; the four-argument form passes it on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JalveDorSingleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or whether root only
    // provides layout parameters.
    return (JalveDorSingleFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bet_slip_single, root, attachToRoot, component);
  }
}
