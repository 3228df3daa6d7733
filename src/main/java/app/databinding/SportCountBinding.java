/*
 * Binds a Sport to a list-item layout and writes one event count into a text view. Setting the
 * sport, a change to the sport itself or to its field 111, and invalidateAll each set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits, picks the count to
 * show, and writes it to countText. Other code reads and writes mDirtyFlags only while holding the
 * object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.app.model.websocket.data.response.Sport;
import com.google.android.material.textview.MaterialTextView;

public class SportCountBinding extends ItemNewSportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The views with these two ids end up in binding slots 2 and 3, which the private
        // constructor casts to the image and the second text view.
        viewIdMap.put(com.appsflyer.R.id.image, 2);
        viewIdMap.put(com.appsflyer.R.id.text, 3);
    }

    // bits of bindings waiting to run
    private long mDirtyFlags = -1L;

    public SportCountBinding(@NonNull DataBindingComponent bindable, @NonNull View root) {
        // The 4 is the number of binding slots, and it matches the four casts in the private
        // constructor.
        this(bindable, root, ViewDataBinding.mapBindings(bindable, root, 4, includedLayouts, viewIdMap));
    }

    private SportCountBinding(DataBindingComponent bindable, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, so localFieldId 0 is the only one, and it
        // is used for the sport.
        super(bindable, root, 1,
                (ConstraintLayout) bindings[0], (MaterialTextView) bindings[1], (AppCompatImageView) bindings[2], (MaterialTextView) bindings[3]);

        // Clears the tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 means that nothing has been bound yet. It falls inside the mask of 7 in
            // executeBindings, so the first pass writes the count even when no sport is set.
            mDirtyFlags = 4;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSportChanged((Sport) object, fieldId);
        }
        return false;
    }

    private boolean onSportChanged(Sport sport, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 stands for a change to the whole object, and bit 2 stands for field 111.
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 111) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (226 == variableId) {
            setSport((Sport) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSport(@Nullable Sport Sport) {
        // Registers the sport under local field id 0, so that its change events reach
        // onFieldChange case 0.
        updateRegistration(0, Sport);
        this.SportModel = Sport;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(226);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared in one step, so a change that arrives during binding sets
        // new bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Sport sport = this.SportModel;

        boolean sportIsAiSport = false;
        long dirtyFlagsValue = (dirtyFlags & 7L);
        if (dirtyFlagsValue != 0) {
            if (sport != null) {
                // A null sport counts as not AI, so it takes the bit-8 branch and shows "0".
                sportIsAiSport = sport.isAiSport();
            }
            if (dirtyFlagsValue != 0) {
                if (sportIsAiSport) {
                    // Bits 16 and 8 are set only for this pass and choose which count to compute.
                    // For example, an AI sport with settedEventCount 5 sets bit 16 and ends up
                    // showing "5".
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
        }

        String sportGetInitialEventsCount = null;
        String sportSetEventCount = null;

        if ((16L & dirtyFlags) != 0) {
            sportSetEventCount = String.valueOf((sport != null) ? sport.getSettedEventCount() : 0);
        }
        if ((8L & dirtyFlags) != 0) {
            sportGetInitialEventsCount = String.valueOf((sport != null) ? sport.getInitialEventsCount() : 0);
        }

        String textOfCountViews = null;
        dirtyFlagsValue = (dirtyFlags & 7L);
        if (dirtyFlagsValue != 0) {
            textOfCountViews = sportIsAiSport ? sportSetEventCount : sportGetInitialEventsCount;
        }
        // The count goes to the count text; the adapter writes the sport's name in nameText.
        if (dirtyFlagsValue != 0) {
            TextViewBindingAdapter.setText(countText, textOfCountViews);
        }
    }
}
