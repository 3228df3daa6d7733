/*
 * Binds a group-stage standings card: the card's background follows the sport color theme's grey
 * tone, and the RecyclerView inside is passed to StageStandingsBinding. The view model arrives
 * through setVariable or setViewModel and is only stored. Invalidation and rebinding share a
 * synchronized dirty-flag word, whose bit 0x2 is set by invalidateAll and consumed by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import groupstage.GroupStageStandingGroup;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class RecyclerCardBinding extends StageStandingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // rv_group's id maps to slot 1 of the two-slot array that mapBindings fills. Slot 0 holds
        // the MaterialCardView that the constructor keeps as cardView.
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.rv_group, 1);
    }
    // views
    @NonNull
    private final MaterialCardView cardView;

    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports true before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public RecyclerCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests only bit 0x2, so assigning 2 is enough for a full rebind
                // and also clears any other bits.
                mDirtyFlags = 2;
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
        // generated variable id of the view model
        if (85 == variableId) {
            setViewModel((GroupStageStandingGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable GroupStageStandingGroup ViewModel) {
        // Only stores the model in the inherited viewModel field. executeBindings does not read
        // it, so the call sets no dirty bit.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags under the same lock that invalidateAll uses, so a
        // concurrent invalidation is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Integer variable
        int integerNumber = 0;
        // local colorTheme
        ColorTheme colorTheme = null;

        // With a null theme, integerNumber stays 0, which gives the card a fully transparent
        // background.
        if ((dirtyFlags & 0x2L) != 0) {
            // read ThemeWrapper.getSportColors()
            colorTheme = ThemeWrapper.getSportColors();
            // read if (colorTheme != null)
            if (colorTheme != null) {
                // read colorTheme.getGreyTone()
                integerNumber = colorTheme.getGreyTone();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.cardView.setCardBackgroundColor(integerNumber);
        }
    }

}
