/*
 * Holds the views of a layout with a root linear layout and a veil recycler frame, but binds no
 * data to them. Its one dirty bit, 0x1, is set by invalidateAll and cleared by executeBindings,
 * which does nothing else, so hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.skydoves.androidveil.VeilRecyclerFrameView;

public class SolriRiaBinding extends SolriRiaEventsBinding {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

	private static final SparseIntArray VIEW_IDS;

	static {
		INCLUDES = null;
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(com.selvetia.melbetgh.R.id.selected_leagues_items_recycle_view, 1);
	}

	// views
	private final LinearLayout rootLayout;

	private long dirtyFlags = -1;

	public SolriRiaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// There are two slots: the tagged root at 0 and the recycler, found by its id, at 1.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
	}

	private SolriRiaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (VeilRecyclerFrameView) bindings[1]
				);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected void executeBindings() {
		// There are no binding expressions, so a pass only clears the flag under the lock.
		synchronized(this) {
			this.dirtyFlags = 0;
		}
	}
}
