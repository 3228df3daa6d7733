/*
 * Binds a toolbar's title text, along with theme colors for the title, the toolbar's background
 * tint and three icon buttons. Only setToolbarTitle marks a change, using bit 1. invalidateAll,
 * which the constructor calls, sets bit 2; that bit drives the theme pass and is also in the title
 * mask 3. executeBindings copies and clears the flags and reads the theme only on bit 2. It then
 * tints the buttons on API 21 and above, colors the title and sets its text. The toolbar is itself
 * slot 0, the root, so no separate root field is kept.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selvetia.app.application.filter.ToolbarFilterView;
import com.selvetia.melbetgh.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public class ToolbarFilterBinding5 extends ToolbarFilterBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the filter button is found by id, in slot 5. Slots 1 to 4 are bound views and slot
        // 0 is the toolbar root.
        sViewsWithIds.put(R.id.buttonFilter, 5);
    }

    private long mDirtyFlags = -1;

    public ToolbarFilterBinding5(DataBindingComponent bindingComponent, View root) {
        // Six slots, one more than the highest index used, which is 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ToolbarFilterBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((ToolbarFilterView) bindings[5]), ((AppCompatImageView) bindings[3]), ((AppCompatImageView) bindings[2]), ((MaterialTextView) bindings[1]), ((AppCompatImageView) bindings[4]), ((MaterialToolbar) bindings[0]));
        this.liveFavoriteButton.setTag(null);
        this.buttonTvSearch.setTag(null);
        this.titleText.setTag(null);
        this.buttonTvFilter.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 alone is enough, because both masks in executeBindings, 2 and 3, contain
            // it.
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
        // Only id 75 is handled. A value that is not a String fails the cast with a
        // ClassCastException.
        if (75 == variableId) {
            setToolbarTitle((String) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setToolbarTitle(String toolbarTitle) {
        this.title = toolbarTitle;
        synchronized (this) {
            // Bit 1 refreshes only the title text and leaves the colors as they are.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a title set during the pass
            // schedules another rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String toolbarTitle = this.title;

        int colorContainerBg = 0;
        int titleColorOne = 0;
        int titleColor = 0;

        long reqBooleanExpression = dirtyFlags & 2L;
        if (reqBooleanExpression != 0L) {
            final ColorTheme sportColors = ThemeWrapper.getSportColors();
            // Without a theme, all three colors stay 0 and are still applied.
            if (sportColors != null) {
                // getButtonBase becomes the title text color, getWhiteTone10 the tint of all three
                // icons, and getMainBorder the toolbar's background tint.
                colorContainerBg = sportColors.getButtonBase();
                titleColorOne = sportColors.getWhiteTone10();
                titleColor = sportColors.getMainBorder();
            }
        }

        if ((dirtyFlags & 2L) != 0L) {
            // setImageTintList needs API 21, so older devices skip the icon tinting entirely.
            if (getBuildSdkInt() >= 21) {
                this.liveFavoriteButton.setImageTintList(Converters.convertColorToColorStateList(titleColorOne));
                this.buttonTvSearch.setImageTintList(Converters.convertColorToColorStateList(titleColorOne));
                this.buttonTvFilter.setImageTintList(Converters.convertColorToColorStateList(titleColorOne));
            }
            ViewBindings.setTextColorRes(titleText, colorContainerBg, false);
            ViewBindings.setBackgroundTintColor(toolbar, titleColor);
        }
        // Mask 3 also sets the title on the first pass, using whatever title holds at that time.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(titleText, toolbarTitle);
        }
    }

}
