/*
 * Applies theme colours to a prize amount row: a background for the divider, the grey tone for the
 * root layout and a text colour for one text view. It has no variables, and the only dirty bit is
 * the one invalidateAll sets, so each bind repaints the same three colours.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.melbetgh.R;

public class PrizeAmountBinding extends SportTournamentManyWinnersItemBinding {

    private static final ViewDataBinding.IncludedLayouts includesMap = null;

    private static final SparseIntArray viewIdsMap;
    private final ConstraintLayout rootLayout;
    // 0x1: full rebind
    private long dirtyFlags;

    static {
        // The amount and percent views are looked up by id and placed in slots 3 and 4 of the
        // array that mapBindings returns; the superclass receives slot 3 first and slot 4 third.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.amount, 3);
        viewIdsMap.put(com.selvetia.melbetgh.R.id.percent, 4);
    }
    public PrizeAmountBinding(DataBindingComponent bindingComponent, View root) {
        // There are five slots: 0 is the root layout, 1 and 2 are the views that get tags cleared
        // below, and 3 and 4 come from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includesMap, viewIdsMap));
    }

    private PrizeAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (android.view.View) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
        this.dirtyFlags = -1L;
        this.divider.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondWinnerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this class uses, and executeBindings tests nothing else.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, so an invalidateAll that arrives
            // during binding is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int sportColorsSportTone3AltInt = 0;
        int sportColorsWhiteTone10 = 0;
        int sportColorsGreyTone = 0;


        if ((dirtyFlags & 0x1L) != 0) {
            final ColorTheme sportColors = ThemeWrapper.getSportColors();
            // With no theme available the three colours stay 0 and are still applied.
            if (sportColors != null) {
                sportColorsSportTone3AltInt = sportColors.getSportTone3();
                sportColorsWhiteTone10 = sportColors.getWhiteTone10();
                sportColorsGreyTone = sportColors.getGreyTone();
            }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setBackgroundColorValue(this.divider, sportColorsSportTone3AltInt);
            ViewBindings.setBackgroundColorValue(this.rootLayout, sportColorsGreyTone);
            ViewBindings.setTextColorRes(this.secondWinnerText, sportColorsWhiteTone10, false);
        }
    }
}
