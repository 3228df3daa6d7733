/*
 * Binds a row's checked state, name, badge count and label to its views, updating only what
 * changed. Each setter stores its value, sets its own bit in dirtyFlags under the lock and
 * requests a rebind. executeBindings then takes and clears the flags, and it updates only the
 * views whose bit is present, or all of them when the full-refresh bit set by invalidateAll is
 * present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.views.ViewBindings;

public class SelectionItemBinding extends NamedItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray viewIdMap = null;

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public SelectionItemBinding(DataBindingComponent component, View root) {
        // mapBindings collects 4 views from the layout into an array. Index 0 is the root
        // ConstraintLayout, and indexes 1 to 3 are handed to the superclass constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, viewIdMap));
    }

    private SelectionItemBinding(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0, (AppCompatTextView) objects[1], (AppCompatTextView) objects[2], (TextView) objects[3]);

        // Clears the tags that mapBindings used to locate these views.
        labelText.setTag(null);
        valueText.setTag(null);

        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        nameText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. This replaces the initial -1 and any pending bits with the
            // one bit that every mask in executeBindings includes, so the next pass binds every
            // view.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {

        // Unknown ids return false. A null value for the checked or badge-count id throws a
        // NullPointerException when it is unboxed.
        if (214 == variableId) {
            setChecked((Boolean) value);
            return true;
        }

        if (165 == variableId) {
            setName((String) value);
            return true;
        }

        if (43 == variableId) {
            setBadgeCount((Integer) value);
            return true;
        }

        if (260 == variableId) {
            setLabel((String) value);
            return true;
        }

        return false;
    }

    @Override
    public void setBadgeCount(int value) {
        this.badgeCount = value;

        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean value) {
        this.checked = value;

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    public void setLabel(String value) {
        this.firstText = value;

        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are cleared inside the lock, so a setter called while the views are being
            // updated leaves its bit for the next pass instead of losing it.
            this.dirtyFlags = 0;
        }

        boolean checked = this.checked;
        String name = this.secondText;
        int badgeCount = this.badgeCount;
        String label = this.firstText;

        // Dirty bits: 0x1 checked, 0x2 name, 0x4 badge count, 0x8 label, 0x10 everything
        long mask1 = (dirtyFlags & 0x11L);
        long mask2 = (dirtyFlags & 0x12L);
        long mask3 = (dirtyFlags & 0x14L);
        // Example: after setLabel alone the flags are 0x8. Only this test is nonzero (0x8 & 0x18),
        // so labelText is the only view touched.
        boolean label2 = ((dirtyFlags & 0x18L) != 0);

        if (label2) TextViewBindingAdapter.setText(labelText, label);
        // Badge count goes to ViewBindings.setTextColorRes for labelText rather than to a view of
        // its own, so a badge change re-runs only this line.
        if (mask3 != 0) ViewBindings.setTextColorRes(labelText, badgeCount, false);
        if (mask2 != 0) TextViewBindingAdapter.setText(valueText, name);
        if (mask1 != 0) ViewBindings.setVisibleFlag(nameText, checked);
    }

    @Override
    public void setName(String value) {
        this.secondText = value;

        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from construction until the first executeBindings, because the
            // constructor leaves the full-refresh bit set.
            return dirtyFlags != 0;
        }
    }
}
