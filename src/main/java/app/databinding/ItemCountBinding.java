/*
 * Binds a group-stage country row: a flag image, the country name, a position number, and a theme
 * colour for the name. Three dirty bits track work: bit 1 for a new item, bit 2 for a new
 * position, and bit 4 for a full refresh from invalidateAll. Each setter stores its value, sets
 * its bit and requests a rebind. executeBindings then masks the flags, so each view is touched
 * only when one of its inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import groupstage.GroupStageCountry;

public class ItemCountBinding extends SelectableItemBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray includedViewIds = null;
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public ItemCountBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root layout, title, icon and subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, includedViewIds));
    }

    private ItemCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the icon, slot 3 the subtitle and slot 1 the title, matching the fields whose
        // tags are cleared below.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);

        this.iconView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone triggers every branch, because each mask used in executeBindings
            // includes 4.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = false;
        // Id 47 routes to setItem and id 178 to setPosition; any other id returns false.
        if (47 == variableId) {
            this.setItem((GroupStageCountry)variable);
            handled = true;
        } else if (178 == variableId) {
            // Unboxes the Integer, so a null value here throws NullPointerException.
            this.setPosition((Integer)variable);
            handled = true;
        }

        return handled;
    }

    @Override
    public void setItem(GroupStageCountry item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Notifies listeners with the same id that setVariable uses, before scheduling the rebind.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        GroupStageCountry item = this.item;
        int position = this.position;
        // Mask 5 covers item bit 1 or refresh bit 4.
        long dirtyFlagsLocal = dirtyFlags & 5L;

        int icon = 0;
        String name = null;
        // With a null item, the icon resource becomes 0 and the name null, which clears the title
        // and the content description.
        if (dirtyFlagsLocal != 0L && item != null) {
            icon = item.getFlagByFlagId();
            name = item.getName();
        }

        String positionText = null;
        // Mask 6 covers position bit 2 or refresh bit 4. Example: setPosition(3) alone gives flags
        // 2. Then 2 & 5 = 0 skips the name, 2 & 6 = 2 sets the subtitle to "3", and 2 & 4 = 0
        // skips the colour.
        long dirtyFlagsLocal4 = dirtyFlags & 6L;
        if (dirtyFlagsLocal4 != 0L) {
            positionText = String.valueOf(position);
        }

        int colorCache = 0;
        // The theme colour is read only on a full refresh; changing the item or position does not
        // repaint it.
        long dirtyFlagsLocal5 = dirtyFlags & 4L;
        if (dirtyFlagsLocal5 != 0L) {
            ColorTheme colors = ThemeWrapper.getSportColors();
            if (colors != null) {
                colorCache = colors.getButtonBase();
            }
        }

        if (dirtyFlagsLocal != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(name);
            }
            ViewBindings.setImageResourceId(this.iconView, icon);
            TextViewBindingAdapter.setText(this.titleText, name);
        }

        if (dirtyFlagsLocal5 != 0L) {
            ViewBindings.setTextColorRes(this.titleText, colorCache, false);
        }

        if (dirtyFlagsLocal4 != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, positionText);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

}
