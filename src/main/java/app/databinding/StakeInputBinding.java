/*
 * Binds a stake input field, its container and its helper text from stored values and the sport
 * theme. Setters for label, hint and the two boolean flags store a value, set their own dirty bit,
 * notify observers and request a rebind. executeBindings then runs only the blocks whose masks
 * meet the bits set since the last pass. Bit 64 is set by invalidateAll and is part of every mask,
 * so a full refresh runs all blocks. The constructor maps three views with no includes or id-only
 * views, clears their tags and calls invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.melbetgh.R;

public class StakeInputBinding extends InputFieldBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // variables
    private long mDirtyFlags = -1L;

    public StakeInputBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the container, 1 the input field and 2 the helper text. With no
        // includes and no id-only views, both lookup tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StakeInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        this.inputField.setTag(null);
        this.container.setTag(null);
        this.helperText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone is enough for a full refresh, because every mask in executeBindings
            // (64, 72, 80, 66 and 96) contains it.
            mDirtyFlags = 64;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (116 == variableId) {
            setStakeHintColor((int) variable);
        }
        else if (283 == variableId) {
            setLabel((String) variable);
        }
        else if (130 == variableId) {
            setErrorText((String) variable);
        }
        else if (125 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (64 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (95 == variableId) {
            setHint((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVisible(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setHint(String errorText) {
        this.errorText = errorText;
        synchronized (this) {
            mDirtyFlags |= 0x20;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(125);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared, so any setter call that lands during
        // this pass still leaves its bit set for a later pass.
        java.lang.String stakeHint = this.label;
        boolean boolVisible = this.visible;
        boolean boolEnabled = this.enabled;
        String stakeText = this.errorText;
        int stakeColor = 0;
        int hintColor = 0;
        float dimensionContainer = 0;
        float padding = 0;
        boolean boolVisibleGone = false;
        float padding1 = 0;

        if ((dirtyFlags & 64) != 0) {
            ColorTheme resolveColor = ThemeWrapper.getSportColors();

            if (resolveColor != null) {
                stakeColor = resolveColor.getButtonBase();
                hintColor = resolveColor.getTextTint();
            }
        }

        // Runs on a full refresh (64) or after setEnabled (0x8), since 64 | 8 = 72.
        if ((dirtyFlags & 72) != 0) {
            if((dirtyFlags & 72) != 0) {
                if (boolVisible) {
                    dirtyFlags |= 5376L;
                } else {
                    dirtyFlags |= 2688L;
                }
            }
            float getDimension;
            // When true, both paddings are zero_dp and the root uses the single height. Otherwise
            // the jalvedor start and end paddings and the regular height are used.
            if (boolVisible) {
                getDimension = this.inputField.getResources().getDimension(R.dimen.zero_dp);
            } else {
                getDimension = this.inputField.getResources().getDimension(R.dimen.jalvedor_input_padding_start);
            }
            padding = getDimension;

            padding1 = boolVisible ?
                    this.inputField.getResources().getDimension(R.dimen.zero_dp) :
                    this.inputField.getResources().getDimension(R.dimen.jalvedor_input_padding_end);

            dimensionContainer = this.container.getResources()
                    .getDimension(boolVisible ? R.dimen.jalvedor_stake_height_single : R.dimen.jalvedor_stake_height);
        }

        // Mask 80 is 64 | 0x10. For example, after setVisible(true) alone, the flags are 0x10, so
        // only this block and its setter block run, leaving the input and the container
        // unclickable and disabled.
        if ((dirtyFlags & 80) != 0) {
            boolVisibleGone = !boolEnabled;
        }

        if ((dirtyFlags & 64) != 0) {
            // Runs only on a full refresh, since no setter sets bit 64, so theme colors update
            // only through invalidateAll.
            this.inputField.setSelected(true);
            this.inputField.setHintTextColor(hintColor);
            ViewBindings.setTextColorRes(this.inputField, stakeColor, false);
            ViewBindings.setTextColorRes(this.helperText, stakeColor, false);
        }

        if ((dirtyFlags & 80) != 0) {
            this.inputField.setClickable(boolVisibleGone);
            this.inputField.setEnabled(boolVisibleGone);
            this.container.setClickable(boolVisibleGone);
            this.container.setEnabled(boolVisibleGone);
        }

        if ((dirtyFlags & 72) != 0) {
            ViewBindingAdapter.setPaddingStart(this.inputField, padding);
            ViewBindingAdapter.setPaddingEnd(this.inputField, padding1);
            ViewBindings.setViewHeight(this.container, dimensionContainer);
        }

        // Mask 66 is 64 | 0x2, the bit setLabel sets, so the label becomes the input's text.
        if ((dirtyFlags & 66) != 0) {
            TextViewBindingAdapter.setText(this.inputField, stakeHint);
        }

        // Mask 96 is 64 | 0x20, the bit setHint sets.
        if ((dirtyFlags & 96) != 0) {
            this.inputField.setHint(stakeText);
        }
    }

    public void setStakeHintColor(int stakeColor) {
        this.inputType = stakeColor;
    }

    @Override
    public void setLabel(String stakeHint) {
        this.label = stakeHint;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public void setErrorText(String stakeText) {
        this.hint = stakeText;
    }
}
