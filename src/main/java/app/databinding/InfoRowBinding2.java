/*
 * Shows a ConditionItem as a title row and a value row in a LinearLayout, and colours both texts
 * with the sport theme's button base colour. setCondition stores the item and sets bit 0x1 of
 * mDirtyFlags, invalidateAll sets bit 0x2, and both request a rebind. executeBindings later takes
 * and clears the flags under the lock. It redraws text and visibility on either bit, and reads the
 * colour from ThemeWrapper only when bit 0x2 is set.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import groupstage.ConditionItem;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class InfoRowBinding2 extends GroupStageConditionPrizeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1 so the binding never reads as clean before the constructor's invalidateAll sets
     * it to 2. Bit 0x1 marks a new condition and bit 0x2 a full rebind. Every access is inside
     * synchronized(this), so setters and executeBindings see one consistent value.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public InfoRowBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots from the layout's binding tags: 0 the root, 1 the title
        // text and 2 the value text. No includes or id map are involved.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private InfoRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                );
        // Each view's tag is reset to null once mapBindings has found it.
        titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because bit 0x2 already passes every 0x3 test below, so
                // a pending 0x1 adds nothing.
                mDirtyFlags = 2L;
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
        boolean variableSet = true;
        // Only variable id 57 is accepted. Any other id returns false and leaves the condition
        // unchanged.
        if (57 == variableId) {
            setCondition((ConditionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCondition(@Nullable ConditionItem Condition) {
        this.condition = Condition;
        synchronized(this) {
            // Sets only the condition bit, so the next pass redoes text and visibility but keeps
            // the current colour.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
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
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setter that runs after this sets
            // its bit again and requests a new pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConditionItem condition = this.condition;
        ColorTheme colorInfo;
        int colorInfoButtonBase = 0;
        // If getSportColors returns null, the colour stays 0 and 0 is still applied below.
        if ((dirtyFlags & 0x2L) != 0 && (colorInfo = ThemeWrapper.getSportColors()) != null) {
            colorInfoButtonBase = colorInfo.getButtonBase();
        }

        String conditionLabel = null;
        String conditionValue = null;
        int conditionLabelVisibility = 0;
        int conditionValueVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (condition != null) {
                conditionLabel = condition.getLabel();
                conditionValue = condition.getValue();
            }
            boolean textUtilsIsEmptyConditionLabel = TextUtils.isEmpty(conditionLabel);
            boolean textUtilsIsEmptyConditionValue = TextUtils.isEmpty(conditionValue);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= textUtilsIsEmptyConditionLabel ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= textUtilsIsEmptyConditionValue ? 0x20L : 0x10L;
            }
            // empty texts are hidden
            conditionLabelVisibility = textUtilsIsEmptyConditionLabel ? View.GONE : View.VISIBLE;
            conditionValueVisibility = textUtilsIsEmptyConditionValue ? View.GONE : View.VISIBLE;
        }

        // Example: label "Goals" and value "" give a VISIBLE title "Goals" and a GONE value. After
        // setCondition alone the flags are 0x1, so this block runs but the colour block does not.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, conditionLabel);
            this.titleText.setVisibility(conditionLabelVisibility);
            TextViewBindingAdapter.setText(this.valueText, conditionValue);
            this.valueText.setVisibility(conditionValueVisibility);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.setTextColorRes(this.titleText, colorInfoButtonBase, false);
            ViewBindings.setTextColorRes(this.valueText, colorInfoButtonBase, false);
        }
    }
}
