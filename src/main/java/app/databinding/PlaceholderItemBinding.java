/*
 * Binds a placeholder row whose layout has no binding expressions and one root view: it keeps a
 * single dirty bit only to report pending work, and its rebind just clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PlaceholderItemBinding extends BaseLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Null because the layout has no views with ids only.
   */
  private static final SparseIntArray viewsWithIds = null;
  private long mDirtyFlags = -1L;
  private final ConstraintLayout mboundView0;

  public PlaceholderItemBinding(DataBindingComponent bindingComponent, View root) {
    // Maps one view, the root, at slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
  }
  private PlaceholderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, so no observable is ever registered.
    super(bindingComponent, root, 0
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Returns true for any id while storing nothing.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the bit; no view is written from data.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Keeps nothing from the match and requests no rebind, so the call changes nothing on screen.
   */
  public void setMatch(com.selvetia.app.model.websocket.data.response.Match match) {
  }
}
