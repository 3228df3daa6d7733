/*
 * Colors a toolbar from the sport color theme: it tints the back icon, colors the title and tints
 * the toolbar background. It binds no variables and watches no observables, so bit 1, set only by
 * invalidateAll, is the one trigger, and each executeBindings pass clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.Converters;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.app.application.filter.ToolbarFilterView;
import com.selvetia.melbetgh.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public class ToolbarFilterBinding3 extends FilterToolbarBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        // ic_back and buttonFilter carry no binding tag, so mapBindings finds them by id at slots
        // 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_back, 3);
        sViewsWithIds.put(R.id.buttonFilter, 4);
    }

    public ToolbarFilterBinding3(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ToolbarFilterBinding3(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 0 means no observable slots, matching onFieldChange, which never reports a change.
        super(
                bindingComponent,
                view,
                0,
                (ToolbarFilterView) objects[4],
                (AppCompatImageView) objects[2],
                (ImageButton) objects[3],
                (MaterialTextView) objects[1],
                (MaterialToolbar) objects[0]
        );

        // Replaced by bit 1 in invalidateAll, which the constructor calls last.
        this.mDirtyFlags = -1L;

        this.backIcon.setTag(null);
        this.titleText.setTag(null);
        this.toolbar.setTag(null);

        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit this binding uses.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Each color stays 0 when the theme is null, and that 0 is then applied to the views.
        int buttonColor = 0;
        int textColor = 0;
        int toolbarColor = 0;

        if ((dirtyFlags & 1L) != 0) {
            ColorTheme colors = ThemeWrapper.getSportColors();

            if (colors != null) {
                buttonColor = colors.getButtonBase();
                textColor = colors.getWhiteTone10();
                toolbarColor = colors.getMainBorder();
            }
        }

        if ((dirtyFlags & 1L) != 0) {
            // setImageTintList is available only from API 21, so older devices keep the default
            // back icon tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.backIcon.setImageTintList(Converters.convertColorToColorStateList(textColor));
            }

            ViewBindings.setTextColorRes(this.titleText, buttonColor, false);
            ViewBindings.setBackgroundTintColor(this.toolbar, toolbarColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the scheduled pass clears the bit.
            return mDirtyFlags != 0L;
        }
    }
}
