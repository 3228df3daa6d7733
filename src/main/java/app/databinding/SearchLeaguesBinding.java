/*
 * Binds a search-results layout made of a recycler frame and a ViewStub for the no-results view.
 * The stub is wrapped in a ViewStubProxy and linked back to this binding. Each executeBindings
 * pass clears the dirty flag and runs the bindings of the stub's layout once that layout has been
 * inflated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.skydoves.androidveil.VeilRecyclerFrameView;
import com.selvetia.melbetgh.R;

public class SearchLeaguesBinding extends FragmentSearchLeaguesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.noResultsStub, 1);
    sViewsWithIds.put(R.id.rv_search_leagues, 2);
  }

  @NonNull
  private final LinearLayout rootLayout;

  public SearchLeaguesBinding(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // There are three slots: 0 is the root linear layout, 1 is the no-results stub and 2 is the
    // recycler frame.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SearchLeaguesBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0
        , new ViewStubProxy((ViewStub) bindings[1])
        , (VeilRecyclerFrameView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Linking the proxy to this binding attaches the inflated layout's binding as a child of this
    // one.
    this.searchBinding.setContainingBinding(this);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The stub's binding exists only once it has been inflated
    if (this.searchBinding.getBinding() != null) {
        executeBindingsOn(this.searchBinding.getBinding());
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
