/*
 * Colors a bottom sheet's drag handle and its card from the current sport color theme through data
 * binding. The constructor locates the views with mapBindings, passes the frame and drag handle to
 * the superclass and keeps the card itself. It then calls invalidateAll so that the first
 * executeBindings pass applies the colors. Binding state is one dirty bit, guarded by the instance
 * lock, which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("unchecked")
public class BetDetailBottomSheetBinding extends BottomSheetBetDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @NonNull
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Views without a binding tag are found by id: the container frame goes into slot 2 of the
        // three-slot array that mapBindings fills.
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.bet_detail_bottom_sheet_container, 2);
    }

    @NonNull
    private final MaterialCardView bottomSheetContainer;
    private long mDirtyFlags = -1L;

    public BetDetailBottomSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root
    ) {
        // Three slots: slot 0 is the card and slot 1 the drag handle view, both found by tag, and
        // slot 2 is the frame found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private BetDetailBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (BottomSheetDragHandleView) bindings[1]
        );
        // Clears the tag mapBindings used to find this view; the frame in slot 2 was found by id
        // and has no such tag to clear.
        this.dragHandle.setTag(null);
        this.bottomSheetContainer = (MaterialCardView) bindings[0];
        this.bottomSheetContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses, and it stands for a full re-read of the
            // theme.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered and the switch has no cases, so the method reports
        // no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            // Copying and zeroing the flags under the lock means an invalidation that arrives
            // during this pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int colorMainBaseValue = 0;
        int colorMainStrong18Value = 0;

        if ((dirtyFlags & 0x1L) != 0) {
            ColorTheme sportColors = ThemeWrapper.getSportColors();

            // When no theme is loaded, both colors stay 0 and are still applied below, so each
            // view receives a zero color int.
            if (sportColors != null) {
                colorMainBaseValue = sportColors.getMainBase();
                colorMainStrong18Value = sportColors.getMainStrong18();
            }
        }

        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setImageTint(this.dragHandle, colorMainStrong18Value);
            this.bottomSheetContainer.setCardBackgroundColor(colorMainBaseValue);
        }
    }

}
