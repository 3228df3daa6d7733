/*
 * Concrete binding for a live stream player layout whose root FrameLayout holds a CustomPlayerView
 * and a ViewStub wrapped in a ViewStubProxy. Setting the player index or the stream URL marks a
 * dirty bit and requests a rebind. executeBindings then forwards the changed values to the binding
 * of the stub's inflated layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class LiveStreamPlayerBinding extends CustomPlayerViewWrapperBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: the stub goes to slot 1 and the player view to
     * slot 2, while slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.live_stream_reopen_view_stub, 1);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.custom_player_view, 2);
    }
    private final android.widget.FrameLayout mboundView0;

    public LiveStreamPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array from the view tree. No included layouts are
        // declared, since sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LiveStreamPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selvetia.app.application.details.sections.livetv.CustomPlayerView) bindings[2]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[1])
            );
        // The stub proxy needs its containing binding before inflation, so that the layout it
        // inflates can be bound with this binding's component.
        this.playerStub.setContainingBinding(this);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs: bit 3 alone stands for a full rebind, and both
                // masks in executeBindings include it.
                mDirtyFlags = 0x8L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (105 == variableId) {
            // The (int) cast unboxes an Integer, so a null or non-Integer value throws instead of
            // returning false.
            setPlayerIndex((int) variable);
        }
        else if (284 == variableId) {
            setViewModel((com.selvetia.app.application.details.sections.livetv.customlivetv.CustomLiveTvViewModel) variable);
        }
        else if (257 == variableId) {
            setStreamUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerIndex(int PlayerIndex) {
        this.playerIndex = PlayerIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setStreamUrl(java.lang.String StreamUrl) {
        this.streamUrl = StreamUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }
    /**
     * Only stores the view model: it sets no dirty bit, requests no rebind, and executeBindings
     * never reads it.
     */
    public void setViewModel(com.selvetia.app.application.details.sections.livetv.customlivetv.CustomLiveTvViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock keeps bits set by a concurrent setter for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int playerIndex = this.playerIndex;
        java.lang.String streamUrl = this.streamUrl;

        // 0x9 is bit 0 or bit 3. For example, after only setStreamUrl the flags are 0x4, and 0x4 &
        // 0x9 is 0, so the index is not resent.
        if ((dirtyFlags & 0x9L) != 0) {

            if (playerStub.isInflated())
                playerStub.getBinding().setVariable(105, playerIndex);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            if (playerStub.isInflated())
                playerStub.getBinding().setVariable(257, streamUrl);
        }
        // getBinding is null until the stub is inflated, so nested bindings run only after that.
        if (playerStub.getBinding() != null) {
            executeBindingsOn(playerStub.getBinding());
        }
    }
    // bit 0: player index, bit 2: stream url, bit 3: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
