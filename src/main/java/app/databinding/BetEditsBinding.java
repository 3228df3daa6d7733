/*
 * Binds a list header whose root ConstraintLayout holds two text views and a RecyclerView, and
 * colors the two texts from the current sport theme on each rebind. mapBindings finds the views
 * and passes them to the ListBindingBase constructor. A single dirty bit, 0x2, drives the work:
 * invalidateAll sets it and requestRebind schedules executeBindings. That pass clears the flags
 * under the lock before it reads ThemeWrapper. setVariable accepts only the listener, which
 * setListener stores in viewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.melbetgh.R;

import app.bet.model.BetEntity;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class BetEditsBinding extends ListBindingBase   {

    private static final ViewDataBinding.IncludedLayouts sparseIncludes = null;
    private static final SparseIntArray sparseViewIds;
    static {
        // Slot 3 of the bindings array is the RecyclerView found by its id. Slots 0 to 2 are the
        // root and the two tagged text views, which is why mapBindings is asked for 4 slots.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.edits_bet_rv, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public BetEditsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sparseIncludes, sparseViewIds));
    }
    /**
     * bindings[0] is the root ConstraintLayout, [1] and [2] are the two text views and [3] is the
     * list. The local field count of 0 means this binding observes no objects.
     */
    private BetEditsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the theme colors are applied on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the full-rebind bit
            // alone.
            mDirtyFlags = 0x2L;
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
        switch (variableId) {
            // Id 20 is the only variable accepted; any other id returns false so the caller can
            // tell it was not handled.
            case 20 :
                setListener((BetEntity) variable);
                return true;
        }
        return false;
    }

    public void setListener(@Nullable BetEntity Listener) {
        this.viewModel = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelGetSportColorsGetAccentColor2 = 0;
        int viewModelGetSportColorsGetMain = 0;
        int viewModelGetSportColorsGetWhiteTone10 = 0;
        ColorTheme viewModelGetSportColors = null;

        if ((dirtyFlags & 0x2L) != 0) {
            viewModelGetSportColors = ThemeWrapper.getSportColors();


            // If no theme is available, the three colors stay 0 and are still pushed to the views
            // below.
            if (viewModelGetSportColors != null) {
                viewModelGetSportColorsGetAccentColor2 = viewModelGetSportColors.getAccentColor2();
                viewModelGetSportColorsGetMain = viewModelGetSportColors.getMain();
                viewModelGetSportColorsGetWhiteTone10 = viewModelGetSportColors.getWhiteTone10();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.setTextColorRes(this.titleView, viewModelGetSportColorsGetWhiteTone10, false);
            // The subtitle gets the accent color by value first and then the main color through
            // setTextColorRes, in that order.
            ViewBindings.setTextColorValue(this.subtitleView, viewModelGetSportColorsGetAccentColor2);
            ViewBindings.setTextColorRes(this.subtitleView, viewModelGetSportColorsGetMain, false);
        }
    }
    // Dirty bits: 0x1 listener, 0x2 full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
