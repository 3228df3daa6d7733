/*
 * Colors a filter toolbar from the sport theme, setting the title's text color, the tint of two
 * image buttons and the toolbar's background tint. There are no variables, so the only dirty bit
 * is 0x1, which invalidateAll sets, first from the constructor. executeBindings then reads the
 * theme once and applies it. The back icon, filter view and multi-select checkbox are found by id
 * and are only held by the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.Converters;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.melbetgh.R;

public class ToolbarFilterBinding2 extends FilterToolbarBinding{

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These three views have no expressions, so mapBindings finds them by id and puts them in
        // slots 4 to 6.
        sViewsWithIds.put(R.id.ic_back, 4);
        sViewsWithIds.put(R.id.buttonFilter, 5);
        sViewsWithIds.put(R.id.multiSelect, 6);
    }
    private long mDirtyFlags = -1L;

    public ToolbarFilterBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ToolbarFilterBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass parameters; slots 4 to 6 come from the id table
        // above.
        super(bindingComponent, root, 0
            , (com.selvetia.app.application.filter.ToolbarFilterView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.CheckBox) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[0]
            );
        this.sportButtonFavorite.setTag(null);
        this.buttonTvSearch.setTag(null);
        this.titleView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There are no variables, so the single bit 0x1 stands for the whole bind.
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
            // With no variables, every id is reported as set and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int androidTextColorTitleView = 0;
        int imageViewClearButtonColorsGetWhiteTone10 = 0;
        int widgetToolbarColorsGetMainBorderJavaLangObjectNull = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null theme leaves all three colors at 0, and they are applied as 0.
        if ((dirtyFlags & 0x1L) != 0) {
            ColorTheme colors = ThemeWrapper.getSportColors();
            if (colors != null) {
                // read colors.buttonBase
                androidTextColorTitleView = colors.getButtonBase();
                // read colors.whiteTone10
                imageViewClearButtonColorsGetWhiteTone10 = colors.getWhiteTone10();
                // read colors.mainBorder
                widgetToolbarColorsGetMainBorderJavaLangObjectNull = colors.getMainBorder();
            }
        }

        if ((dirtyFlags & 0x1L) != 0) {

            // setImageTintList exists on ImageView only from API 21, so below that level the two
            // buttons get no tint from this binding.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                // api target 21

                this.sportButtonFavorite.setImageTintList(Converters.convertColorToColorStateList(imageViewClearButtonColorsGetWhiteTone10));
                // Both buttons share whiteTone10, wrapped in a single-color ColorStateList.
                this.buttonTvSearch.setImageTintList(Converters.convertColorToColorStateList(imageViewClearButtonColorsGetWhiteTone10));
            }
            ViewBindings.setTextColorRes(this.titleView, androidTextColorTitleView, false);
            // The toolbar takes mainBorder as its background tint through a ViewBindings helper.
            ViewBindings.setBackgroundTintColor(this.toolbar, widgetToolbarColorsGetMainBorderJavaLangObjectNull);
        }
    }
}
