/*
 * Binds a live-match layout made of a card, a ConstraintLayout, a view stub for the timeline, an
 * included toolbar binding held as statsContainer, and a LiveInfoCustomView. Minute and score
 * arrive through their setters or through setVariable with ids 105 and 257; each sets its own
 * dirty bit and requests a rebind. executeBindings takes the bits and forwards changed values to
 * the timeline's binding, but only once the stub is inflated. It then runs pending bindings on the
 * include and on the timeline. invalidateAll and hasPendingBindings also reach into the include,
 * so this binding and its child are refreshed and checked together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

import com.selvetia.app.application.details.sections.liveinfo.LiveInfoCustomView;

public class LiveInfoBinding2 extends MatchDetailsLiveFragmentBinding {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	private final CardView mCardView;

	static {
		// Five slots. The view at slot 1 contains the include of
		// layout_live_info_web_view_toolbar, whose binding lands in slot 3; slots 2 and 4 are
		// found by view id.
		sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
		sIncludes.setIncludes(1, new String[]{"layout_live_info_web_view_toolbar"}, new int[]{3}, new int[]{com.selvetia.melbetgh.R.layout.layout_live_info_web_view_toolbar});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.selvetia.melbetgh.R.id.live_stream_reopen_view_stub, 2);
		sViewsWithIds.put(com.selvetia.melbetgh.R.id.web_view_live, 4);
	}

	public LiveInfoBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private LiveInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The local field count of 1 reserves local field 0 for statsContainer, which is what
		// onFieldChange checks.
		super(bindingComponent, root, 1, (ConstraintLayout) bindings[1], new ViewStubProxy(
				(ViewStub) bindings[2])
				, (MatchItemBinding4) bindings[3] , (LiveInfoCustomView) bindings[4]
		);
		this.root.setTag(null);
		// The stub proxy is linked to this binding, and statsContainer is registered as a child
		// binding of this one.
		this.timeline.setContainingBinding(this);
		setContainedBinding(this.statsContainer);
		this.mCardView = (CardView) bindings[0];
		this.mCardView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	private boolean onChangeStatsContainer(MatchItemBinding4 statsContainer, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x8 is the full-refresh bit and is part of both masks in executeBindings, so minute
			// and score are forwarded again; the include is invalidated too.
			mDirtyFlags = 0x8L;
		}
		statsContainer.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (statsContainer.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field 0 is the only one, so any other id reports no change.
		if (localFieldId != 0) {
			return false;
		}
		return onChangeStatsContainer((MatchItemBinding4) object, fieldId);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (105 == variableId) {
			// The cast unboxes an Integer, so a null or non-Integer variable throws here.
			setMinute((int) variable);
		} else if (257 == variableId) {
			setScore((java.lang.String) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setMinute(int minute) {
		this.mMinute = minute;
		synchronized (this) {
			// 0x2 marks the minute; setScore uses 0x4 for the score.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(105);
		super.requestRebind();
	}

	@Override
	public void setScore(@Nullable java.lang.String score) {
		this.mScore = score;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(257);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int minute = this.mMinute;
		java.lang.String score = this.mScore;
		// 0xa is 0x2 or 0x8, so the minute is forwarded when it changed or on a full refresh; 0xc
		// does the same for the score. While the stub is not inflated the value is skipped and the
		// flags are already cleared, so it reaches the timeline only on a later pass with these
		// bits set.
		if ((dirtyFlags & 0xaL) != 0) {
			if (this.timeline.isInflated()) {
				this.timeline.getBinding().setVariable(105, minute);
			}
		}
		if ((dirtyFlags & 0xcL) != 0) {
			if (this.timeline.isInflated()) {
				this.timeline.getBinding().setVariable(257, score);
			}
		}
		// Pending bindings of the include, and of the timeline once it has a binding, run on every
		// pass whatever the flags are.
		androidx.databinding.ViewDataBinding.executeBindingsOn(statsContainer);
		if (timeline.getBinding() != null) {
			androidx.databinding.ViewDataBinding.executeBindingsOn(timeline.getBinding());
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
}
