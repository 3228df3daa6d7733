/*
 * Colors the title of an image-and-list section with the sport theme's accent color. The binding
 * has no variables and no observed fields. Its only dirty bit, 1, is set by invalidateAll, which
 * the constructor calls once. executeBindings then reads the theme and applies the color; no other
 * method in this class sets a bit.
 */
package app.databinding;

import app.binding.views.ViewBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class PellaDexBinding extends ImageRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The image and list views are found by id in slots 2 and 3. The title (slot 1) and the
        // root (slot 0) are tagged views whose tags are cleared in the constructor.
        viewIdMap.put(com.selvetia.melbetgh.R.id.bet_builder_img, 2);
        viewIdMap.put(com.selvetia.melbetgh.R.id.bet_builder_rv, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    // bits of bindings waiting to run
    private long dirtyFlags = -1L;

    public PellaDexBinding(@NonNull DataBindingComponent bindable, @NonNull View root) {
        this(bindable, root, ViewDataBinding.mapBindings(bindable, root, 4, includedLayouts, viewIdMap));
    }

    private PellaDexBinding(DataBindingComponent bindable, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, so onFieldChange is never
        // reached.
        super(bindable, root, 0,
                (ImageView) bindings[2], (RecyclerView) bindings[3], (TextView) bindings[1]);

        this.tvPellaDexTitle.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than OR-ed; bit 1 is the only bit this binding reads.
            dirtyFlags = 1;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int titleColorResId = 0;

        // Because bit 1 comes only from invalidateAll, the theme is read on the first pass and
        // after each full invalidation.
        long dirtyFlagsValue1 = (dirtyFlags & 1L);
        if (dirtyFlagsValue1 != 0) {
            ColorTheme sportColors = ThemeWrapper.getSportColors();
            if (sportColors != null) {
                // Without a theme, the value passed on is 0.
                titleColorResId = sportColors.getAccentColor();
            }
        }

        if (dirtyFlagsValue1 != 0) {
            ViewBindings.setTextColorRes(tvPellaDexTitle, titleColorResId, false);
        }
    }
}
