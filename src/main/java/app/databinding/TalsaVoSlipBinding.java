/*
 * Binds a bet-slip layout whose footer is another layout's binding and whose own work is tinting a
 * bonus-criteria warning. The constructor maps eight slots, registers the footer as contained and
 * calls invalidateAll. That call also invalidates the footer and schedules a rebind. Each pass
 * reads the button-base colour only on a full refresh and applies it. The footer is then flushed,
 * so footer work runs on every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.Converters;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

/**
 * Bet slip with an included footer, exposed as footerBinding, and a bonus-criteria warning icon and text
 * tinted from the sport theme. Dirty bits: 0x1 footer changed, 0x2 full refresh.
 */
public class TalsaVoSlipBinding extends JalveDorMultiBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        // The footer is included inside the view at slot 1, and its binding is stored in slot 4.
        INCLUDES.setIncludes(1, new String[]{"layout_multi_bet_slip_footer"}, new int[]{4}, new int[]{com.selvetia.melbetgh.R.layout.layout_multi_bet_slip_footer});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.bet_slip_multi_rv, 5);
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.bonus_criteria_warning_group, 6);
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.bet_slip_multi_place_btn, 7);
    }
    
    private final LinearLayout mRootLinear;
    private final ConstraintLayout mRoot;

    
    private long mDirtyFlags = -1L;


    public TalsaVoSlipBinding(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 and 1 are the root views, 2 the warning icon, 3 the warning text, 4 the footer
        // binding, 5 the list, 6 the warning group and 7 the place button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }
    private TalsaVoSlipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FreeJalveDorBinding) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        // This must follow the super call, which is where footerBinding is set.
        setContainedBinding(this.footerBinding);
        this.bonusCriteriaWarningIcon.setTag(null);
        this.bonusCriteriaWarningText.setTag(null);
        this.mRootLinear = (android.widget.LinearLayout) bindings[0];
        this.mRootLinear.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A footer change sets only 0x1, which never re-tints the warning. Only a full
                // refresh reads the colours again.
                mDirtyFlags = 0x2L;
        }
        this.footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if either this binding or its footer has work pending.
        if (this.footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFooter((FreeJalveDorBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 from the footer sets bit 0x1 and reports the change as handled. Other ids are
     * ignored.
     */
    private boolean onChangeFooter(FreeJalveDorBinding Footer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int buttonBase = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock keeps a footer change that arrives during this pass
            // for the next one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ColorTheme sportColors = ThemeWrapper.getSportColors();
                // Without sport colours, the warning icon and text both receive 0.
                if (sportColors != null) {
                    buttonBase = sportColors.getButtonBase();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Below API 21 the warning icon keeps its own colour, while the text is still coloured.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.bonusCriteriaWarningIcon.setImageTintList(Converters.convertColorToColorStateList(buttonBase));
            }
            ViewBindings.setTextColorRes(this.bonusCriteriaWarningText, buttonBase, false);
        }
        // The footer is flushed even on passes where none of this binding's own bits were set.
        ViewDataBinding.executeBindingsOn(footerBinding);
    }
}
