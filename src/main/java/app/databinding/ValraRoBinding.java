/*
 * Abstract base binding for a layout that holds one RecyclerView. The concrete binding is obtained
 * by inflating the recommended-leagues layout through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.melbetgh.R;

public abstract class ValraRoBinding extends ViewDataBinding {

  /**
   * The list view mapped from the inflated layout, assigned once in the constructor.
   */
  public final RecyclerView valraRoList;

  protected ValraRoBinding(Object bindingComponent,
      View root, int localFieldCount, RecyclerView valraRoList) {
    super(bindingComponent, root, localFieldCount);
    this.valraRoList = valraRoList;
  }

  /**
   * Convenience overload that delegates to the four-argument inflate with a null binding
   * component.
   */
  public static ValraRoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ValraRoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast only holds while that layout produces a ValraRoBinding.
    return (ValraRoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_recommended_leagues, root, attachToRoot, bindingComponent);
  }
}
