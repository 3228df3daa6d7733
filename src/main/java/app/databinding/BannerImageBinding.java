/*
 * Concrete binding for a loading-container layout that holds a banner image. The public
 * constructor maps the root's view tree into a two-slot array. The private constructor passes the
 * image (slot 1) and the container (slot 0) up to LoadingImageBinding, then schedules a first
 * rebind. No variable is bound, so each rebind only clears the single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.widgets.LoadingContainerView;
import com.selvetia.melbetgh.R;

public class BannerImageBinding extends LoadingImageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Registers the banner image id at index 1, so mapBindings places it in bindings[1].
        // bindings[0] is cast to the loading container.
        sViewsWithIds.put(R.id.banner_image, 1);
    }

    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before invalidateAll
     * narrows it to bit 1.
     */
    private long mDirtyFlags = -1;

    public BannerImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BannerImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LoadingContainerView) bindings[0]
        );

        loadingContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
