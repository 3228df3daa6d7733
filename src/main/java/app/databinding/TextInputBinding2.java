/*
 * Binds a text input row made of a container, an edit field and an error label, driven by setters
 * for text, hint and a disabled state, plus theme colors. Those three setters each record their
 * own dirty bit and request a rebind. executeBindings recomputes the enabled state and applies
 * only the groups whose bits are set. A full invalidation sets bit 0x40, which is part of every
 * mask, and theme colors and the selected state are applied only then.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;

public class TextInputBinding2 extends InputFieldBinding3 {

    /**
     * There are no includes and no views found only by id, so all three views are found by binding
     * tag.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;

    /**
     * Bits: 0x2 text, 0x10 disabled state, 0x20 hint, 0x40 full invalidation.
     */
    private long mDirtyFlags = -1;

    public TextInputBinding2(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        3, includes, viewIds));
    }

    private TextInputBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextInputEditText) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]);

        this.inputEdit.setTag(null);
        this.inputContainer.setTag(null);
        this.errorView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (116 == variableId) {
            setAccentColor((java.lang.Integer) variable);
        } else if (283 == variableId) {
            setText((java.lang.String) variable);
        } else if (130 == variableId) {
            setInputType((java.lang.Integer) variable);
        } else if (125 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        } else if (64 == variableId) {
            setDisabled((java.lang.Boolean) variable);
        } else if (95 == variableId) {
            setHint((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String error = this.mErrorText;
        // setDisabled stores its value in mIsRequired, which is read here as the disabled flag.
        boolean isDisabled = this.mIsRequired;
        java.lang.String hint = this.mHintText;
        int buttonBaseColorByTypeObservableInt = 0;
        int mainTone3ColorByTypeObservableInt = 0;
        boolean isEnabled = false;

        // Computed only when it will be applied below. For example, setDisabled(true) sets 0x10;
        // 0x10 & 0x50 is nonzero, so isEnabled becomes false and both views are made unclickable
        // and disabled.
        if ((dirtyFlags & 0x50L) != 0) {
            isEnabled = !isDisabled;
        }

        if ((dirtyFlags & 0x40L) != 0) {
            ColorTheme theme = ThemeWrapper.getSportColors();
            if (theme != null) {
                buttonBaseColorByTypeObservableInt = theme.getButtonBase();
                mainTone3ColorByTypeObservableInt = theme.getMainTone3();
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {
            this.inputEdit.setSelected(true);

            // If the theme is null, both color values stay 0 when applied here.
            this.inputEdit.setHintTextColor(mainTone3ColorByTypeObservableInt);
            ViewBindings.setTextColorRes(this.inputEdit, buttonBaseColorByTypeObservableInt, false);
            ViewBindings.setTextColorRes(this.errorView, buttonBaseColorByTypeObservableInt, false);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.inputEdit.setClickable(isEnabled);
            this.inputEdit.setEnabled(isEnabled);
            this.inputContainer.setClickable(isEnabled);
            this.inputContainer.setEnabled(isEnabled);
        }
        // Bit 0x20 comes from setHint; 0x40 reapplies the hint on a full invalidation.
        if ((dirtyFlags & 0x60L) != 0) {
            this.inputEdit.setHint(hint);
        }
        // The edit field's text comes from mErrorText, which setText stores along with bit 0x2;
        // the error label's text is not set here.
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.inputEdit, error);
        }
    }

    public void setAccentColor(int accentColor) {
        this.mInputType = accentColor;
    }

    public void setInputType(int inputType) {
        this.mMaxLength = inputType;

    }

    public void setText(@Nullable java.lang.String text) {
        this.mErrorText = text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses property id 283, the same id that setVariable routes to this setter.
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public void setHint(@Nullable java.lang.String text) {
        this.mHintText = text;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        this.mIsEnabled = isEnabled;
    }

    /**
     * Bit 0x10 makes the next pass recompute isEnabled and reapply the clickable and enabled
     * states on both views.
     */
    public void setDisabled(boolean isDisabled) {
        this.mIsRequired = isDisabled;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
}
