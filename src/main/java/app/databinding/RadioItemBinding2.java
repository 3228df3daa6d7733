/*
 * Binds one TournamentFilterOption to a radio-button row: the option's selected state checks the
 * button, and its name fills the label. Bit 1 marks a new option from setFilterItem. Bit 2, set by
 * invalidateAll, marks a theme refresh that colors the root frame and the label. The option is
 * never registered as an observable, so a change made inside the same option object shows only
 * after setFilterItem or invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.radiobutton.MaterialRadioButton;

import tournament.filter.TournamentFilterOption;

public class RadioItemBinding2 extends TournamentFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    private long dirtyFlags = -1L;

    public RadioItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, all found through binding tags: 0 is the root frame, 1 the name text and 2
        // the radio button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RadioItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialRadioButton) bindings[2], (TextView) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioButton.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2; mask 3 in executeBindings still reapplies the current option on
            // this pass.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 274 is accepted; the cast expects a TournamentFilterOption or null.
        if (274 != variableId) {
            return false;
        }
        setFilterItem((TournamentFilterOption) variable);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        boolean itemIsSelected;
        long dirtyFlags;
        String filterName = null;
        int backgroundColor = 0;
        int textColor = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TournamentFilterOption filterItem = this.mFilterItem;
        // A null option falls to the else branch, so a cleared option unchecks the button and sets
        // a null label.
        if ((3 & dirtyFlags) != 0 && filterItem != null) {
            itemIsSelected = filterItem.isSelected();
            filterName = filterItem.getName();
        } else {
            itemIsSelected = false;
        }
        if ((dirtyFlags & 2) != 0) {
            ColorTheme sportColors = ThemeWrapper.getSportColors();
            if (sportColors != null) {
                textColor = sportColors.getButtonBase();
                // The root background comes from getBlueFallback and the label color from
                // getButtonBase; without a theme, both stay 0.
                backgroundColor = sportColors.getBlueFallback();
            }
            ViewBindings.setBackgroundColorValue(this.mboundView0, backgroundColor);
            ViewBindings.setTextColorRes(this.nameText, textColor, false);
        }
        // Example: after setFilterItem the flags are 1, so the color step is skipped (1 & 2 is 0)
        // and only the check state and the name are written (1 & 3 is 1).
        if ((dirtyFlags & 3) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioButton, itemIsSelected);
            TextViewBindingAdapter.setText(this.nameText, filterName);
        }
    }

    @Override
    public void setFilterItem(@Nullable TournamentFilterOption filterItem) {
        // Stored without updateRegistration, so later changes inside this option do not trigger a
        // rebind by themselves.
        this.mFilterItem = filterItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(274);
        super.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
