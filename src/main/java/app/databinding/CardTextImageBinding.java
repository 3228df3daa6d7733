/*
 * Concrete data binding for a FrameLayout root holding a card, a text and an image, with no
 * bindable variables. The constructor maps the view tree into slots, passes the card, image and
 * text to the superclass, then marks itself dirty so a rebind is requested. mDirtyFlags, guarded
 * by synchronizing on this, records pending work. invalidateAll sets it, hasPendingBindings reads
 * it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class CardTextImageBinding extends ItemDateFilterViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags = -1L;

  private final FrameLayout mboundView0;

  static {
    // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root
    // itself.
    sViewsWithIds.put(com.selvetia.melbetgh.R.id.card, 1);
    sViewsWithIds.put(com.appsflyer.R.id.text, 2);
    sViewsWithIds.put(com.appsflyer.R.id.image, 3);
  }

  public CardTextImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the three mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CardTextImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from argument order: the image sits in slot 3 and the text in slot 2, so
    // they are passed that way round.
    super(bindingComponent, root, 0
        , (MaterialCardView) bindings[1]
        , (AppCompatImageView) bindings[3]
        , (MaterialTextView) bindings[2]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the root view's tag, then setRootTag associates this binding with the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One flag bit is enough because there are no variables; any non-zero value counts as
        // pending.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id and reports it as set without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so executing only clears the flag; hasPendingBindings then returns false
      // until the next invalidateAll.
      mDirtyFlags = 0;
    }
    // batch finished
  }
}
