/*
 * Binds a card holding a spinner and a text label to a selected index and to the sport color
 * theme. The constructor maps the root's views into a four-slot array, clears their tags and calls
 * invalidateAll, so the first executeBindings applies both the theme colors and the current index.
 * After that, setSelectedIndex marks only its own bit and schedules a rebind. executeBindings
 * copies and clears mDirtyFlags under the lock, recolors the card and popup on the theme bit, and
 * pushes the index to the spinner on either bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.Converters;
import bindingadapters.SpinnerBindingAdapter;

import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

public class AccumulatorBinding extends SpinnerCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have no binding expressions are found by id; here that is only the label, placed
     * in slot 3 of the array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accumulator_text_label, 3);
    }

    private final LinearLayout mRootView;
    /**
     * Starts at -1 so every bit counts as dirty until the constructor's invalidateAll narrows it.
     * Bit 1 is the selected index and bit 2 is the full theme pass.
     */
    private long mDirtyFlags = -1;

    public AccumulatorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AccumulatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((TextView) bindings[3]), ((AppCompatSpinner) bindings[2]), ((MaterialCardView) bindings[1]));
        this.mRootView = ((LinearLayout) bindings[0]);
        this.mRootView.setTag(null);
        this.spinner.setTag(null);
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 2 alone triggers every block in
            // executeBindings: both masks, 2 and 3, contain it.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Any other id returns false, so the caller knows the variable was not taken.
        if (205 == variableId) {
            setSelectedIndex((Integer) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        synchronized (this) {
            // Bit 1 limits the next pass to the spinner selection; the theme colors are not
            // reapplied.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing in one locked step means a setter that runs during the pass sets a
        // fresh bit and gets its own rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int selectedItem = this.selectedIndex;

        long reqBooleanExpression = dirtyFlags & 2L;
        if (reqBooleanExpression != 0L) {
            ColorTheme sportColors = ThemeWrapper.getSportColors();
            int cardBackground = 0;
            // With no theme available, the color stays 0, which is a fully transparent ARGB value,
            // and it is still applied.
            if (sportColors != null) {
                cardBackground = sportColors.getSurfaceTone12();
            }
            // setPopupBackgroundDrawable is only called on API 16 and above.
            if (getBuildSdkInt() >= 16) {
                this.spinner.setPopupBackgroundDrawable(Converters.convertColorToDrawable(cardBackground));
            }
            this.card.setSelected(true);
            this.card.setCardBackgroundColor(cardBackground);

        }
        // Mask 3 covers both the index bit and the theme bit, so a full invalidation also
        // reapplies the current index.
        if ((dirtyFlags & 3L) != 0L) {
            SpinnerBindingAdapter.setSelectedIndex(this.spinner, selectedItem);
        }
    }

}
