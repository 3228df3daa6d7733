/*
 * Binds a settings screen layout to its views and paints them with the current theme's colours; it
 * has no data variables. The constructor finds each view by its slot in the mapped array, hands
 * them to the superclass and clears their binding tags, then calls invalidateAll to schedule a
 * first pass. invalidateAll and executeBindings share dirtyFlags under the instance lock. Bit 1 of
 * dirtyFlags makes executeBindings read ThemeWrapper once and push each colour and stroke width to
 * the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.Converters;

public class JalvedorSettingsBinding extends AutoCashoutSeekViewBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Views without binding tags are found by resource id and put in slots 13 to 16, so they are
     * not tag-cleared in the constructor.
     */
    private static final SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(com.selvetia.melbetgh.R.id.on_switch, 13);
        viewIds.put(com.selvetia.melbetgh.R.id.partial_cashout_layout, 14);
        viewIds.put(com.selvetia.melbetgh.R.id.cashoutSeekbar, 15);
        viewIds.put(com.selvetia.melbetgh.R.id.hover, 16);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public JalvedorSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Eighteen slots: the root and the footer's card apart, as the view hides the footer alone. The
        // casts in the private constructor must follow these indices, and a mismatch fails with
        // ClassCastException on inflation.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewIds));
    }

    private JalvedorSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; it matches onFieldChange having no cases.
        super(bindingComponent, root, 0
            , (Slider) bindings[15]
            , (MaterialTextView) bindings[10]
            , (FrameLayout) bindings[16]
            , (AppCompatImageView) bindings[2]
            , (TextInputEditText) bindings[9]
            , (TextInputLayout) bindings[8]
            , (MaterialTextView) bindings[12]
            , (MaterialTextView) bindings[11]
            , (MaterialSwitch) bindings[13]
            , (ConstraintLayout) bindings[14]
            , (MaterialTextView) bindings[5]
            , (MaterialCardView) bindings[3]
            , (MaterialTextView) bindings[4]
            , (MaterialCardView) bindings[6]
            , (MaterialCardView) bindings[7]
            , (MaterialTextView) bindings[1]
            , (MaterialCardView) bindings[17]
        );
        // mapBindings reads these tags to locate the views; clearing them afterwards means a later
        // scan of this tree won't match them again.
        minValueText.setTag(null);
        icon.setTag(null);
        amountInput.setTag(null);
        amountLayout.setTag(null);
        cashoutText.setTag(null);
        subtitleText.setTag(null);
        labelText.setTag(null);
        rangeCard.setTag(null);
        infoText.setTag(null);
        switchCard.setTag(null);
        partialCashoutCard.setTag(null);
        footerText.setTag(null);
        footerCard.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and asks for a rebind, so the first theme pass runs without any
        // setter being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Under the same lock that executeBindings uses to take and reset the flags, so a call
        // made during a pass marks a new pass and is not lost.
        synchronized (this) {
                dirtyFlags = 1;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {

        // Returns true for any id but stores nothing, since the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset together. An invalidate arriving after this point sets
        // bit 1 again and leads to a fresh pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // cards get a stroke only in light mode
        float strokeWidth = 0f;
        int ButtonBase = 0;
        int MainTone5Alt = 0;
        int AccentColor = 0;
        int ErrorColor = 0;
        int GreyTone = 0;
        int WhiteTone10 = 0;
        int SurfaceTone12b = 0;
        int SurfaceTone3 = 0;
        // Only bit 1 gates work. If it is clear, every view keeps what the last pass set.
        if ((dirtyFlags & 0x1L) != 0) {
            boolean isLightMode = ThemeWrapper.isLightMode();
            ColorTheme themeWrapperGetSportColors = ThemeWrapper.getSportColors();
            if ((dirtyFlags & 0x1L) != 0) {
                dirtyFlags |= isLightMode ? 0x4L : 0x2L;
            }
            if (isLightMode) {
                strokeWidth = 1.0f;
            }
            // If getSportColors returns null, every colour stays 0, so the views below get colour
            // value 0 and not skipped setters.
            if (themeWrapperGetSportColors != null) {
                ButtonBase = themeWrapperGetSportColors.getButtonBase();
                MainTone5Alt = themeWrapperGetSportColors.getMainTone5();
                AccentColor = themeWrapperGetSportColors.getAccentColor();
                ErrorColor = themeWrapperGetSportColors.getError();
                GreyTone = themeWrapperGetSportColors.getGreyTone();
                WhiteTone10 = themeWrapperGetSportColors.getWhiteTone10();
                SurfaceTone12b = themeWrapperGetSportColors.getSurfaceTone12b();
                SurfaceTone3 = themeWrapperGetSportColors.getSurfaceTone3();
            }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setTextColorRes(this.minValueText, ErrorColor, false);
            ViewBindings.setTextColorRes(this.amountInput, ButtonBase, false);
            this.amountLayout.setSuffixTextColor(Converters.convertColorToColorStateList(WhiteTone10));
            ViewBindings.setTextColorRes(this.cashoutText, WhiteTone10, false);
            ViewBindings.setTextColorRes(this.subtitleText, WhiteTone10, false);
            ViewBindings.setTextColorRes(this.labelText, AccentColor, false);
            this.rangeCard.setCardBackgroundColor(GreyTone);
            ViewBindings.setCardStrokeWidth(this.rangeCard, strokeWidth);
            ViewBindings.setCardStrokeColor(this.rangeCard, MainTone5Alt);
            ViewBindings.setTextColorRes(this.infoText, WhiteTone10, false);
            this.switchCard.setCardBackgroundColor(GreyTone);
            ViewBindings.setCardStrokeWidth(this.switchCard, strokeWidth);
            ViewBindings.setCardStrokeColor(this.switchCard, MainTone5Alt);
            // Unlike the other two cards, this one gets a background and stroke colour but no
            // stroke width from this pass.
            this.partialCashoutCard.setCardBackgroundColor(SurfaceTone3);
            ViewBindings.setCardStrokeColor(this.partialCashoutCard, SurfaceTone12b);
            ViewBindings.setTextColorRes(this.footerText, ButtonBase, false);
            // ImageView.setImageTintList exists only from API 21. Below that, the icon keeps the
            // tint from its layout.
            if (getBuildSdkInt() >= 21) {
                this.icon.setImageTintList(Converters.convertColorToColorStateList(WhiteTone10));
            }
        }
    }
}
