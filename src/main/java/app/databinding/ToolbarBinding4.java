/*
 * Sets a toolbar's title text and theme colors. The constructor maps three views, clears the tags
 * of the title text and toolbar, and calls invalidateAll, which sets bit 0x2. setTitle, or
 * setVariable with id 261, stores the title, sets bit 0x1, notifies listeners and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and applies only the
 * parts whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.google.android.material.appbar.MaterialToolbar;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ToolbarBinding4 extends ToolbarBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final TextView titleText;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The back button sits in slot 2; slot 0 is the toolbar root and slot 1 is the title text.
        sViewsWithIds.put(R.id.button_back, 2);
    }

    public ToolbarBinding4(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarBinding4(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[2], (MaterialToolbar)bindings[0]);
        this.mDirtyFlags = -1L;
        (this.titleText = (TextView)bindings[1]).setTag((Object)null);
        this.toolbar.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone gives a full pass, because the title mask 0x3 includes it, so both the
            // text and the colors are applied.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        if (261 == n) {
            // A non-String value throws ClassCastException; null passes through as a null title.
            this.setTitle((String)o);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The title is read after the flags are taken. A setTitle that lands in between sets bit
        // 0x1 again and causes one more pass.
        final String title = this.title;
        // bit 0x1: title changed, bit 0x2: theme colors
        final long n = mDirtyFlags & 0x3L;
        final long n2 = mDirtyFlags & 0x2L;
        ColorTheme sportColors;
        int buttonBase;
        int mainBorder;
        // Example: after only setTitle, the flags are 0x1, so n is 0x1 and n2 is 0; the text
        // changes and the colors stay as they were.
        if (n2 != 0L && (sportColors = ThemeWrapper.getSportColors()) != null) {
            buttonBase = sportColors.getButtonBase();
            mainBorder = sportColors.getMainBorder();
        } else {
            mainBorder = 0;
            buttonBase = 0;
        }
        if (n != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if (n2 != 0L) {
            ViewBindings.setTextColorRes(this.titleText, buttonBase, false);
            ViewBindings.setBackgroundTintColor(this.toolbar, mainBorder);
        }
    }

    @Override
    public void setTitle(@Nullable final String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Listeners for property 261 are told before the rebind is requested.
        this.notifyPropertyChanged(261);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
