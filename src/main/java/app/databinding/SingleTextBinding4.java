/*
 * Binds one title text view: its text comes from the title variable and its color from the sport
 * theme's getWhiteTone10. Two dirty bits split the work. Bit 1 is set by setTitle and refreshes
 * only the text, while bit 2 is set by invalidateAll and refreshes both the text and the color.
 * Each executeBindings pass copies and clears the flags under the lock, then applies whatever
 * those bits select.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SingleTextBinding4 extends TitleTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Holds -1 until the constructor's invalidateAll narrows it to 2.
     */
    private long dirtyFlags = -1L;

    public SingleTextBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, SingleTextBinding4.includedLayouts, SingleTextBinding4.viewsWithIds));
    }

    private SingleTextBinding4(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        this.titleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks the theme color. Because the text check uses mask 3, this also rewrites
            // the current title.
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Only id 257, the same id setTitle notifies, is accepted. Other ids return false so the
        // caller knows they were not handled. A value that is not a String fails the cast.
        if (257 != variableId) {
            return false;
        }
        this.setTitle((String) variable);
        return true;
    }

    @Override
    public void setTitle(@Nullable final String title) {
        this.title = title;
        synchronized (this) {
            // Bit 1 marks only the title. For example, from flags 0, setTitle makes them 1, so the
            // next pass sets the text but skips the theme lookup, since 1 & 2 is 0.
            this.dirtyFlags |= 0x1L;
        }
        // Property-change listeners for id 257 are notified before the rebind is scheduled.
        this.notifyPropertyChanged(257);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The title is read once after the flags are cleared, so a setTitle racing with this pass
        // either lands in this read or sets bit 1 again for the next pass.
        final String title = this.title;
        int colorTextWhiteTone10 = 0;
        if ((dirtyFlags & 0x2L) != 0x0L) {
            final ColorTheme sportColorTheme = ThemeWrapper.getSportColors();
            if (sportColorTheme != null) {
                colorTextWhiteTone10 = sportColorTheme.getWhiteTone10();
            }
        }
        // Mask 3 covers both bits: after invalidateAll, flags are 2 and 2 & 3 is nonzero, so the
        // text is set as well.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x2L) != 0x0L) {
            ViewBindings.setTextColorRes(this.titleText, colorTextWhiteTone10, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
}
