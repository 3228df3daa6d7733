/*
 * setTournament registers the tournament as observed field 0, sets bit 1 and requests a rebind.
 * onFieldChange sets bit 1 when the whole object reports a change and bit 2 for property id 165.
 * executeBindings re-reads the name when any of bits 1, 2 or 4 is set, so a new object, a property
 * change or a full invalidate all refresh the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.app.model.websocket.data.response.BaseData;
import com.selvetia.app.model.websocket.data.response.Tournament;

/**
 * Shows the tournament name in titleText. Rebinds when a new tournament is set or the current one
 * reports a change.
 */
public class TournamentTitleBinding extends TournamentBinding2  {

    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TournamentTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }

    private TournamentTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the observed tournament, used as slot 0 in updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 1
                , (TextView) bindings[0]
        );
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 is the full-refresh bit and falls inside the mask 7 that executeBindings
            // tests.
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Only id 270 is accepted; a non-Tournament value passed with it throws
        // ClassCastException.
        if (270 == variableId) {
            setTournament((Tournament) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTournament(@Nullable Tournament Tournament) {
        // Registration comes before storing, so the listener moves from the previous tournament to
        // the new one; passing null only unregisters.
        updateRegistration(0, Tournament);
        this.tournament = Tournament;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTournament((Tournament) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTournament(Tournament TournamentObj, int fieldId) {
        // fieldId 0 means the whole object changed and 165 means one property changed; both lead
        // to the same re-read because executeBindings tests mask 7.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 165) {
            synchronized(this) {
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
            // The mask is copied and cleared under the lock, so changes reported during the pass
            // set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null tournament leaves the name null, which is then written to titleText.
        BaseData tournament = this.tournament;
        String tournamentName = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (tournament != null) {
                    // read tournament.getName()
                    tournamentName = tournament.getName();

                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, tournamentName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
