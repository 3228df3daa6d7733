/*
 * Colors a card item from the sport theme: the two icons get image tints, the label gets a text
 * color, and the card gets a background color. Colors are read once per executeBindings pass when
 * bit 0x1 is set, which happens after the constructor and after each invalidateAll; nothing else
 * sets the bit, so the colors update only on invalidation. When the theme is null, every color
 * falls back to 0.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.Converters;

public class CardItemBinding extends ToolbarFilterBinding6  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public CardItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, all found through binding tags. Slot 0 is the container, and slots 1 to 4
        // are the icon, card, label and filter icon, going by the casts.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, sViewsWithIds));
    }

    private CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[4]
        , (TextView) bindings[3]
        , (CardView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[1]
        );
        this.filterIcon.setTag(null);
        this.label.setTag(null);
        this.card.setTag(null);
        this.container.setTag(null);
        this.icon.setTag(null);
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
        int sportThemeColorGetAccentColor = 0;
        int sportThemeColorGetWhiteTone10 = 0;
        int sportThemeColorGetMainAlt = 0;



        if ((dirtyFlags & 0x1L) != 0) {

                sportThemeColor = app.theme.ThemeWrapper.getSportColors();


                // With a null theme the three locals stay 0, and those zero values are still
                // written to the views below.
                if (sportThemeColor != null) {
                    // read sportThemeColor.getAccentColor()
                    sportThemeColorGetAccentColor = sportThemeColor.getAccentColor();
                    // read sportThemeColor.getWhiteTone10()
                    sportThemeColorGetWhiteTone10 = sportThemeColor.getWhiteTone10();
                    // read sportThemeColor.getMainAlt()
                    sportThemeColorGetMainAlt = sportThemeColor.getMainAlt();
                }
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Image tint lists exist only from API 21, so on older builds the icons keep their
            // layout tint while the label and card still get themed.
            if (getBuildSdkInt() >= 21) {
                this.filterIcon.setImageTintList(Converters.convertColorToColorStateList(sportThemeColorGetMainAlt));
                this.icon.setImageTintList(Converters.convertColorToColorStateList(sportThemeColorGetWhiteTone10));
            }
            // The label text and the filter icon share the same mainAlt color.
            app.binding.views.ViewBindings.setTextColorRes(this.label, sportThemeColorGetMainAlt, false);
            this.card.setCardBackgroundColor(sportThemeColorGetAccentColor);
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set even though this layout has no variables to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
