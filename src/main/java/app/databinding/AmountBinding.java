/*
 * Applies theme colors from ThemeWrapper to a layout whose root is a ConstraintLayout. The
 * constructor maps the inflated views into a three-slot array, clears their tags and calls
 * invalidateAll, which sets dirty bit 0x1 and requests a rebind. executeBindings later takes and
 * clears the flags under the lock and, if bit 0x1 was set, paints the root background and the
 * textSecondary text color. No variables or observable fields are bound, so invalidateAll is the
 * only way work gets queued.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.google.android.material.textview.MaterialTextView;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

public class AmountBinding extends GroupStageWinnersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 of the bindings array holds the view with id amount; slots 0 and 1 are not listed
        // here and hold the root and the view passed as textSecondary.
        sViewsWithIds.put(R.id.amount, 2);
    }

    public AmountBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AmountBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialTextView)bindings[2], (MaterialTextView)bindings[1]);
        // The -1 start value is replaced at once by invalidateAll, which leaves only bit 0x1 set.
        this.mDirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout)bindings[0]).setTag((Object)null);
        this.textSecondary.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts every id and stores nothing, because no variable affects executeBindings.
        return true;
    }

    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final long n = mDirtyFlags & 0x1L;
        ColorTheme sportColors;
        int whiteTone10;
        int greyTone;
        // When getSportColors returns null, both colors fall back to 0 and the views are still
        // set, to color 0.
        if (n != 0L && (sportColors = ThemeWrapper.getSportColors()) != null) {
            whiteTone10 = sportColors.getWhiteTone10();
            greyTone = sportColors.getGreyTone();
        } else {
            greyTone = 0;
            whiteTone10 = 0;
        }
        if (n != 0L) {
            ViewBindings.setBackgroundColorValue(this.rootLayout, greyTone);
            ViewBindings.setTextColorRes(this.textSecondary, whiteTone10, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
