/*
 * Shows an arrow icon over a background view whose visibility follows the expanded flag. The arrow
 * tint and the background tint come from the theme and are applied only on a full rebind.
 * setExpanded sets bit 0x1, so later toggles change only the visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.Converters;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class ToggleIconBinding extends CollapsibleImageBinding {

    private static final ViewDataBinding.IncludedLayouts includesMap = null;

    private static final SparseIntArray viewIdsMap = null;
    private final android.view.View backgroundView;
    // 0x1: expanded, 0x2: full rebind
    private long dirtyFlags;

    public ToggleIconBinding(DataBindingComponent bindingComponent, View root) {
        // There are three slots: the container root in 0, the arrow in 1, and in 2 the background
        // view that this class holds itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includesMap, viewIdsMap));
    }

    private ToggleIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.arrowIcon.setTag(null);
        this.backgroundView = (android.view.View) bindings[2];
        this.backgroundView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The visibility step tests 0x3, so the full-rebind bit alone also applies the current
            // expanded value.
            this.dirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (210 == variableId) {

            // The value must be a non-null Boolean, because it is unboxed into setExpanded's
            // boolean parameter.
            setExpanded((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExpanded(boolean expanded) {

        // The value is stored before its bit is set, so the pass that sees the bit reads the new
        // value.
        this.mExpanded = expanded;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Holds false until setExpanded is first called.
        boolean expanded = this.mExpanded;
        int arrowIconAndroidColorWhiteTone10 = 0;
        int backgroundViewAndroidColorAccentBaseInt = 0;

        if ((dirtyFlags & 0x2L) != 0) {
            final ColorTheme sportColors = ThemeWrapper.getSportColors();
            if (sportColors != null) {
                backgroundViewAndroidColorAccentBaseInt = sportColors.getAccentBase();
                arrowIconAndroidColorWhiteTone10 = sportColors.getWhiteTone10();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // setImageTintList exists only from API 21, so on older devices the arrow keeps its
            // own colours.
            if (getBuildSdkInt() >= 21) {
                this.arrowIcon.setImageTintList(Converters.convertColorToColorStateList(arrowIconAndroidColorWhiteTone10));
            }
            ViewBindings.setBackgroundTintColor(this.backgroundView, backgroundViewAndroidColorAccentBaseInt);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setExpanded(true) leaves the flags at 0x1, which skips both colour steps
            // and only updates visibility.
            ViewBindings.setVisibleFlag(this.backgroundView, expanded);
        }
    }
}
