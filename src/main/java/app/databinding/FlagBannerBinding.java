/*
 * Applies sport theme colors to a championship or tournament row: the title and subtitle text
 * color, the divider background and the arrow icon. mapBindings fills a 6-slot array. Slots 1 to 5
 * go to the parent and slot 0, the root layout, stays here. A single dirty bit, value 1, is set by
 * invalidateAll and consumed by executeBindings, which reads the theme again on each pass. No
 * variables are accepted and no fields are observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.utils.BetStakeViewHelper;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class FlagBannerBinding extends ItemChampionshipTournamentBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The flag image is found by id and placed in slot 5. executeBindings never styles it.
        viewIdMap.put(com.selvetia.melbetgh.R.id.flag, 5);
    }

    private final LinearLayoutCompat rootLayout;
    private long dirtyFlags = -1L;

    public FlagBannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private FlagBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot casts must follow the parent constructor's parameter order; the 0 is the count
        // of observed fields.
        super(bindingComponent, root, 0,
                (MaterialTextView) bindings[3],
                (ShapeableImageView) bindings[5],
                (View) bindings[2],
                (AppCompatImageView) bindings[1],
                (MaterialTextView) bindings[4]);

        titleText.setTag(null);
        divider.setTag(null);

        rootLayout = (LinearLayoutCompat) bindings[0];
        rootLayout.setTag(null);

        arrowIcon.setTag(null);
        subtitleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirty;

        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        long changed = dirty & 1L;
        // Skips the theme lookup and all view updates when the single bit is clear.
        if (changed == 0L) return;

        int textColor = 0;
        int dividerColor = 0;
        // A null theme leaves both colors at 0, a transparent color int.
        ColorTheme theme = ThemeWrapper.getSportColors();
        if (theme != null) {
            textColor = theme.getWhiteTone10();
            dividerColor = theme.getMainTone10();
        }

        ViewBindings.setTextColorRes(titleText, textColor, false);
        ViewBindings.setBackgroundColorValue(divider, dividerColor);
        // The arrow icon goes through BetStakeViewHelper.setTeamLogo with the same color used for
        // both texts, not through a ViewBindings tint call.
        BetStakeViewHelper.setTeamLogo(arrowIcon, textColor);
        ViewBindings.setTextColorRes(subtitleText, textColor, false);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending only while the one flag bit is still set, because there are no child bindings to
        // ask.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
