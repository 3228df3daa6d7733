/*
 * Binds a title and subtitle pair in a linear layout. The two strings come in as layout variables
 * and the colors come from the sport theme. setTitle and setSubtitle each store their value, set
 * their own dirty bit, notify observers and request a rebind, while invalidateAll sets the theme
 * bit. executeBindings masks its snapshot for each view, so a title change rewrites only the title
 * text. An invalidation rewrites both texts and both colors.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleSubtitleBinding extends TitledLinearBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public TitleSubtitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, all from binding tags: 0 the root linear layout, 1 title, 2 subtitle.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleSubtitleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (TextView) bindings[2]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.subtitleView.setTag(null);
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x4 on its own already passes every mask in
            // executeBindings, so a pending title or subtitle change is still covered.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * @return true if the variable has been set and the binding invalidated.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 46 goes to setSubtitle and 261 to setTitle. Any other id returns false. The
        // cast throws if a value that is not a String is passed for either id.
        if (46 == variableId) {
            setSubtitle((String) variable);
        } else if (261 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 46 changed, then schedules a rebind.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // bit 0: subtitle, bit 1: title, bit 2: theme colors
        @Nullable String subtitleValue = this.subtitle;
        // Both fields are read after the snapshot. A setter running at the same time is either
        // picked up now or leaves its bit set for the next pass.
        @Nullable String titleValue = this.title;
        @ColorRes int subtitleColor = 0;
        @ColorInt int titleColor = 0;
        // Theme colors are fetched only on an invalidation. With no theme, both colors stay 0.
        if ((dirtyFlags & 0x4L) != 0L) {
            ColorTheme sportColor = ThemeWrapper.getSportColors();
            if (sportColor != null) {
                titleColor = sportColor.getButtonBase();
                subtitleColor = sportColor.getWhiteTone10();
            }
        }
        // 0x5 is the subtitle bit plus the theme bit. Example: after setSubtitle alone the flags
        // are 0x1, so this block runs and the color and title blocks do not.
        if ((dirtyFlags & 0x5L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleValue);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            ViewBindings.setTextColorRes(this.subtitleView, subtitleColor, false);
            ViewBindings.setTextColorRes(this.titleView, titleColor, false);
        }
        // 0x6 is the title bit plus the theme bit. Example: the first pass has flags 0x4, so all
        // three blocks run.
        if ((dirtyFlags & 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, whether from a setter or from invalidateAll, means work is
            // pending.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
}
