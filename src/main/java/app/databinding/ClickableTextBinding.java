/*
 * Binds a click listener, an icon resource id, a label and a theme text colour onto a three-view
 * layout whose root, click listener and stored values live in ClickableLayoutBinding. Each setter
 * stores its value in a superclass field, sets one dirty bit under the object lock, notifies
 * observers and requests a rebind. executeBindings then takes and clears all bits at once and
 * updates only the views whose masks intersect them. In this class only invalidateAll sets bit 3,
 * so the theme colour is read only on a full invalidation, which also re-applies every other
 * value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class ClickableTextBinding extends ClickableLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ImageView textIcon;
    @NonNull
    private final TextView textValue;
    // bit 0: click listener, bit 1: position, bit 2: label, bit 3: theme colour
    private long textDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ClickableTextBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills a three-slot array from the tagged views under root; the private
        // constructor reads slot 0 as the ConstraintLayout, slot 1 as the icon and slot 2 as the
        // text.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private ClickableTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]);
        this.textIcon = (ImageView) bindings[1];
        // Clears the binding tag once the view has been located.
        this.textIcon.setTag(null);
        this.textValue = (TextView) bindings[2];
        this.textValue.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Sets the dirty bits to 8, replacing the initial -1, so the first binding pass applies
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 3 is set, but every mask in executeBindings includes bit 3, so all four
            // update steps run.
            textDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {

        // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id
        // returns false and leaves the state untouched.
        if (40 == variableId) {
            setClickListener((View.OnClickListener) value);
        } else if (105 == variableId) {
            // A wrong type throws ClassCastException, and a null value throws NullPointerException
            // when unboxed to int.
            setPosition((Integer) value);
        } else if (257 == variableId) {
            setLabel((String) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            textDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setPosition(int textPosition) {
        this.mStateFlag = textPosition;
        synchronized (this) {
            textDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(105);
        super.requestRebind();
    }

    public void setLabel(@Nullable String textLabel) {
        this.mText = textLabel;
        synchronized (this) {
            textDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(257);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the same lock means a setter that runs during this pass
            // sets bits for the next pass instead of losing them.
            dirtyFlags = textDirtyFlags;
            textDirtyFlags = 0;
        }
        View.OnClickListener textClickListener = mClickListener;
        int imageId = mStateFlag;
        String textLabel = this.mText;
        // Each mask combines its own bit with bit 3: setLabel alone leaves dirty at 0x4, so
        // labelMask is 0x4 and only the text is rebound, while invalidateAll leaves 0x8 and every
        // mask is non-zero.
        long clickMask = dirtyFlags & 0x9L;
        long positionMask = dirtyFlags & 0xAL;
        long colorMask = dirtyFlags & 0x8L;
        int colorId = 0;
        // The colour id stays 0 when no theme is available, and that 0 is still passed to
        // setTextColorRes.
        if (colorMask != 0) {
            ColorTheme theme = ThemeWrapper.getSportColors();
            if (theme != null) {
                colorId = theme.getButtonBase();
            }
        }

        long labelMask = dirtyFlags & 0xCL;

        if (positionMask != 0) {
            ViewBindings.setImageResourceId(textIcon, imageId);
        }

        if (labelMask != 0) {
            TextViewBindingAdapter.setText(textValue, textLabel);
        }
        if (colorMask != 0) {
            ViewBindings.setTextColorRes(textValue, colorId, false);
        }
        if (clickMask != 0) {
            root.setOnClickListener(textClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any setter or invalidateAll has set a bit that executeBindings has not
            // yet consumed.
            return textDirtyFlags != 0;
        }
    }
}
