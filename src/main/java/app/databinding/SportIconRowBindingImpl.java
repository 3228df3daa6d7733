/*
 * Concrete binding for a row with a plain View, two text views and two image views, which colors
 * them from the sport theme. The constructor maps six slots, four from binding tags and two by id,
 * and hands five views to the superclass. It keeps the root LinearLayoutCompat privately and
 * schedules a pass. executeBindings reads ThemeWrapper.getSportColors() and applies three of its
 * colors. A single dirty bit triggers the pass, and no variables or observable fields are
 * involved.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

public class SportIconRowBindingImpl extends SportIconRowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // sport_icon fills slot 4 and flag fills slot 5; neither has its tag cleared below.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.selvetia.melbetgh.R.id.sport_icon, 4);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.flag, 5);
    }
    // views
    @NonNull
    private final LinearLayoutCompat rowLayout;
    // StateFields
    private long dirtyFlags = -1;
    /**
     * dirtyFlags starts at -1, with every bit set, so hasPendingBindings is true from the start.
     * The 6 is the array length, covering slots 0 to 5.
     */
    public SportIconRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private SportIconRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is slot 2, 5, 1, 4, then 3. Slot 1 is a plain View stored as icon,
        // which only receives a background color.
        super(bindingComponent, root, 0
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (android.view.View) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
        );
        // Clears tags on the four tag-mapped views, slots 0 to 3; slot 0 is the root rowLayout.
        this.titleText.setTag(null);
        this.icon.setTag(null);
        this.rowLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rowLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
       invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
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
        // Copying and zeroing together under the lock keeps an invalidateAll from another thread
        // from being dropped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ColorTheme colorщSport = null;
        int colorщSportAccentDeepFallback = 0;
        // Despite its long name, this local holds only getMainBorder(), which is used for the row
        // background.
        int colorщSportMainBorderStrongColorщSportMainBorder = 0;
        int colorщSportMainBorderStrong = 0;

        if ((dirtyFlags & 0x1L) != 0) {
            colorщSport = ThemeWrapper.getSportColors();

            // With a null theme all three values stay 0, and that 0 is what both backgrounds and
            // both text colors receive.
            if (colorщSport != null) {
                // read: app.theme.ColorTheme.getAccentDeep30()
                colorщSportAccentDeepFallback = colorщSport.getAccentDeep30();
                // read: app.theme.ColorTheme.getMainBorderStrong()
                colorщSportMainBorderStrong = colorщSport.getMainBorderStrong();
                // read: app.theme.ColorTheme.getMainBorder()
                colorщSportMainBorderStrongColorщSportMainBorder = colorщSport.getMainBorder();
            }
        }
        // Example: flags 1 give 1 & 0x1 = 1, so titleText and subtitleText both get accentDeep30,
        // icon gets mainBorderStrong and rowLayout gets mainBorder.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setTextColorRes(this.titleText, colorщSportAccentDeepFallback, false);
            ViewBindings.setBackgroundColorValue(this.icon, colorщSportMainBorderStrong);
            ViewBindings.setBackgroundColorValue(this.rowLayout, colorщSportMainBorderStrongColorщSportMainBorder);
            ViewBindings.setTextColorRes(this.subtitleText, colorщSportAccentDeepFallback, false);
        }
    }
}
