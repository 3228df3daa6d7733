/*
 * Styles a sport tab card from the global theme. On a full invalidate (0x1, the only bit set
 * outside executeBindings) it colors the label with the theme's button base color and sets the
 * card stroke color to main tone 5. It sets the stroke width to 1 in light mode and 0 otherwise.
 * There are no variables or observed fields, so a theme or mode change shows only after
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class SportIconCardBinding extends HomeTopLiveSportTabBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The tab layout and sport icon are found by id at slots 2 and 3. The card root at slot 0 and
     * the label at slot 1 are found by binding tags, so mapBindings is asked for 4 slots.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(com.selvetia.melbetgh.R.id.tab_layout, 2);
        viewIdMap.put(com.selvetia.melbetgh.R.id.sport_icon, 3);
    }

    private long dirtyFlags = -1L;
    public SportIconCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    private SportIconCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[1]
            , (MaterialCardView) bindings[0]
            , (LinearLayoutCompat) bindings[2]
            );
        // Only the tagged views have binding tags to clear. The views found by id are not touched.
        this.labelText.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 selects every theme read and view update in executeBindings.
                dirtyFlags = 0x1L;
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int selected = 0;
        int notSelected = 0;
        float borderWidth = 0;
        if ((dirtyFlags & 0x1L) != 0) {

                boolean lightMode = ThemeWrapper.isLightMode();
                ColorTheme colorTheme = ThemeWrapper.getSportColors();

                // Bits 0x4 and 0x2 only record which mode branch was taken. They live in the local
                // copy and never reach the field.
                if((dirtyFlags & 0x1L) != 0) {
                        if(lightMode) {
                                dirtyFlags |= 0x4L;
                        }
                        else {
                                dirtyFlags |= 0x2L;
                        }
                }

            // read lightMode ? 1.0f : 0.0f
            borderWidth = lightMode ? 1.0f : 0.0f;


            // With no stored theme, both colors stay 0 and are still applied.
            if (colorTheme != null) {
                // read colorTheme.getButtonBase()
                selected = colorTheme.getButtonBase();
                // read colorTheme.getMainTone5()
                notSelected = colorTheme.getMainTone5();
            }
        }
        if ((dirtyFlags & 0x1L) != 0) {

            ViewBindings.setTextColorRes(this.labelText, selected, false);
            // The width and stroke color are written together, so each full bind sets both from
            // the same theme read.
            ViewBindings.setCardStrokeWidth(this.cardView, borderWidth);
            ViewBindings.setCardStrokeColor(this.cardView, notSelected);
        }
    }
}
