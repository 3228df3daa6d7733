/*
 * Sets the background of the left image in a small item layout from the sport color theme.
 * mapBindings fills four slots: slots 1 to 3 go to the parent and the root is kept here.
 * invalidateAll sets the one dirty bit, and executeBindings reads the tertiary tone and applies
 * it. With no theme, the background gets 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.melbetgh.R;

public class PellaDexItemBinding extends ImageTextImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 and 3 are found by these ids. Slots 0 and 1 are found through binding tags.
        sViewsWithIds.put(R.id.bet_builder_item_status, 2);
        sViewsWithIds.put(R.id.bet_builder_item_stake_name, 3);
    }

    @NonNull
    private final ConstraintLayout root;

    private long mDirtyFlags = -1L;

    public PellaDexItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 left image, and 2 and 3 the id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PellaDexItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[2]
        );
        // Clears the lookup tags on the two tagged views.
        this.leftImage.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock, so an invalidation arriving during this pass sets
            // the bit again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        @ColorInt int bgColor = 0;
        if ((dirtyFlags & 0x1L) != 0L) {
            ColorTheme theme = ThemeWrapper.getSportColors();
            // A null theme leaves bgColor at 0, and that 0 is still applied.
            if (theme != null) {
                bgColor = theme.getTertiaryTone3();
            }
        }

        if ((dirtyFlags & 0x1L) != 0L) {
            ViewBindings.setBackgroundColorValue(leftImage, bgColor);
        }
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
}
