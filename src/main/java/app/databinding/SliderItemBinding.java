/*
 * Recolours a slider item: a MaterialCardView root whose stroke takes the accent colour, an icon
 * tinted with the button base colour, and a Slider that is passed to the parent binding but not
 * styled here. There are no variables, so the single dirty bit 0x1 is set only by invalidateAll,
 * which the constructor calls once to trigger the first executeBindings pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.theme.ThemeWrapper;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

public class SliderItemBinding extends ItemJalveDorSliderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The Slider is located by this id into slot 2 of the three-slot array.
        viewIdMap.put(R.id.slider, 2);
    }

    private long mDirtyFlags = -1L;

    public SliderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private SliderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[0]
                , (AppCompatImageView) bindings[1]
                , (Slider) bindings[2]
        );
        // The card in slot 0 is the root itself, so unlike layouts with a separate container, no
        // extra root field is kept.
        this.sliderCard.setTag(null);
        this.sliderIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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

    /**
     * There are no variables; any id returns true and nothing is stored.
     */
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
        synchronized(this) {
            // Snapshot and clear under the lock so that a later invalidateAll is not lost during
            // the pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.theme.ColorTheme colorTheme = null;
        int appColor = 0;
        int appColor2 = 0;

        long dirtyFlagsAndFACTORY_LONG = dirtyFlags & 0x1L;
        if (dirtyFlagsAndFACTORY_LONG != 0) {
                        colorTheme = ThemeWrapper.getSportColors();
            // Without a theme both colours stay 0 and are still applied.
            if (colorTheme != null) {
                appColor = colorTheme.getButtonBase();
                appColor2 = colorTheme.getAccentColor();
            }
        }

        if ((dirtyFlagsAndFACTORY_LONG) != 0) {
                        app.binding.views.ViewBindings.setCardStrokeColor(this.sliderCard, appColor2);
            app.binding.views.ViewBindings.setImageTint(this.sliderIcon, appColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
