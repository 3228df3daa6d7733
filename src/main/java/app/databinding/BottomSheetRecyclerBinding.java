/*
 * Tints the drag handle of a card-based bottom sheet with a color from the app's sport theme. The
 * theme is read only when executeBindings runs with bit 0x1 set. That happens after the
 * constructor and after any invalidateAll, so a later theme change reaches the view only through
 * another invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.card.MaterialCardView;

public class BottomSheetRecyclerBinding extends JalveDorSystemVariantChooseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler is found by its view id and placed in slot 2, while the handle and card are
        // found through binding tags in slots 1 and 0.
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.bonus_recycle, 2);
    }
    private long mDirtyFlags = -1;

    public BottomSheetRecyclerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, sViewsWithIds));
    }

    private BottomSheetRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields means onFieldChange is never given any work, so it always returns
        // false.
        super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (BottomSheetDragHandleView) bindings[1]
        , (MaterialCardView) bindings[0]
        );
        // Clearing the tags removes the markers that mapBindings used to find these views; the
        // recycler was found by id and carries no such tag.
        this.dragHandle.setTag(null);
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int sportThemeColorGetMainStrong18 = 0;
        app.theme.ColorTheme sportThemeColor = null;



        if ((dirtyFlags & 0x1L) != 0) {

                sportThemeColor = app.theme.ThemeWrapper.getSportColors();


                // If getSportColors returns null, the tint stays 0 and is still applied.
                if (sportThemeColor != null) {
                    // read sportThemeColor.getMainStrong18()
                    sportThemeColorGetMainStrong18 = sportThemeColor.getMainStrong18();
                }
        }
        if ((dirtyFlags & 0x1L) != 0) {

            app.binding.views.ViewBindings.setImageTint(this.dragHandle, sportThemeColorGetMainStrong18);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // Every variable id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
