/*
 * Binds a match screen layout to one observable Match variable and to sport theme colors. setMatch
 * registers this binding as an observer of the match, so both a replaced match and property
 * notifications from the current one set dirty bits. executeBindings re-reads the match's
 * bet-blocked state to show or hide the divider, and applies background colors only on a full
 * invalidation. The empty-state area is a ViewStub, and its binding is refreshed at the end of
 * each pass once the stub has inflated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.app.base.view.widgets.LoadingContainerView;
import com.selvetia.app.model.websocket.data.response.Match;

public class PellaDexMatchBinding2 extends PellaDexFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        // The recycler and the stub carry ids rather than binding tags, so mapBindings puts them
        // in slots 3 and 4 by id.
        viewIds = new SparseIntArray();
        viewIds.put(com.selvetia.melbetgh.R.id.bet_builder_recycler, 3);
        viewIds.put(com.selvetia.melbetgh.R.id.noStakeMatchDetails, 4);
    }

    // views
    private final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 match replaced or fully changed, 0x2 match property 22 changed, 0x4 full
     * invalidation.
     */
    private long mDirtyFlags = -1;

    public PellaDexMatchBinding2(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private PellaDexMatchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (RecyclerView) bindings[3]
                , (LoadingContainerView) bindings[0]
                , new ViewStubProxy((ViewStub) bindings[4])
                , (View) bindings[2]);

        this.loadingView.setTag(null);
        // The root passed in is the loading container at slot 0; this ConstraintLayout at slot 1
        // lies inside it.
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Gives the stub proxy this binding so the proxy can create a binding for the layout it
        // inflates, which getBinding returns later.
        this.emptyContainer.setContainingBinding(this);
        this.divider.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false to show it was not handled; a value that is not a Match
        // throws ClassCastException.
        if (142 == variableId) {
            setMatch((Match) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onMatchChanged((Match) object, fieldId);
        }
        return false;
    }

    private boolean onMatchChanged(Match Match, int fieldId) {
        // Field id 0 marks the whole match as changed (bit 0x1) and id 22 sets bit 0x2; any other
        // property change is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isBlocked = false;
        Match match = this.mMatch;
        int secondaryTone3ColorByTypeObservableInt = 0;
        int mainBaseColorByTypeObservableInt = 0;

        // Mask 0x7 covers all three bits, so the blocked state is re-read on any change; with a
        // null match it stays false and the divider is hidden.
        if ((dirtyFlags & 0x7L) != 0) {

            if (match != null) {
                // read match.isBetBlocked()
                isBlocked = match.isBetBlocked();
            }
        }
        // Colors are read only on full invalidation. A property-22 change sets only 0x2, and 0x2 &
        // 0x4 is 0, so colors are left untouched.
        if ((dirtyFlags & 0x4L) != 0) {
            ColorTheme theme = ThemeWrapper.getSportColors();

            if (theme != null) {
                mainBaseColorByTypeObservableInt = theme.getMainBase();
                secondaryTone3ColorByTypeObservableInt = theme.getTertiaryTone3();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            ViewBindings.setBackgroundColorValue(this.rootLayout, secondaryTone3ColorByTypeObservableInt);
            ViewBindings.setBackgroundColorValue(this.divider, mainBaseColorByTypeObservableInt);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindings.setVisibleFlag(this.divider, isBlocked);
        }
        // The stub's binding is null until the stub inflates, so nothing runs for the empty state
        // before then.
        if (this.emptyContainer.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.emptyContainer.getBinding());
        }
    }

    @Override
    public void setMatch(@Nullable Match Match) {
        // Moves the observer registration for local field 0 from the previous match to the new
        // one, so notifications from the old match no longer mark this binding dirty.
        updateRegistration(0, Match);
        this.mMatch = Match;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
}
