/*
 * Binds a stake entry field, an edit text with a caption inside a constraint layout. It is driven
 * by value, focusable and enabled properties, plus theme colors and a translated hint. The setters
 * for those three properties store the value, OR in their own dirty bit, notify observers and
 * request a rebind. executeBindings then updates only the view groups whose mask shares a bit with
 * the pending flags. Bit 0x20, set by invalidateAll, is part of every mask, so a full invalidation
 * refreshes everything.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.melbetgh.R;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

public class StakeInputBinding2 extends TextInputBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No view is looked up by id; all three slots come from binding tags.
     */
    private static final SparseIntArray viewIds = null;
    private long mDirtyFlags = -1L;

    public StakeInputBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private StakeInputBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (TextInputEditText) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        this.inputText.setTag(null);
        this.inputLayout.setTag(null);
        this.inputCaption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, the bit shared by every mask in executeBindings, so the first pass runs
            // all blocks.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (116 == variableId) {
            setStakeIndex((Integer) variable);
        } else if (283 == variableId) {
            setValue((String) variable);
        } else if (130 == variableId) {
            setLabel((String) variable);
        } else if (125 == variableId) {
            setFocusable((Boolean) variable);
        } else if (64 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(final boolean strikes) {
        super.mEnabled = strikes;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setFocusable(final boolean FocusButtons) {
        super.mFocusable = FocusButtons;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    public void setLabel(final String odd) {
        this.mLabel = odd;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The fields are read once up front, so every block works from the same snapshot.
        String value = this.mValue;
        boolean focusable = this.mFocusable;
        boolean enabled = this.mEnabled;

        float stakeHeight = 0f;
        float paddingStart = 0f;
        float paddingEnd = 0f;
        int textColor = 0;
        int hintColor = 0;
        boolean clickable = false;

        if ((dirtyFlags & 0x20L) != 0) {
            final ColorTheme sportColorTheme = ThemeWrapper.getSportColors();
            if (sportColorTheme != null) {
                textColor = sportColorTheme.getButtonBase();
                hintColor = sportColorTheme.getMainTone3();
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            if ((dirtyFlags & 0x28L) != 0) {
                if (focusable) {
                    dirtyFlags |= 0xA80L;
                }
                else {
                    dirtyFlags |= 0x540L;
                }
            }

            // For example, focusable true picks jalvedor_stake_height_single and zero_dp padding
            // on both sides. False picks jalvedor_stake_height with the input's start and end
            // paddings.
            stakeHeight = this.inputLayout.getResources().getDimension(focusable ? R.dimen.jalvedor_stake_height_single : R.dimen.jalvedor_stake_height);
            final Resources resources = this.inputText.getResources();
            paddingStart = resources.getDimension(focusable ? R.dimen.zero_dp : R.dimen.jalvedor_input_padding_start);
            paddingEnd = focusable ? this.inputText.getResources().getDimension(R.dimen.zero_dp) : this.inputText.getResources().getDimension(R.dimen.jalvedor_input_padding_end);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // clickable is the inverse of enabled. setEnabled(false) leaves both views clickable
            // and enabled, and setEnabled(true) turns both off.
            clickable = !enabled;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.inputText.setSelected(true);
            // The hint and the colors change only on a full invalidation, 0x20.
            this.inputText.setHint(TranslationsPrefService.getSportTranslations().getJalvedorStakePerBet());
            this.inputText.setHintTextColor(hintColor);
            ViewBindings.setTextColorRes(this.inputText, textColor, false);
            ViewBindings.setTextColorRes(this.inputCaption, textColor, false);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.inputText.setClickable(clickable);
            this.inputText.setEnabled(clickable);
            this.inputLayout.setClickable(clickable);
            this.inputLayout.setEnabled(clickable);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ViewBindingAdapter.setPaddingStart(this.inputText, paddingStart);
            ViewBindingAdapter.setPaddingEnd(this.inputText, paddingEnd);
            ViewBindings.setViewHeight(this.inputLayout, stakeHeight);
        }
        // Mask 0x22 pushes the text when setValue marked 0x2 or on a full invalidation.
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.inputText, value);
        }
    }

    @Override
    public void setValue(final String value) {
        this.mValue = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    public void setStakeIndex(final int stakeIndex) {
        // Stores into mInputType without marking anything dirty or requesting a rebind.
        this.mInputType = stakeIndex;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
