/*
 * Applies sport theme colors to a row of two icons and a title inside a LinearLayout. The
 * constructor maps four tagged views, with no id map, and sets dirty bit 1. executeBindings reads
 * the theme once. It gives the container the greyTone background, gives the title and start icon
 * buttonBase, and gives the end icon the textShade color. No variables are accepted, so only
 * invalidateAll brings new colors.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import androidx.databinding.adapters.Converters;

public class ImageTintTextBinding extends MatchDetailPellaDexBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ImageTintTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ImageTintTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 3 and 2 go to the two image parameters of the superclass and index 1 to the
        // text; index 0 is the root LinearLayout kept in this class.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2], (TextView) bindings[1]);
        this.iconStart.setTag((Object) null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.iconEnd.setTag((Object) null);
        this.titleText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @NonNull Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // surfaceToneAltColor holds the getTextShade value; all three colors remain 0 when the
        // theme is null.
        int buttonBaseColor = 0, greyToneColor = 0, surfaceToneAltColor = 0;

        ColorTheme sportColors = null;
        if ((dirtyFlags & 1L) != 0L) {
            sportColors = ThemeWrapper.getSportColors();

            if (sportColors != null) {
                buttonBaseColor = sportColors.getButtonBase();
                greyToneColor = sportColors.getGreyTone();
                surfaceToneAltColor = sportColors.getTextShade();
            }
        }

        if ((dirtyFlags & 1) != 0L) {
            // Both tints sit inside the API 21 check because setImageTintList is missing before
            // that level; the background and title color are set on every level.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconStart.setImageTintList(Converters.convertColorToColorStateList(buttonBaseColor));
                this.iconEnd.setImageTintList(Converters.convertColorToColorStateList(surfaceToneAltColor));
            }
            ViewBindings.setBackgroundColorValue(this.rootLayout, greyToneColor);
            ViewBindings.setTextColorRes(this.titleText, buttonBaseColor,false);
        }
    }
}
