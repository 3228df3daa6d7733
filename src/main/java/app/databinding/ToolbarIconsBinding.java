/*
 * Tints a toolbar's two icons, its title and its background from the sport theme, with no
 * variables and no observed fields. invalidateAll sets bit 0x1 and schedules a rebind. The next
 * executeBindings reads three colours once and applies them, falling back to 0 when the theme is
 * not available. Only another invalidateAll makes it read the theme again.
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

public class ToolbarIconsBinding extends AppBarBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }
    
    

    
    private long mDirtyFlags = -1L;


    public ToolbarIconsBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the toolbar, 1 the first icon, 2 the title and 3 the second icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    private ToolbarIconsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero passed to super means no observable fields, which is why onFieldChange handles
        // no cases.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[0]
            );
        this.iconFirst.setTag(null);
        this.iconSecond.setTag(null);
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
        int buttonBase = 0;
        int whiteTone10 = 0;
        int mainBorder = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock means a concurrent invalidateAll is
            // not lost; it triggers the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ColorTheme sportColors = ThemeWrapper.getSportColors();
            if (sportColors != null) {
                buttonBase = sportColors.getButtonBase();
                whiteTone10 = sportColors.getWhiteTone10();
                mainBorder = sportColors.getMainBorder();
            }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Both icon tints need API 21, while the title and toolbar colours are set at any API
            // level.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconFirst.setImageTintList(Converters.convertColorToColorStateList(buttonBase));
                this.iconSecond.setImageTintList(Converters.convertColorToColorStateList(whiteTone10));
            }
            // The title uses the same button-base colour as the first icon.
            ViewBindings.setTextColorRes(this.titleText, buttonBase, false);
            ViewBindings.setBackgroundTintColor(this.toolbar, mainBorder);
        }
    }
}
