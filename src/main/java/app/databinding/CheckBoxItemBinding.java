/*
 * Binds a checkbox row: a label on the description text, a hint on the checkbox, and theme colors
 * for the checkbox tint and the description text. The label and hint setters each set their own
 * dirty bit, notify the property and request a rebind. executeBindings copies and clears the
 * flags, then runs only the blocks whose mask matches. Bit 8 is set by invalidateAll, which the
 * constructor also calls; it drives the theme pass and is part of every other mask, so the first
 * pass sets everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.google.android.material.checkbox.MaterialCheckBox;

public class CheckBoxItemBinding extends CheckBoxRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; mapBindings fills all three slots from the layout's bound
     * views.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mRootView;
    /**
     * Bit 1 is the label, bit 4 is the hint and bit 8 is the full theme pass.
     */
    private long mDirtyFlags = -1;

    public CheckBoxItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CheckBoxItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((MaterialCheckBox) bindings[1]), ((TextView) bindings[2]));
        this.mRootView = ((LinearLayout) bindings[0]);
        this.mRootView.setTag(null);
        this.checkBox.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 alone is enough, because the masks 8, 9 and 12 all include it.
            this.mDirtyFlags = 8L;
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
        // An id that is not listed returns false and leaves the fields unchanged. A null value for
        // id 36 fails when it is unboxed to boolean, while null strings are accepted.
        if (130 == variableId) {
            setLabel((String) variable);
        } else if (36 == variableId) {
            setChecked((Boolean) variable);
        } else if (95 == variableId) {
            setHint((String) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            // Only the description text is refreshed for this change, through mask 9.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setHint(String hint) {
        this.hint = hint;
        synchronized (this) {
            // Bit 4 routes the next pass to the checkbox hint through mask 12.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(95);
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
            // The copy is taken and cleared under the lock, so a change made during binding
            // schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String label = this.label;
        String hint = this.hint;

        int checkBoxTint = 0;
        int checkBoxStrokeColor = 0;

        long reqBooleanExpression = dirtyFlags & 8L;
        if (reqBooleanExpression != 0L) {
            final ColorTheme sportColors = ThemeWrapper.getSportColors();
            // Without a theme, both colors stay 0 and are passed on as 0.
            if (sportColors != null) {
                // getButtonBase ends up as the description text color, and getMainTone15 ends up
                // as the checkbox button tint.
                checkBoxTint = sportColors.getButtonBase();
                checkBoxStrokeColor = sportColors.getMainTone15();
            }
        }
        if ((dirtyFlags & 8L) != 0L) {
            // setButtonTintList exists only from API 21, so older devices skip the tint call.
            if (getBuildSdkInt() >= 21) {
                this.checkBox.setButtonTintList(Converters.convertColorToColorStateList(checkBoxStrokeColor));
            }
            ViewBindings.setTextColorRes(this.descriptionText, checkBoxTint, false);
        }
        if ((dirtyFlags & 12L) != 0L) {
            this.checkBox.setHint(hint);
        }
        if ((dirtyFlags & 9L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, label);
        }
    }

}
