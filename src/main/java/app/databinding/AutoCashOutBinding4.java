/*
 * Applies colors from the sport color theme to a cash-out card layout: the card stroke, the text
 * and background tint of two buttons, a divider background and two text views. The layout stores
 * no variables and observes no fields, so the only dirty bit is 0x1, which invalidateAll sets.
 * executeBindings takes and clears that bit under the lock, reads the theme once and writes every
 * color in one pass. When the theme lookup returns null, each color falls back to 0 and is still
 * written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class AutoCashOutBinding4 extends AutoCashOutBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    /**
     * Maps the ids of views that carry no binding tag to slots 7 and 8 of the nine-slot array
     * built by mapBindings; slots 0 to 6 are found through the views' binding tags.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.selvetia.melbetgh.R.id.main, 7);
        VIEW_IDS.put(com.selvetia.melbetgh.R.id.stop_loss, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView titleView;

    /**
     * Starts as -1 with all bits set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private long dirtyFlags = -1;
    public AutoCashOutBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }
    private AutoCashOutBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing is observed. The casts fix which slot feeds
        // each parent field, so a change in slot numbers has to be matched here.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.view.View) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.selvetia.app.application.dravenor.cashout.AutoCashOutSeekView) bindings[7]
            , (com.selvetia.app.application.dravenor.cashout.AutoCashOutSeekView) bindings[8]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.cardView.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.divider.setTag(null);
        this.valueText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so the colors are applied even
        // though no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored, so any id reports true and changes nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no observed fields there is no slot to mark dirty, so a change notification never
        // triggers a rebind from here.
        return false;
    }

    @Override
    protected void  executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x1 exists, so a nonzero value here means a full rebind was requested.
        long themeFlags = dirtyFlags & 0x1L;
        ColorTheme colorTheme0;
        int buttonBaseColor;
        int mainAltColor;
        int mainTone5AltColor;
        int greyToneColor;
        int surfaceTone12AltColor;
        int accentColor;
        int whiteTone10Color;
        // The assignment inside the condition reads the theme only when a pass is due; a null
        // theme drops into the zero branch.
        if (themeFlags != 0 && (colorTheme0 = ThemeWrapper.getSportColors()) != null) {
            buttonBaseColor = colorTheme0.getButtonBase();
            mainAltColor = colorTheme0.getMainAlt();
            mainTone5AltColor = colorTheme0.getMainTone5();
            greyToneColor = colorTheme0.getGreyTone();
            surfaceTone12AltColor = colorTheme0.getSurfaceTone12();
            accentColor = colorTheme0.getAccentColor();
            whiteTone10Color = colorTheme0.getWhiteTone10();
        }
        else {
            whiteTone10Color = 0;
            buttonBaseColor = 0;
            mainAltColor = 0;
            mainTone5AltColor = 0;
            greyToneColor = 0;
            surfaceTone12AltColor = 0;
            accentColor = 0;
        }

        // batch finished
        if (themeFlags != 0) {
            ViewBindings.setCardStrokeColor(this.cardView, surfaceTone12AltColor);
            ViewBindings.setTextColorValue(this.firstButton, mainTone5AltColor);
            ViewBindings.setBackgroundTintColor(this.firstButton, mainTone5AltColor);
            ViewBindings.setTextColorRes(this.firstButton, buttonBaseColor, false);
            ViewBindings.setTextColorValue(this.secondButton, accentColor);
            ViewBindings.setBackgroundTintColor(this.secondButton, accentColor);
            ViewBindings.setTextColorRes(this.secondButton, mainAltColor, false);
            ViewBindings.setBackgroundColorValue(this.divider, greyToneColor);
            ViewBindings.setTextColorRes(this.valueText, whiteTone10Color, false);
            ViewBindings.setTextColorRes(this.titleView, buttonBaseColor, false);
        }
    }
}
