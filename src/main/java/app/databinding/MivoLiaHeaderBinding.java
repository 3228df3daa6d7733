/*
 * Colors a toolbar header from the sport theme: the back icon and title take the button base
 * color, and the toolbar background takes the main border color. There are no variables and no
 * observed fields, so the only dirty bit is 0x1, set by invalidateAll, and each invalidation
 * causes one themed pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.Converters;
import com.selvetia.app.application.mivolia.MivoLiaJoinButton;
import com.selvetia.melbetgh.R;
import com.google.android.material.appbar.MaterialToolbar;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

public class MivoLiaHeaderBinding extends MivoLiaToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    public MivoLiaHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: toolbar 0, back icon 1, title 2, and join button 3, which is mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                includes, viewsWithIds));
    }

    private MivoLiaHeaderBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // With zero observed fields, onFieldChange never receives events.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (MivoLiaJoinButton) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (MaterialToolbar) bindings[0]
        );
        this.dirtyFlags = -1L;
        this.backIcon.setTag(null);
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit covers all of the header's work.
            dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        int colorRes1 = 0;
        int colorRes2 = 0;
        if ((dirtyFlagsLocal & 0x1L) != 0) {

            // A null theme leaves both colors 0, and those zeros are still applied below.
            ColorTheme theme = ThemeWrapper.getSportColors();

            if (theme != null) {
                colorRes1 = theme.getButtonBase();
                colorRes2 = theme.getMainBorder();
            }
        }
        if ((dirtyFlagsLocal & 0x1L) != 0) {

            // setImageTintList needs API 21, so on older builds the back icon stays untinted while
            // the title and toolbar still get colors.
            if (getBuildSdkInt() >= 21) {
                this.backIcon.setImageTintList(Converters.convertColorToColorStateList(colorRes1));
            }
            ViewBindings.setTextColorRes(this.titleText, colorRes1, false);
            ViewBindings.setBackgroundTintColor(this.toolbar, colorRes2);
        }
    }

    static {
        viewsWithIds = new SparseIntArray();
        // mivoLiaJoin has no binding tag, so its id maps it to index 3 for mapBindings.
        viewsWithIds.put(R.id.mivoLiaJoin, 3);
    }
}
