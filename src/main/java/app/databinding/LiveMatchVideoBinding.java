/*
 * Binds a live-match video layout made of an included toolbar binding, a lazily inflated view stub
 * and a player view, and forwards a tab index and a title into the stub's binding once that
 * binding exists. Each setter records its change as a bit in dirtyFlags and requests a rebind, and
 * executeBindings later takes those bits and pushes only the changed values. The bits are 0x1 for
 * a change reported by the included binding, 0x2 for the tab index, 0x4 for the title and 0x8 for
 * a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.selvetia.app.application.details.sections.livetv.CustomPlayerView;

public class LiveMatchVideoBinding extends MatchDetailsTvBinding {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

	private static final SparseIntArray VIEW_STUB_IDS;

	static {
		INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
		// Slot 1 of the five-slot binding array, the container, holds one include; the include's
		// root goes to slot 3 and becomes the MatchItemBinding4 passed to the superclass.
		INCLUDES.setIncludes(1
				, new String[] {"layout_live_info_web_view_toolbar"}
				, new int[] {3}
				, new int[] {com.selvetia.melbetgh.R.layout.layout_live_info_web_view_toolbar});
		VIEW_STUB_IDS = new SparseIntArray();
		// Views that carry no binding tag are found by id and put at these slots: 2 for the view
		// stub and 4 for the player view.
		VIEW_STUB_IDS.put(com.selvetia.melbetgh.R.id.live_stream_reopen_view_stub, 2);
		VIEW_STUB_IDS.put(com.selvetia.melbetgh.R.id.live_match_video_view, 4);
	}

	// views
	private final CardView cardView;

	private long dirtyFlags = -1;

	public LiveMatchVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_STUB_IDS));
	}

	private LiveMatchVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
				, (CustomPlayerView) bindings[4]
				, new androidx.databinding.ViewStubProxy((ViewStub) bindings[2])
				, (LinearLayoutCompat) bindings[1]
				, (MatchItemBinding4) bindings[3]
				);
		// The proxy needs its owning binding so that the stub's layout gets a binding of its own
		// when it inflates, and executeBindings then feeds that binding.
		contentTabs.setContainingBinding(this);
		this.contentLayout.setTag(null);
		setContainedBinding(tabsBinding);
		this.cardView = (CardView) bindings[0];
		this.cardView.setTag(null);
		setRootTag(root);
		// Sets bit 0x8, which passes both masks in executeBindings, so the first pass pushes both
		// values.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x8L;
		}
		tabsBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included toolbar binding also counts as pending here.
		if (tabsBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeModel((MatchItemBinding4) object, fieldId);
		}
		return false;
	}

	private boolean onChangeModel(MatchItemBinding4 model, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					dirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
        // Any other id returns false, which tells the caller this layout declares no such
        // variable.
        if (105 == variableId) {
			setTabIndex((Integer) variable);
        }
        else if (257 == variableId) {
			setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
		return variableSet;
	}

	@Override
	public void setTabIndex(int TabIndex) {
		this.tabIndex = TabIndex;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(105);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		int tabIndex = this.tabIndex;
		String title = this.title;
		// 12 is 0x4|0x8 and the 10 below is 0x2|0x8. A call to setTitle alone gives 4, so 4 & 12
		// is nonzero and the title is pushed, while 4 & 10 is 0 and the tab index is skipped;
		// invalidateAll's 8 passes both tests.
		long dirtyFlagsOrNull = dirtyFlags & 12;

		// the stub's binding only receives variables once it has been inflated
		if ((dirtyFlags & 10L) != 0L) {
				if(contentTabs.isInflated()) {
					contentTabs.getBinding().setVariable(105, tabIndex);
				}
		}
		if (dirtyFlagsOrNull != 0) {
			if(contentTabs.isInflated()) {
				contentTabs.getBinding().setVariable(257, title);
			}
		}
		// The included binding runs its own pending work on every pass, but the stub's binding
		// runs only after inflation, when getBinding is non-null.
		androidx.databinding.ViewDataBinding.executeBindingsOn(tabsBinding);
		if(contentTabs.getBinding() != null) {
			androidx.databinding.ViewDataBinding.executeBindingsOn(contentTabs.getBinding());
		}
	}

	@Override
	public void setTitle(String Title) {
		this.title = Title;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(257);
		super.requestRebind();
	}
}
