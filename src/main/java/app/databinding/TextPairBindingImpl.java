/*
 * Concrete binding for a two-text row, a tax label and a tax amount, that has no variables and
 * only colors the texts from the sport theme. The constructor sets the single dirty bit, so the
 * first executeBindings reads the theme and applies both colors. Later calls do nothing until
 * invalidateAll sets the bit again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextPairBindingImpl extends ItemJalveDorTaxBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root layout is kept privately here, unlike the two text views that the superclass
     * exposes.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public TextPairBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects three views: index 0 is the root layout, and indices 1 and 2 go to the
        // superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TextPairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.google.android.material.textview.MaterialTextView) bindings[2], (com.google.android.material.textview.MaterialTextView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.taxAmount.setTag(null);
        this.taxLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the mask under the lock, so a rebind requested during the update is not
        // dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int taxTextColor = 0;
        int labelTextColor = 0;
        app.theme.ColorTheme colorTheme = null;

        if ((dirtyFlags & 0x1L) != 0) {
            colorTheme = app.theme.ThemeWrapper.getSportColors();
            if (colorTheme != null) {
                // The amount uses the button-base color and the label the white tone. With a null
                // theme both stay 0, and zero is still applied below.
                taxTextColor = colorTheme.getButtonBase();
                labelTextColor = colorTheme.getWhiteTone10();
            }
        }

        if ((dirtyFlags & 0x1L) != 0) {
            app.binding.views.ViewBindings.setTextColorRes(this.taxAmount, taxTextColor, false);
            app.binding.views.ViewBindings.setTextColorRes(this.taxLabel, labelTextColor, false);
        }
    }
}
