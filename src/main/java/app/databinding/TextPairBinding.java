/*
 * Colours two MaterialTextViews inside a LinearLayout root from the sport colour theme. It takes
 * no variables and sets no text; invalidateAll, run once by the constructor, sets the only dirty
 * bit 0x1, and executeBindings then reapplies both text colours.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.theme.ThemeWrapper;
import com.google.android.material.textview.MaterialTextView;

public class TextPairBinding extends ItemGroupStageLeaderboardWinnersHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public TextPairBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root 0, then the two text views at 1 and 2, all found without an id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private TextPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[2]
        );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one bit in use rather than OR-ing, since no other bit exists.
                mDirtyFlags = 1;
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

    /**
     * There are no variables; any id returns true and nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        synchronized(this) {
            // Reading and clearing under the lock keeps an invalidateAll that arrives mid-pass
            // pending for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.theme.ColorTheme colorTheme = null;
        int appColor2 = 0;
        int appColor = 0;

        long dirtyFlagsAndFACTORY_LONG = dirtyFlags & 0x1L;
        if (dirtyFlagsAndFACTORY_LONG != 0) {
                        colorTheme = ThemeWrapper.getSportColors();
            // Without a theme both colours stay 0 and are applied as 0.
            if (colorTheme != null) {
                appColor2 = colorTheme.getButtonBase();
                appColor = colorTheme.getWhiteTone10();
            }
        }
        if ((dirtyFlagsAndFACTORY_LONG) != 0) {

            // The names cross: appColor2, the button base colour, goes to subtitleText, and
            // appColor, white tone 10, goes to titleText.
            app.binding.views.ViewBindings.setTextColorRes(this.subtitleText, appColor2, false);
            app.binding.views.ViewBindings.setTextColorRes(this.titleText, appColor, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
