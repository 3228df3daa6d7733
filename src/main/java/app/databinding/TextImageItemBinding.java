/*
 * Colors the background of an image-and-text item root with the sport theme's main base color. The
 * text and image views are found by view id rather than by binding tag. executeBindings runs its
 * color step only when bit 0x1 is set, which happens after construction and after each
 * invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public class TextImageItemBinding extends ImageTextItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static  {
        // The two ids come from the com.appsflyer.R class. mapBindings looks up views with these
        // ids and puts the text view in slot 1 and the image in slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.appsflyer.R.id.text, 1);
        sViewsWithIds.put(com.appsflyer.R.id.image, 2);
    }

    private long mDirtyFlags = -1;

    public TextImageItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, sViewsWithIds));
    }

    private TextImageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[2]
        , (MaterialTextView) bindings[1]
        );
        // Only the root carries a binding tag to clear, because the other two views were found by
        // id.
        this.itemRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.theme.ColorTheme sportThemeColor = null;
        int sportThemeColorGetMainBase = 0;



        if ((dirtyFlags & 0x1L) != 0) {

                sportThemeColor = app.theme.ThemeWrapper.getSportColors();


                // If getSportColors returns null, the background is set from a color value of 0.
                if (sportThemeColor != null) {
                    // read sportThemeColor.getMainBase()
                    sportThemeColorGetMainBase = sportThemeColor.getMainBase();
                }
        }
        if ((dirtyFlags & 0x1L) != 0) {

            app.binding.views.ViewBindings.setBackgroundColorValue(this.itemRoot, sportThemeColorGetMainBase);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing is harmless here because 0x1 is the only bit this
            // binding uses.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set, with nothing stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
