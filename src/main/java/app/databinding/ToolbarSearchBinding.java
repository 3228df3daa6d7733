/*
 * Shows or hides a toolbar's search view from an expanded flag. setSearchExpanded sets bit 2 and
 * invalidateAll sets bit 4; executeBindings acts when either falls in mask 6, hiding the search
 * view while expanded and showing it otherwise.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.google.android.material.appbar.MaterialToolbar;

public class ToolbarSearchBinding extends SearchToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 marks everything pending until the constructor's invalidateAll narrows it to bit 4.
     */
    private long mDirtyFlags = -1L;

    static {
        // ic_back carries no binding tag, so mapBindings finds it by id at slot 2.
        sViewsWithIds.put(R.id.ic_back, 2);
    }

    public ToolbarSearchBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarSearchBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0,
                (ImageView) objects[2],
                (SearchView) objects[1],
                (MaterialToolbar) objects[0]
        );

        this.searchView.setTag(null);
        this.toolbar.setTag(null);

        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 makes the next pass reapply visibility from the current expanded value.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Passing a null Boolean for id 93 fails when it is unboxed to boolean.
        if (261 == variableId) {
            setTitle((String) object);
            return true;
        }
        if (93 == variableId) {
            setSearchExpanded((Boolean) object);
            return true;
        }
        return false;
    }

    @Override
    public void setSearchExpanded(boolean isExpanded) {
        this.expanded = isExpanded;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean isExpanded = this.expanded;
        long expandedDirtyFlags = dirtyFlags & 6L;
        int visibility = 0;
        if (expandedDirtyFlags != 0) {
            if (expandedDirtyFlags != 0) {
                dirtyFlags |= isExpanded ? 16L : 8L;
            }
            // 8 is View.GONE and 0 is View.VISIBLE: true hides the search view and false shows it.
            visibility = isExpanded ? 8 : 0;
        }

        if ((dirtyFlags & 6L) != 0) {
            this.searchView.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Stores the title without setting a dirty bit or requesting a rebind; executeBindings does
     * not read it.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
