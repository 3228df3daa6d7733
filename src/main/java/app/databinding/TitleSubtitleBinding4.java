/*
 * Binds two String variables, title and subtitle, into two TextViews, and ties the visibility of
 * the LinearLayout in slot 0 to whether subtitle is null. setTitle sets bit 0x1, setSubtitle sets
 * 0x2 and invalidateAll sets 0x4. executeBindings clears the field under the lock and then writes
 * only the views whose inputs changed. Hiding the layout also hides whatever it contains.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleSubtitleBinding4 extends TitleSubtitleBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    @Nullable
    private static final SparseIntArray VIEW_IDS =
            null;

    private long dirtyFlags = -1;
    public TitleSubtitleBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }
    private TitleSubtitleBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
        // 261 maps to title and 283 to subtitle; any other id returns false.
        if (261 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (283 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void  executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String titleValue = this.title;
        java.lang.String subtitleValue = this.subtitle;
        // Bits 0x2 and 0x4 both decide the subtitle, so a full rebind also recomputes the
        // visibility.
        long subtitleFlags = dirtyFlags & 0x6L;
        // VISIBLE is only a default; the visibility is written only under 0x6, where the branch
        // below has already decided it.
        int subtitleVisibilityViewVISIBLEViewGONE = View.VISIBLE;
        if (subtitleFlags != 0) {
            // read subtitle != null
            boolean hasSubtitle = subtitleValue != null;
            if (subtitleFlags != 0) {
                if (hasSubtitle) {
                    // Marks which branch was taken, in the local copy only.
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Example: setSubtitle(null) sets 0x2, hasSubtitle is false, so contentLayout becomes
            // GONE and subtitleView gets null text; an empty string is not null and keeps the
            // layout VISIBLE.
            if (!hasSubtitle) {
                subtitleVisibilityViewVISIBLEViewGONE = View.GONE;
            }
        }

        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
                this.contentLayout.setVisibility(subtitleVisibilityViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.subtitleView, subtitleValue);
        }
        // Mask 0x5 means a title change or a full rebind, so a subtitle-only change leaves the
        // title text untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
    }
}
